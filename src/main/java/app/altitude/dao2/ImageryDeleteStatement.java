/*
 * Supplies SQL deleting imagery rows that have arrival_time 1 and an active_volcano below the one
 * bound parameter.
 */
package app.altitude.dao2;

import e2.f0_2;
import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

public final class ImageryDeleteStatement extends f0_2 {
  public ImageryDeleteStatement(final AltitudeDB_Impl database) {
    super(database);
  }

  @Override
  public final String d() {
    final String _query = "DELETE FROM imagery WHERE arrival_time = 1 AND active_volcano < ?";
    return _query;
  }
}
