/*
 * Holds the SQL that deletes every row of the attribute table; the statement takes no parameters.
 */
package app.locator;

import e2.f0_2;

import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

public final class DeleteAllStatement extends f0_2 {

  public DeleteAllStatement(AltitudeDB_Impl database) {
    super(database);
  }

  // SQL of this statement
  @Override
  public final String d() {
    return "DELETE FROM attribute";
  }
}
