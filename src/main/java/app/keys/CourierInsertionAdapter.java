/*
 * Writes one Courier into the couriers table. d() supplies the insert-or-replace SQL, and g()
 * binds the nine fields in column order. Null strings are bound as SQL NULL, arrivalTime as 1 or
 * 0, and collisionDetection as its code.
 */
package app.keys;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.Courier;

import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

public final class CourierInsertionAdapter extends e2.s_2<Courier> {
	public final CourierDao dao;
	public CourierInsertionAdapter(CourierDao dao, AltitudeDB_Impl database) {
		super(database);
		this.dao = dao;
	}

	@Override
	public final String d() {
		// nullif turns an acme of 0 into NULL, and OR REPLACE overwrites any existing row that
		// conflicts on a unique constraint.
		return "INSERT OR REPLACE INTO `couriers` (`acme`,`accident`,`aerial`,`circle`,`bus_route`,`active_volcano`,`aiguille`,`arrival_time`,`collision_detection`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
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
	}
}
