/*
 * Deletes one Courier by its acme column: d() gives the delete SQL, and g() binds that courier's
 * acme value.
 */
package app.keys;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.Courier;

import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

public final class CourierDeletionAdapter extends e2.r_2<Courier> {
	public CourierDeletionAdapter(AltitudeDB_Impl database) {
		super(database);
	}

	@Override
	public final String d() {
		return "DELETE FROM `couriers` WHERE `acme` = ?";
	}

	@Override
	public final void g(SupportSQLiteStatement statement, Courier courier) {
		// Index 1 is the only placeholder, the one in the WHERE acme clause.
		statement.bindLong(1, courier.acme);
	}
}
