/*
 * Holds the SQL that removes each attribute row whose acme equals its single parameter, the same
 * condition AttributeDeletionAdapter uses.
 */
package app.locator;

import e2.f0_2;

import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

public final class DeleteByIdStatement extends f0_2 {

  public DeleteByIdStatement(AltitudeDB_Impl database) {
    super(database);
  }

  // SQL of this statement
  @Override
  public final String d() {
    return "DELETE FROM attribute WHERE acme = ?";
  }
}
