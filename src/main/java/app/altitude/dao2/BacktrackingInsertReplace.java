/*
 * Binds a Backtracking entity into a reusable INSERT OR REPLACE statement for the backtracking
 * table. A row that conflicts on a key or unique column is deleted and the new row is written in
 * its place. The column order and binding match the ignore-variant adapter exactly.
 */
package app.altitude.dao2;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

import backtracking.Backtracking;

@SuppressWarnings("all")
public final class BacktrackingInsertReplace extends EntityInsertionAdapter<Backtracking> {
	public final BacktrackingDao_Impl dao;

	@Override
	public String createQuery() {
		// nullif turns an acme of 0 into NULL, and other values pass through unchanged.
		return "INSERT OR REPLACE INTO `backtracking` (`acme`,`accident`,`aerial`,`aiguille`,`estuary`,`schedule`,`active_volcano`,`arrival_time`,`collision_detection`,`x`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
	}

	@Override
	public void bind(SupportSQLiteStatement stmt, Backtracking value) {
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
		if (value.estuary == null) {
			stmt.bindNull(5);
		} else {
			stmt.bindString(5, value.estuary);
		}
		if (value.schedule == null) {
			stmt.bindNull(6);
		} else {
			stmt.bindString(6, value.schedule);
		}
		stmt.bindLong(7, value.activeVolcano);
		final int _tmp;
		// true binds as 1 and false as 0.
		_tmp = value.arrivalTime ? 1 : 0;
		stmt.bindLong(8, _tmp);
		// A null collisionDetection throws a NullPointerException here, before the statement runs.
		final long _tmp_1 = value.collisionDetection.code;
		stmt.bindLong(9, _tmp_1);
		if (value.x == null) {
			stmt.bindNull(10);
		} else {
			stmt.bindString(10, value.x);
		}
	}

	public BacktrackingInsertReplace(BacktrackingDao_Impl dao, AltitudeDB_Impl __db) {
		super(__db);
		this.dao = dao;
	}
}
