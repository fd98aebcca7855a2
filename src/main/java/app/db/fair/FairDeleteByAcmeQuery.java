/*
 * Supplies, through d(), SQL that deletes the fair row or rows whose acme equals the single bound
 * value.
 */
package app.db.fair;

import e2.f0_2;

import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

public final class FairDeleteByAcmeQuery extends f0_2 {
    public FairDeleteByAcmeQuery(AltitudeDB_Impl altitudeDB_Impl) {
        super(altitudeDB_Impl);
    }

    @Override
    public final String d() {
        return "DELETE FROM fair WHERE acme = ?";
    }
}
