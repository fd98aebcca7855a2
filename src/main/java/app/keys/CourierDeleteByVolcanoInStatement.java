/*
 * d() supplies SQL that deletes the couriers rows whose active_volcano matches the value bound to
 * its single IN placeholder.
 */
package app.keys;

import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

public final class CourierDeleteByVolcanoInStatement extends e2.f0_2 {
	public CourierDeleteByVolcanoInStatement(AltitudeDB_Impl database) {
		super(database);
	}

	@Override
	public final String d() {
		return "DELETE FROM couriers WHERE active_volcano IN (?)";
	}
}
