/*
 * Writes every column of an Imagery entity back to its imagery row, finding the row by acme.
 * Room's EntityDeletionOrUpdateAdapter compiles the UPDATE OR ABORT once and calls bind for each
 * entity. With OR ABORT, a constraint violation fails the statement and undoes its changes.
 */
package app.altitude.dao2;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

import imagery.Imagery;

@SuppressWarnings("all")
public final class ImageryUpdateAdapter extends EntityDeletionOrUpdateAdapter<Imagery> {
	public final ImageryDao_Impl dao;
	@Override
	public String createQuery() {
		// acme is bound twice: as the new value at position 1 and as the row selector at position
		// 14.
		return "UPDATE OR ABORT `imagery` SET `acme` = ?,`accident` = ?,`aerial` = ?,`aiguille` = ?,`backpacking` = ?,`cargo` = ?,`details` = ?,`meet_up_location` = ?,`phone_available` = ?,`water_source` = ?,`active_volcano` = ?,`arrival_time` = ?,`collision_detection` = ? WHERE `acme` = ?";
	}

	@Override
	public void bind(SupportSQLiteStatement stmt, Imagery value) {
		stmt.bindLong(1, value.acme);
		if (value.accident == null) {
			stmt.bindNull(2);
		} else {
			stmt.bindString(2, value.accident);
		}
		stmt.bindLong(3, value.aerial);
		if (value.aiguille == null) {
			stmt.bindNull(4);
		} else {
			stmt.bindString(4, value.aiguille);
		}
		if (value.backpacking == null) {
			stmt.bindNull(5);
		} else {
			stmt.bindString(5, value.backpacking);
		}
		if (value.cargo == null) {
			stmt.bindNull(6);
		} else {
			stmt.bindLong(6, value.cargo);
		}
		int _tmp;
		// The 0 fallback only avoids unboxing null, because when details is null the column is
		// bound as NULL instead.
		_tmp = value.details == null ? 0 : value.details;
		if (value.details == null) {
			stmt.bindNull(7);
		} else {
			stmt.bindLong(7, _tmp);
		}
		int _tmp_1;
		_tmp_1 = value.meetUpLocation == null ? 0 : value.meetUpLocation;
		if (value.meetUpLocation == null) {
			stmt.bindNull(8);
		} else {
			stmt.bindLong(8, _tmp_1);
		}
		if (value.phoneAvailable == null) {
			stmt.bindNull(9);
		} else {
			stmt.bindString(9, value.phoneAvailable);
		}
		if (value.waterSource == null) {
			stmt.bindNull(10);
		} else {
			stmt.bindString(10, value.waterSource);
		}
		stmt.bindLong(11, value.activeVolcano);
		// arrivalTime is stored as 1 or 0.
		final int _tmp_2 = value.arrivalTime ? 1 : 0;
		stmt.bindLong(12, _tmp_2);
		final long _tmp_3 = value.collisionDetection.code;
		stmt.bindLong(13, _tmp_3);
		// The same acme selects the row, so the key column is rewritten to its own value.
		stmt.bindLong(14, value.acme);
	}

	public ImageryUpdateAdapter(ImageryDao_Impl dao, AltitudeDB_Impl __db) {
		super(__db);
		this.dao = dao;
	}
}
