/*
 * Holds SQL that deletes the altitude rows whose arrival_time flag is 1 and whose activity is
 * below the single bound value.
 */
package app.altitude.db;

import androidx.annotation.NonNull;

import e2.f0_2;
import fr.brirorio.ephemeris.db.AltitudeDB;

public final class AltitudeDeleteInactive extends f0_2 {
    public AltitudeDeleteInactive(@NonNull AltitudeDB altitudeDB) {
        super(altitudeDB);
    }

    @Override
    @NonNull
    public final String d() {
        return "DELETE FROM altitude WHERE arrival_time = 1 AND activity < ?";
    }
}
