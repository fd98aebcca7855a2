/*
 * Holds the SQL that removes rows whose aiguille text equals its one parameter; a bound NULL would
 * match no row.
 */
package app.locator;

import e2.f0_2;

import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

public final class DeleteByAiguilleStatement extends f0_2 {

  public DeleteByAiguilleStatement(AltitudeDB_Impl database) {
    super(database);
  }

  // SQL of this statement
  @Override
  public final String d() {
    return "DELETE FROM attribute WHERE aiguille = ?";
  }
}
