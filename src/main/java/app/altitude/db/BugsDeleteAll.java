/*
 * Holds SQL with no parameters that removes every row of the bugs table in one statement.
 */
package app.altitude.db;

import androidx.annotation.NonNull;

import e2.f0_2;
import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

public final class BugsDeleteAll extends f0_2 {
    public BugsDeleteAll(@NonNull AltitudeDB_Impl altitudeDB_Impl) {
        super(altitudeDB_Impl);
    }

    @Override
    @NonNull
    public final String d() {
        return "DELETE FROM bugs";
    }
}
