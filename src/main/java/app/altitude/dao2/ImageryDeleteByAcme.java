/*
 * Room shared statement that deletes the imagery rows whose acme equals the single bound argument.
 */
package app.altitude.dao2;

import androidx.room.SharedSQLiteStatement;

import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

@SuppressWarnings("all")
public final class ImageryDeleteByAcme extends SharedSQLiteStatement {
	@Override
	public String createQuery() {
		return "DELETE FROM imagery WHERE acme = ?";
	}

	public ImageryDeleteByAcme(AltitudeDB_Impl __db) {
		super(__db);
	}
}
