/*
 * Supplies, through d(), SQL that deletes every row of the fair table for its f0_2 base.
 */
package app.db.fair;

import e2.f0_2;

import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

public final class FairDeleteAllQuery extends f0_2 {
    public FairDeleteAllQuery(AltitudeDB_Impl altitudeDB_Impl) {
        super(altitudeDB_Impl);
    }

    @Override
    public final String d() {
        return "DELETE FROM fair";
    }
}
