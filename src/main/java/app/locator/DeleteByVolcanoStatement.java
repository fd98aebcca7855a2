/*
 * Holds the SQL that removes rows whose active_volcano equals its single parameter; IN with one
 * placeholder acts as plain equality.
 */
package app.locator;

import e2.f0_2;

import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

public final class DeleteByVolcanoStatement extends f0_2 {

  public DeleteByVolcanoStatement(AltitudeDB_Impl database) {
    super(database);
  }

  // SQL of this statement
  @Override
  public final String d() {
    return "DELETE FROM attribute WHERE active_volcano IN (?)";
  }
}
