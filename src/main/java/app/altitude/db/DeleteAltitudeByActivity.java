/*
 * Supplies through d() SQL that deletes altitude rows whose activity equals the single bound
 * value.
 */
package app.altitude.db;

import fr.brirorio.ephemeris.db.AltitudeDB;

import e2.f0_2;

public final class DeleteAltitudeByActivity extends f0_2 {
  public DeleteAltitudeByActivity(AltitudeDB db) {
    super(db);
  }

  @Override
  public final String d() {
    final String _query = "DELETE FROM altitude WHERE activity IN (?)";
    return _query;
  }
}
