/*
 * Room shared statement that deletes imagery rows whose active_volcano is strictly below the bound
 * argument, so rows equal to it stay.
 */
package app.altitude.dao2;

import androidx.room.SharedSQLiteStatement;

import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

@SuppressWarnings("all")
public final class ImageryDeleteByVolcanoBelow extends SharedSQLiteStatement {
	@Override
	public String createQuery() {
		return "DELETE FROM imagery WHERE active_volcano < ?";
	}

	public ImageryDeleteByVolcanoBelow(AltitudeDB_Impl __db) {
		super(__db);
	}
}
