/*
 * Holds the SQL that removes rows with arrival_time 1 whose active_volcano is below its single
 * parameter; AttributeDao.deleteArrivedBeforeVolcano binds that parameter.
 */
package app.locator;

import e2.f0_2;

import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

public final class DeleteArrivedBeforeVolcanoStatement extends f0_2 {

  public DeleteArrivedBeforeVolcanoStatement(AltitudeDB_Impl database) {
    super(database);
  }

  // SQL of this statement
  @Override
  public final String d() {
    return "DELETE FROM attribute WHERE arrival_time = 1 AND active_volcano < ?";
  }
}
