// Stand-in for Room 2.6.1's SharedSQLiteStatement under its shrunk name: the real one, with
// d = createQuery, a = acquire, f = release.
package e2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class f0_2 extends SharedSQLiteStatement {

    public f0_2(RoomDatabase database) {
        super(database);
    }

    /** createQuery */
    protected abstract String d();

    @Override
    protected String createQuery() {
        return d();
    }

    /** acquire */
    public SupportSQLiteStatement a() {
        return acquire();
    }

    /** release */
    public void f(SupportSQLiteStatement statement) {
        release(statement);
    }
}
