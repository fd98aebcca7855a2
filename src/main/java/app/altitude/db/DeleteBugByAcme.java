/*
 * Supplies through d() SQL that deletes rows of the bugs table whose acme equals the one bound
 * value.
 */
package app.altitude.db;

import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

import e2.f0_2;

public final class DeleteBugByAcme extends f0_2 {
  public DeleteBugByAcme(AltitudeDB_Impl db) {
    super(db);
  }

  @Override
  public final String d() {
    final String _query = "DELETE FROM bugs WHERE acme = ?";
    return _query;
  }
}
