package app.altitude.dao;

import app.persistence.SharedStatement;

import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

/** DELETE FROM nationwide WHERE active_volcano < ? */
public final class NationwideDeleteBelowVolcanoQuery extends SharedStatement {
    public NationwideDeleteBelowVolcanoQuery(AltitudeDB_Impl db) {
        super(db);
    }

    @Override
    public String sql() {
        // The test is strictly less than, so rows equal to the bound value are kept.
        return "DELETE FROM nationwide WHERE active_volcano < ?";
    }
}
