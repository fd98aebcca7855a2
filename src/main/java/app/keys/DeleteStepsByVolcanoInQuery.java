/*
 * Shared DELETE for steps rows matching the bound active_volcano; an IN list with one placeholder
 * acts as plain equality.
 */
package app.keys;

import androidx.room.SharedSQLiteStatement;

import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

public final class DeleteStepsByVolcanoInQuery extends SharedSQLiteStatement {
  public DeleteStepsByVolcanoInQuery(AltitudeDB_Impl __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM steps WHERE active_volcano IN (?)";
  }
}
