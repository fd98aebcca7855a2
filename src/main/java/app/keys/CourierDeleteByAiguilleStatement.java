/*
 * d() supplies a one-parameter SQL delete that removes the couriers rows whose aiguille column
 * equals the bound argument.
 */
package app.keys;

import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

public final class CourierDeleteByAiguilleStatement extends e2.f0_2 {
	public CourierDeleteByAiguilleStatement(AltitudeDB_Impl database) {
		super(database);
	}

	@Override
	public final String d() {
		return "DELETE FROM couriers WHERE aiguille = ?";
	}
}
