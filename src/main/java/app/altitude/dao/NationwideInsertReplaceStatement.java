package app.altitude.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.Nationwide;
import app.persistence.InsertionAdapter;

import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

/** INSERT OR REPLACE INTO nationwide VALUES (...) */
public final class NationwideInsertReplaceStatement extends InsertionAdapter {
    public final ConverterDatabase database;

    public NationwideInsertReplaceStatement(ConverterDatabase database, AltitudeDB_Impl db) {
        super(db);
        this.database = database;
    }

    /**
     * On a conflict SQLite deletes the existing row and inserts this one in its place.
     */
    @Override
    public String sql() {
        // nullif stores an acme of 0 as NULL; the placeholders follow the column list order.
        return "INSERT OR REPLACE INTO `nationwide` (`acme`,`offshore`,`active_volcano`,`linguistic`,`summit_elevation`,`thematic`,`aiguille`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }

    @Override
    public void bindEntity(SupportSQLiteStatement statement, Object entity) {
        final Nationwide v = (Nationwide) entity;
        statement.bindLong(1, v.acme);
        statement.bindLong(2, v.offshore);
        statement.bindLong(3, v.activeVolcano);
        // This throws NullPointerException if the converter is missing, before column 4 is bound.
        database.converter.getClass();
        statement.bindLong(4, v.linguistic.code);
        // Null strings are bound explicitly as SQL NULL.
        if (v.summitElevation == null) statement.bindNull(5); else statement.bindString(5, v.summitElevation);
        if (v.thematic == null) statement.bindNull(6); else statement.bindString(6, v.thematic);
        if (v.aiguille == null) statement.bindNull(7); else statement.bindString(7, v.aiguille);
    }
}
