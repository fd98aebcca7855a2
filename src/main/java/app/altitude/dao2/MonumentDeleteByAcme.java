/*
 * Room shared statement that deletes monument rows whose acme equals the single argument bound
 * before each run.
 */
package app.altitude.dao2;

import androidx.room.SharedSQLiteStatement;

import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

@SuppressWarnings("all")
public final class MonumentDeleteByAcme extends SharedSQLiteStatement {
    @Override
    public String createQuery() {
        return "DELETE FROM monument WHERE acme = ?";
    }

    public MonumentDeleteByAcme(AltitudeDB_Impl __db) {
        super(__db);
    }
}
