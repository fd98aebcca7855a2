/*
 * Writes a TimedLocation into the altitude table, and on a constraint conflict deletes the
 * clashing row and inserts this one in its place. d() holds the SQL with thirteen placeholders,
 * and g() fills them from the object's fields in column order. Null reference fields become SQL
 * NULL and the boolean becomes 1 or 0.
 */
package app.altitude.db;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteStatement;

import e2.s_2;
import entity.TimedLocation;
import fr.brirorio.ephemeris.db.AltitudeDB;

public final class AltitudeInsertReplace extends s_2 {
    public AltitudeInsertReplace(@NonNull AltitudeDB altitudeDB) {
        super(altitudeDB);
    }

    @Override
    @NonNull
    public final String d() {
        // nullif(?, 0) turns an acme of 0 into NULL for the insert; any nonzero acme is written as
        // given and can collide with an existing row.
        return "INSERT OR REPLACE INTO `altitude` (`acme`,`activity`,`AMSL`,`UTM`,`above_sea`,`atmosphere`,`elevation`,`elevation_patterns`,`height`,`id`,`incline`,`arrival_time`,`aiguille`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void g(@NonNull SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // Any object other than a TimedLocation makes this cast throw ClassCastException.
        TimedLocation timedLocation = (TimedLocation) obj;
        // Each index matches the position of its column in d(); the SQL text and these calls must
        // change together.
        supportSQLiteStatement.bindLong(1, timedLocation.acme);
        supportSQLiteStatement.bindLong(2, timedLocation.activity);
        supportSQLiteStatement.bindLong(3, timedLocation.amsl);
        supportSQLiteStatement.bindDouble(4, timedLocation.utm);
        supportSQLiteStatement.bindDouble(5, timedLocation.aboveSea);
        String atmosphere = timedLocation.atmosphere;
        if (atmosphere == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, atmosphere);
        }
        Double elevation = timedLocation.elevation;
        if (elevation == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            // The Double keeps full precision, while the Float fields below are widened, for
            // example 0.1f becomes 0.10000000149011612.
            supportSQLiteStatement.bindDouble(7, elevation.doubleValue());
        }
        Float elevationPatterns = timedLocation.elevationPatterns;
        if (elevationPatterns == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindDouble(8, elevationPatterns.floatValue());
        }
        Float height = timedLocation.height;
        if (height == null) {
            supportSQLiteStatement.bindNull(9);
        } else {
            supportSQLiteStatement.bindDouble(9, height.floatValue());
        }
        Float id = timedLocation.id;
        if (id == null) {
            supportSQLiteStatement.bindNull(10);
        } else {
            supportSQLiteStatement.bindDouble(10, id.floatValue());
        }
        Float incline = timedLocation.incline;
        if (incline == null) {
            supportSQLiteStatement.bindNull(11);
        } else {
            supportSQLiteStatement.bindDouble(11, incline.floatValue());
        }
        // arrival_time gets 1 for true and 0 for false, which is the value the inactive-row delete
        // compares against.
        supportSQLiteStatement.bindLong(12, timedLocation.arrivalTime ? 1L : 0L);
        String aiguille = timedLocation.aiguille;
        if (aiguille == null) {
            supportSQLiteStatement.bindNull(13);
        } else {
            supportSQLiteStatement.bindString(13, aiguille);
        }
    }
}
