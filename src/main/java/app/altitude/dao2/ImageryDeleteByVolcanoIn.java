/*
 * Room shared statement that deletes imagery rows matching the value bound to its placeholder. IN
 * (?) holds exactly one value, so it acts as an equality test.
 */
package app.altitude.dao2;

import androidx.room.SharedSQLiteStatement;

import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

@SuppressWarnings("all")
public final class ImageryDeleteByVolcanoIn extends SharedSQLiteStatement {
	@Override
	public String createQuery() {
		return "DELETE FROM imagery WHERE active_volcano IN (?)";
	}

	public ImageryDeleteByVolcanoIn(AltitudeDB_Impl __db) {
		super(__db);
	}
}
