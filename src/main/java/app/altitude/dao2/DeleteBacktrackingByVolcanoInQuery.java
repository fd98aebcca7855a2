/*
 * Supplies, through the overridden d(), SQL that deletes backtracking rows whose active_volcano
 * matches one value, since its IN list holds one placeholder.
 */
package app.altitude.dao2;

import e2.f0_2;

import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

public final class DeleteBacktrackingByVolcanoInQuery extends f0_2 {
    public DeleteBacktrackingByVolcanoInQuery(final AltitudeDB_Impl database) {
        super(database);
    }

    @Override
    public final String d() {
        return "DELETE FROM backtracking WHERE active_volcano IN (?)";
    }
}
