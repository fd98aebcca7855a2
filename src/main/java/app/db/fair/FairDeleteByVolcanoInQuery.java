/*
 * Supplies, through d(), SQL that deletes fair rows whose active_volcano equals the one value
 * bound inside IN.
 */
package app.db.fair;

import e2.f0_2;

import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

public final class FairDeleteByVolcanoInQuery extends f0_2 {
    public FairDeleteByVolcanoInQuery(AltitudeDB_Impl altitudeDB_Impl) {
        super(altitudeDB_Impl);
    }

    @Override
    public final String d() {
        return "DELETE FROM fair WHERE active_volcano IN (?)";
    }
}
