package app.altitude.dao;

import app.persistence.SharedStatement;

import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

/** DELETE FROM nationwide */
public final class NationwideDeleteAllQuery extends SharedStatement {
    public NationwideDeleteAllQuery(AltitudeDB_Impl db) {
        super(db);
    }

    @Override
    public String sql() {
        // This removes every row, takes no parameters, and leaves the table itself in place.
        return "DELETE FROM nationwide";
    }
}
