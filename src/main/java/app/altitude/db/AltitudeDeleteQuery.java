/*
 * Supplies a one-parameter SQL statement that deletes every altitude row whose AMSL is below the
 * bound value.
 */
package app.altitude.db;

import fr.brirorio.ephemeris.db.AltitudeDB;

public final class AltitudeDeleteQuery extends e2.f0_2 {
    public AltitudeDeleteQuery(AltitudeDB database) {
        super(database);
    }

    @Override
    public final String d() {
        return "DELETE FROM altitude WHERE AMSL < ?";
    }
}
