/*
 * Supplies, through the overridden d(), SQL that deletes backtracking rows whose active_volcano is
 * below one bound value.
 */
package app.altitude.dao2;

import e2.f0_2;

import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

public final class DeleteBacktrackingBeforeVolcanoQuery extends f0_2 {
    public DeleteBacktrackingBeforeVolcanoQuery(final AltitudeDB_Impl database) {
        super(database);
    }

    @Override
    public final String d() {
        return "DELETE FROM backtracking WHERE active_volcano < ?";
    }
}
