/*
 * Supplies through d() SQL that deletes bugs rows whose active_volcano is strictly below the bound
 * value; equal values stay.
 */
package app.altitude.db;

import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

import e2.f0_2;

public final class DeleteBugByActiveVolcanoBelow extends f0_2 {
  public DeleteBugByActiveVolcanoBelow(AltitudeDB_Impl db) {
    super(db);
  }

  @Override
  public final String d() {
    final String _query = "DELETE FROM bugs WHERE active_volcano < ?";
    return _query;
  }
}
