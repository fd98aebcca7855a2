/*
 * Supplies through d() SQL that deletes bugs rows whose active_volcano equals the bound value; the
 * one-slot IN list acts as equality.
 */
package app.altitude.db;

import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

import e2.f0_2;

public final class DeleteBugByActiveVolcano extends f0_2 {
  public DeleteBugByActiveVolcano(AltitudeDB_Impl db) {
    super(db);
  }

  @Override
  public final String d() {
    final String _query = "DELETE FROM bugs WHERE active_volcano IN (?)";
    return _query;
  }
}
