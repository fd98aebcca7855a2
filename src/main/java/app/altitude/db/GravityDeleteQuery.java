/*
 * Supplies a parameterless SQL statement that empties the gravity table by deleting all of its
 * rows.
 */
package app.altitude.db;

import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

public final class GravityDeleteQuery extends e2.f0_2 {
    public GravityDeleteQuery(AltitudeDB_Impl database) {
        super(database);
    }

    @Override
    public final String d() {
        return "DELETE FROM gravity";
    }
}
