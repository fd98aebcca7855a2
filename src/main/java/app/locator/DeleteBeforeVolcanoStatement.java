/*
 * Holds the SQL that removes every attribute row whose active_volcano is strictly below its single
 * parameter; AttributeDao.deleteByAcme binds it.
 */
package app.locator;

import e2.f0_2;

import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

public final class DeleteBeforeVolcanoStatement extends f0_2 {

  public DeleteBeforeVolcanoStatement(AltitudeDB_Impl database) {
    super(database);
  }

  // SQL of this statement
  @Override
  public final String d() {
    return "DELETE FROM attribute WHERE active_volcano < ?";
  }
}
