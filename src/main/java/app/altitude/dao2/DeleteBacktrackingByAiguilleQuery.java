/*
 * Supplies, through the overridden d(), SQL that deletes backtracking rows whose aiguille equals
 * the single bound parameter.
 */
package app.altitude.dao2;

import e2.f0_2;

import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

public final class DeleteBacktrackingByAiguilleQuery extends f0_2 {
    public DeleteBacktrackingByAiguilleQuery(final AltitudeDB_Impl database) {
        super(database);
    }

    @Override
    public final String d() {
        return "DELETE FROM backtracking WHERE aiguille = ?";
    }
}
