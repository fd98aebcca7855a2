/*
 * Holds SQL that deletes all gravity rows whose aiguille equals the single bound value, which can
 * match many rows at once.
 */
package app.altitude.db;

import androidx.annotation.NonNull;

import e2.f0_2;
import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

public final class GravityDeleteByAiguille extends f0_2 {
    public GravityDeleteByAiguille(@NonNull AltitudeDB_Impl altitudeDB_Impl) {
        super(altitudeDB_Impl);
    }

    @Override
    @NonNull
    public final String d() {
        return "DELETE FROM gravity WHERE aiguille = ?";
    }
}
