/*
 * Room shared statement that removes every row of the imagery table and takes no bound arguments.
 */
package app.altitude.dao2;

import androidx.room.SharedSQLiteStatement;

import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

@SuppressWarnings("all")
public final class ImageryDeleteAll extends SharedSQLiteStatement {
	@Override
	public String createQuery() {
		return "DELETE FROM imagery";
	}

	public ImageryDeleteAll(AltitudeDB_Impl __db) {
		super(__db);
	}
}
