package app.altitude.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.Nationwide;
import app.persistence.EntityWriteAdapter;

import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

/** DELETE FROM nationwide WHERE acme = ? */
public final class NationwideDeleteByAcmeStatement extends EntityWriteAdapter {
    public NationwideDeleteByAcmeStatement(AltitudeDB_Impl db) {
        super(db);
    }

    @Override
    public String sql() {
        return "DELETE FROM `nationwide` WHERE `acme` = ?";
    }

    /**
     * Only acme is bound; the other entity fields have no effect on which row is deleted.
     */
    @Override
    public void bindEntity(SupportSQLiteStatement statement, Object entity) {
        final Nationwide v = (Nationwide) entity;
        statement.bindLong(1, v.acme);
    }
}
