package app.altitude.dao;

import app.persistence.SharedStatement;

import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

/** DELETE FROM nationwide WHERE active_volcano IN (?) */
public final class NationwideDeleteVolcanoInQuery extends SharedStatement {
    public NationwideDeleteVolcanoInQuery(AltitudeDB_Impl db) {
        super(db);
    }

    @Override
    public String sql() {
        // A single placeholder binds one value, so this matches exactly one active_volcano, not a
        // list.
        return "DELETE FROM nationwide WHERE active_volcano IN (?)";
    }
}
