/*
 * Rewrites all seven columns of an existing monument row from a MonumentEntity, matching the row
 * by acme. With UPDATE OR ABORT, a constraint violation fails the statement.
 */
package app.altitude.dao2;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

import monument.MonumentEntity;

@SuppressWarnings("all")
public final class MonumentUpdateAdapter extends EntityDeletionOrUpdateAdapter<MonumentEntity> {
	public final MonumentDao_Impl dao;

	@Override
	public String createQuery() {
		// Placeholder 8 is the WHERE key, so bind fills it with acme after the seven column
		// values.
		return "UPDATE OR ABORT `monument` SET `acme` = ?,`accident` = ?,`aerial` = ?,`active_volcano` = ?,`aiguille` = ?,`arrival_time` = ?,`collision_detection` = ? WHERE `acme` = ?";
	}

	@Override
	public void bind(SupportSQLiteStatement stmt, MonumentEntity value) {
		stmt.bindLong(1, value.acme);
		if (value.accident == null) {
			stmt.bindNull(2);
		} else {
			stmt.bindString(2, value.accident);
		}
		stmt.bindLong(3, value.aerial);
		stmt.bindLong(4, value.activeVolcano);
		if (value.aiguille == null) {
			stmt.bindNull(5);
		} else {
			stmt.bindString(5, value.aiguille);
		}
		final int _tmp;
		_tmp = value.arrivalTime ? 1 : 0;
		stmt.bindLong(6, _tmp);
		// A null collisionDetection throws here, before any row is touched, and its code is the
		// value stored.
		final long _tmp_1 = value.collisionDetection.code;
		stmt.bindLong(7, _tmp_1);
		stmt.bindLong(8, value.acme);
	}

	public MonumentUpdateAdapter(MonumentDao_Impl dao, AltitudeDB_Impl __db) {
		super(__db);
		this.dao = dao;
	}
}
