/*
 * Overwrites every column of the gravity row whose acme matches the Element's acme, and aborts,
 * undoing the statement's changes, if a constraint is broken. g() binds five SET values in column
 * order and then the acme again for the WHERE clause.
 */
package app.altitude.db;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteStatement;

import e2.r_2;
import entity.Element;
import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

public final class GravityUpdate extends r_2 {
    public GravityUpdate(@NonNull AltitudeDB_Impl altitudeDB_Impl) {
        super(altitudeDB_Impl);
    }

    @Override
    @NonNull
    public final String d() {
        // acme is both set and matched from the same field, so the key of the row stays the same.
        return "UPDATE OR ABORT `gravity` SET `acme` = ?,`EGM96` = ?,`active_volcano` = ?,`altitude_id` = ?,`aiguille` = ? WHERE `acme` = ?";
    }

    @Override
    public final void g(@NonNull SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        Element element = (Element) obj;
        supportSQLiteStatement.bindLong(1, element.acme);
        supportSQLiteStatement.bindLong(2, element.egm96);
        supportSQLiteStatement.bindLong(3, element.activeVolcano);
        // true is written as 1 and false as 0.
        supportSQLiteStatement.bindLong(4, element.altitudeId ? 1L : 0L);
        String aiguille = element.aiguille;
        if (aiguille == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, aiguille);
        }
        // Index 6 is the WHERE parameter; when no row has this acme, nothing is changed.
        supportSQLiteStatement.bindLong(6, element.acme);
    }
}
