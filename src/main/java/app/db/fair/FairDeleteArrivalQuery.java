/*
 * Supplies, through d(), SQL that deletes rows with arrival_time 1 and active_volcano below the
 * bound value.
 */
package app.db.fair;

import e2.f0_2;

import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

public final class FairDeleteArrivalQuery extends f0_2 {
    public FairDeleteArrivalQuery(AltitudeDB_Impl altitudeDB_Impl) {
        super(altitudeDB_Impl);
    }

    @Override
    public final String d() {
        return "DELETE FROM fair WHERE arrival_time = 1 AND active_volcano < ?";
    }
}
