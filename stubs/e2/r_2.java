// Stand-in for Room 2.6.1's EntityDeletionOrUpdateAdapter under its shrunk name: the real one, with
// d = createQuery, g = bind, h = handle.
package e2;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class r_2<T> extends EntityDeletionOrUpdateAdapter<T> {

    public r_2(RoomDatabase database) {
        super(database);
    }

    /** createQuery */
    protected abstract String d();

    /** bind */
    protected abstract void g(SupportSQLiteStatement statement, T entity);

    @Override
    protected String createQuery() {
        return d();
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, T entity) {
        g(statement, entity);
    }

    /** handle */
    public int h(T entity) {
        return handle(entity);
    }
}
