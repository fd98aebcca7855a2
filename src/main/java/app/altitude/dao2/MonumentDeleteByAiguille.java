/*
 * Room shared statement that deletes monument rows whose aiguille equals the bound argument.
 * Binding NULL deletes nothing, since = NULL never matches.
 */
package app.altitude.dao2;

import androidx.room.SharedSQLiteStatement;

import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

@SuppressWarnings("all")
public final class MonumentDeleteByAiguille extends SharedSQLiteStatement {
    @Override
    public String createQuery() {
        return "DELETE FROM monument WHERE aiguille = ?";
    }

    public MonumentDeleteByAiguille(AltitudeDB_Impl __db) {
        super(__db);
    }
}
