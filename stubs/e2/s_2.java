// Stand-in for Room 2.6.1's EntityInsertionAdapter under its shrunk name: the real one, with
// d = createQuery, g = bind, i = insertAndReturnId, j = insertAndReturnIdsList.
package e2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collection;
import java.util.List;

public abstract class s_2<T> extends EntityInsertionAdapter<T> {

    public s_2(RoomDatabase database) {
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

    /** insertAndReturnId */
    public long i(T entity) {
        return insertAndReturnId(entity);
    }

    /** insertAndReturnIdsList */
    public List<Long> j(Collection<? extends T> entities) {
        return insertAndReturnIdsList(entities);
    }
}
