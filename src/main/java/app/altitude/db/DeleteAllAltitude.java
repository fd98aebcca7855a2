/*
 * Supplies through d() a parameterless statement that deletes every row of the altitude table.
 */
package app.altitude.db;

import fr.brirorio.ephemeris.db.AltitudeDB;

import e2.f0_2;

public final class DeleteAllAltitude extends f0_2 {
  public DeleteAllAltitude(AltitudeDB db) {
    super(db);
  }

  @Override
  public final String d() {
    final String _query = "DELETE FROM altitude";
    return _query;
  }
}
