// The app's Room database of saved places; EphemerisDB_Impl is its generated implementation.
package fr.brirorio.ephemeris.room;

import android.content.Context;

import androidx.room.Database;

import e2.w_2;
import e2.z_2;

import places.PlaceDao;

@Database(entities = {Place.class}, version = 1, exportSchema = false)
public abstract class EphemerisDB extends z_2 {

    private static final String NAME = "ephemeris.db";

    private static volatile EphemerisDB instance;

    public abstract PlaceDao dao();

    /** The one database instance of the process, built on first use. */
    public static EphemerisDB getInstance(Context context) {
        EphemerisDB db = instance;
        if (db == null) {
            synchronized (EphemerisDB.class) {
                db = instance;
                if (db == null) {
                    db = w_2.a(context.getApplicationContext(), EphemerisDB.class, NAME).d();
                    instance = db;
                }
            }
        }
        return db;
    }
}
