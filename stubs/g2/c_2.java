// Stand-in for Room 2.6.1's DBUtil under its shrunk name: b is query, a is dropFtsSyncTriggers,
// both handed on to the real androidx.room.util.DBUtil.
package g2;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class c_2 {
    private c_2() {
    }

    /** dropFtsSyncTriggers */
    public static void a(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
    }

    /** query */
    public static Cursor b(RoomDatabase db, SupportSQLiteQuery query, boolean maybeCopy, CancellationSignal signal) {
        return DBUtil.query(db, query, maybeCopy, signal);
    }
}
