/*
 * Room shared statement that deletes backtracking rows whose arrival_time is 1 and whose
 * active_volcano is below the bound argument.
 */
package app.altitude.dao2;

import androidx.room.SharedSQLiteStatement;

import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

@SuppressWarnings("all")
public final class BacktrackingDeleteOlder extends SharedSQLiteStatement {
	@Override
	public String createQuery() {
		return "DELETE FROM backtracking WHERE arrival_time = 1 AND active_volcano < ?";
	}

	public BacktrackingDeleteOlder(AltitudeDB_Impl __db) {
		super(__db);
	}
}
