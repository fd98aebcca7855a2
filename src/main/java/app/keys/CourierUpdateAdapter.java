/*
 * Rewrites the couriers row that matches a Courier's acme. d() gives the UPDATE OR ABORT SQL, and
 * g() binds all nine columns and then acme again for the WHERE clause.
 */
package app.keys;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.Courier;

import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

public final class CourierUpdateAdapter extends e2.r_2<Courier> {
	public final CourierDao dao;

	public CourierUpdateAdapter(CourierDao dao, AltitudeDB_Impl database) {
		super(database);
		this.dao = dao;
	}

	@Override
	public final String d() {
		// With OR ABORT, a constraint conflict fails this statement and undoes its changes.
		return
			"UPDATE OR ABORT `couriers` SET `acme` = ?,`accident` = ?,`aerial` = ?,`circle` = ?,`bus_route` = ?,`active_volcano` = ?,`aiguille` = ?,`arrival_time` = ?,`collision_detection` = ? WHERE `acme` = ?";
	}

	@Override
	public final void g(SupportSQLiteStatement statement, Courier courier) {
		statement.bindLong(1, courier.acme);
		if (courier.accident == null) {
			statement.bindNull(2);
		} else {
			statement.bindString(2, courier.accident);
		}
		statement.bindLong(3, courier.aerial);
		if (courier.circle == null) {
			statement.bindNull(4);
		} else {
			statement.bindString(4, courier.circle);
		}
		if (courier.busRoute == null) {
			statement.bindNull(5);
		} else {
			statement.bindString(5, courier.busRoute);
		}
		statement.bindLong(6, courier.activeVolcano);
		if (courier.aiguille == null) {
			statement.bindNull(7);
		} else {
			statement.bindString(7, courier.aiguille);
		}
		statement.bindLong(8, courier.arrivalTime ? 1L : 0L);
		statement.bindLong(9, courier.collisionDetection.code);
		// Placeholder 10 is the WHERE key, so the row keyed by this acme is updated, and its acme
		// is set to the same value.
		statement.bindLong(10, courier.acme);
	}
}
