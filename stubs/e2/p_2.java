// Stand-in for Room 2.6.1's DatabaseConfiguration under its shrunk name: a view of the real
// configuration exposing the three fields the generated code reads.
package e2;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class p_2 {
    /** sqliteOpenHelperFactory */
    public final SupportSQLiteOpenHelper.Factory a;
    /** context */
    public final Context b;
    /** name */
    public final String c;

    final DatabaseConfiguration config;

    p_2(DatabaseConfiguration config) {
        this.config = config;
        this.a = config.sqliteOpenHelperFactory;
        this.b = config.context;
        this.c = config.name;
    }
}
