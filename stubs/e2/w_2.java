// Stand-in for Room 2.6.1's Room entry point under its shrunk name: a() is databaseBuilder, handing
// on to the real RoomDatabase.Builder.
package e2;

import android.content.Context;

import androidx.room.RoomDatabase;

public final class w_2 {
    private w_2() {
    }

    /** databaseBuilder */
    public static <T extends RoomDatabase> z_2.a_2<T> a(Context context, Class<T> klass, String name) {
        if (name == null || name.trim().isEmpty()) {
            throw new IllegalArgumentException("Cannot build a database with null or empty name.");
        }
        return new z_2.a_2<>(context, klass, name);
    }
}
