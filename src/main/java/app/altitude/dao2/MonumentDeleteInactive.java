/*
 * Room shared statement that deletes monument rows whose arrival_time is 1, the stored form of
 * true, and whose active_volcano is below the argument.
 */
package app.altitude.dao2;

import androidx.room.SharedSQLiteStatement;

import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

@SuppressWarnings("all")
public final class MonumentDeleteInactive extends SharedSQLiteStatement {
    @Override
    public String createQuery() {
        return "DELETE FROM monument WHERE arrival_time = 1 AND active_volcano < ?";
    }

    public MonumentDeleteInactive(AltitudeDB_Impl __db) {
        super(__db);
    }
}
