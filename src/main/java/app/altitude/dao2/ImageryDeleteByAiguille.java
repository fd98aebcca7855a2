/*
 * Room shared statement that deletes every imagery row whose aiguille equals the bound argument. A
 * NULL argument matches no rows.
 */
package app.altitude.dao2;

import androidx.room.SharedSQLiteStatement;

import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

@SuppressWarnings("all")
public final class ImageryDeleteByAiguille extends SharedSQLiteStatement {
	@Override
	public String createQuery() {
		return "DELETE FROM imagery WHERE aiguille = ?";
	}

	public ImageryDeleteByAiguille(AltitudeDB_Impl __db) {
		super(__db);
	}
}
