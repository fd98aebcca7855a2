/*
 * Supplies, through d(), SQL that deletes all fair rows whose aiguille equals the single bound
 * string.
 */
package app.db.fair;

import e2.f0_2;

import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

public final class FairDeleteByAiguilleQuery extends f0_2 {
    public FairDeleteByAiguilleQuery(AltitudeDB_Impl altitudeDB_Impl) {
        super(altitudeDB_Impl);
    }

    @Override
    public final String d() {
        return "DELETE FROM fair WHERE aiguille = ?";
    }
}
