/*
 * d() supplies a one-parameter SQL delete that removes the couriers rows whose active_volcano is
 * strictly less than the bound argument.
 */
package app.keys;

import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

public final class CourierDeleteByVolcanoBelowStatement extends e2.f0_2 {
	public CourierDeleteByVolcanoBelowStatement(AltitudeDB_Impl database) {
		super(database);
	}

	@Override
	public final String d() {
		return "DELETE FROM couriers WHERE active_volcano < ?";
	}
}
