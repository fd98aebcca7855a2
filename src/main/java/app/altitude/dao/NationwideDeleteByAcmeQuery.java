package app.altitude.dao;

import app.persistence.SharedStatement;

import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

/** DELETE FROM nationwide WHERE acme = ? */
public final class NationwideDeleteByAcmeQuery extends SharedStatement {
    public NationwideDeleteByAcmeQuery(AltitudeDB_Impl db) {
        super(db);
    }

    @Override
    public String sql() {
        // An acme with no matching row deletes nothing and is not an error.
        return "DELETE FROM nationwide WHERE acme = ?";
    }
}
