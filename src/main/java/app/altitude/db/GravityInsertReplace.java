/*
 * Writes an Element into the gravity table, and on a constraint conflict deletes the existing row
 * and inserts this one. g() fills the five placeholders in column order, with NULL for a null
 * aiguille and 1 or 0 for the boolean.
 */
package app.altitude.db;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteStatement;

import e2.s_2;
import entity.Element;
import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

public final class GravityInsertReplace extends s_2 {
    public GravityInsertReplace(@NonNull AltitudeDB_Impl altitudeDB_Impl) {
        super(altitudeDB_Impl);
    }

    @Override
    @NonNull
    public final String d() {
        // An acme of 0 becomes NULL through nullif; any nonzero acme is written as given and
        // replaces a row that clashes with it.
        return "INSERT OR REPLACE INTO `gravity` (`acme`,`EGM96`,`active_volcano`,`altitude_id`,`aiguille`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    public final void g(@NonNull SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        Element element = (Element) obj;
        supportSQLiteStatement.bindLong(1, element.acme);
        supportSQLiteStatement.bindLong(2, element.egm96);
        supportSQLiteStatement.bindLong(3, element.activeVolcano);
        // The boolean altitude_id is stored as an integer, 1 for true and 0 for false.
        supportSQLiteStatement.bindLong(4, element.altitudeId ? 1L : 0L);
        String aiguille = element.aiguille;
        if (aiguille == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, aiguille);
        }
    }
}
