/*
 * Supplies, through d(), SQL that deletes all fair rows whose active_volcano is below the single
 * bound value.
 */
package app.db.fair;

import e2.f0_2;

import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

public final class FairDeleteBeforeVolcanoQuery extends f0_2 {
    public FairDeleteBeforeVolcanoQuery(AltitudeDB_Impl altitudeDB_Impl) {
        super(altitudeDB_Impl);
    }

    @Override
    public final String d() {
        return "DELETE FROM fair WHERE active_volcano < ?";
    }
}
