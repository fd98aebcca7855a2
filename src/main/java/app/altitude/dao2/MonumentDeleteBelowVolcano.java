/*
 * Room shared statement that deletes monument rows whose active_volcano is less than the bound
 * argument, whatever their arrival_time.
 */
package app.altitude.dao2;

import androidx.room.SharedSQLiteStatement;

import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

@SuppressWarnings("all")
public final class MonumentDeleteBelowVolcano extends SharedSQLiteStatement {
    @Override
    public String createQuery() {
        return "DELETE FROM monument WHERE active_volcano < ?";
    }

    public MonumentDeleteBelowVolcano(AltitudeDB_Impl __db) {
        super(__db);
    }
}
