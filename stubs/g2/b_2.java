// Stand-in for Room 2.6.1's CursorUtil under its shrunk name: e is getColumnIndexOrThrow, handed on
// to the real androidx.room.util.CursorUtil.
package g2;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

public final class b_2 {
    private b_2() {
    }

    /** getColumnIndexOrThrow */
    public static int e(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
