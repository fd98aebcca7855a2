/*
 * Deletes one altitude row chosen by the acme value of a TimedLocation; d() supplies the SQL and
 * g() binds its one parameter.
 */
package app.altitude.db;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteStatement;

import e2.r_2;
import entity.TimedLocation;
import fr.brirorio.ephemeris.db.AltitudeDB;

public final class AltitudeDelete extends r_2 {
    public AltitudeDelete(@NonNull AltitudeDB altitudeDB) {
        super(altitudeDB);
    }

    @Override
    @NonNull
    public final String d() {
        return "DELETE FROM `altitude` WHERE `acme` = ?";
    }

    @Override
    public final void g(@NonNull SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // Only acme is read, so the other fields of the object have no effect on which row is
        // removed.
        supportSQLiteStatement.bindLong(1, ((TimedLocation) obj).acme);
    }
}
