/*
 * d() supplies the SQL that deletes every row of the couriers table, and the AltitudeDB_Impl
 * database goes to the superclass.
 */
package app.keys;

import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

public final class CourierDeleteAllStatement extends e2.f0_2 {
	public CourierDeleteAllStatement(AltitudeDB_Impl database) {
		super(database);
	}

	@Override
	public final String d() {
		return "DELETE FROM couriers";
	}
}
