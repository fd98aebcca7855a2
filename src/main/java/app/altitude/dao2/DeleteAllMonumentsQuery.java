/*
 * Supplies, through the overridden d(), an unconditional SQL statement that removes every row of
 * the monument table.
 */
package app.altitude.dao2;

import e2.f0_2;

import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

public final class DeleteAllMonumentsQuery extends f0_2 {
    public DeleteAllMonumentsQuery(final AltitudeDB_Impl database) {
        super(database);
    }

    @Override
    public final String d() {
        return "DELETE FROM monument";
    }
}
