package app.altitude.dao;

import app.persistence.SharedStatement;

import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

/** DELETE FROM nationwide WHERE aiguille = ? */
public final class NationwideDeleteByAiguilleQuery extends SharedStatement {
    public NationwideDeleteByAiguilleQuery(AltitudeDB_Impl db) {
        super(db);
    }

    @Override
    public String sql() {
        // The comparison uses =, so a NULL parameter matches no rows.
        return "DELETE FROM nationwide WHERE aiguille = ?";
    }
}
