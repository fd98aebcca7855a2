package app.altitude.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.Nationwide;
import app.persistence.EntityWriteAdapter;

import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

/** UPDATE OR ABORT nationwide SET ... WHERE acme = ? */
public final class NationwideUpdateStatement extends EntityWriteAdapter {
    public final ConverterDatabase database;

    public NationwideUpdateStatement(ConverterDatabase database, AltitudeDB_Impl db) {
        super(db);
        this.database = database;
    }

    @Override
    public String sql() {
        // There is no nullif here, so an acme of 0 is bound as 0. OR ABORT stops the statement on
        // a constraint violation.
        return "UPDATE OR ABORT `nationwide` SET `acme` = ?,`offshore` = ?,`active_volcano` = ?,`linguistic` = ?,`summit_elevation` = ?,`thematic` = ?,`aiguille` = ? WHERE `acme` = ?";
    }

    @Override
    public void bindEntity(SupportSQLiteStatement statement, Object entity) {
        final Nationwide v = (Nationwide) entity;
        statement.bindLong(1, v.acme);
        statement.bindLong(2, v.offshore);
        statement.bindLong(3, v.activeVolcano);
        // This throws NullPointerException if the converter is missing.
        database.converter.getClass();
        statement.bindLong(4, v.linguistic.code);
        if (v.summitElevation == null) statement.bindNull(5); else statement.bindString(5, v.summitElevation);
        if (v.thematic == null) statement.bindNull(6); else statement.bindString(6, v.thematic);
        if (v.aiguille == null) statement.bindNull(7); else statement.bindString(7, v.aiguille);
        // The WHERE key reuses v.acme, so this statement never changes a row's acme.
        statement.bindLong(8, v.acme);
    }
}
