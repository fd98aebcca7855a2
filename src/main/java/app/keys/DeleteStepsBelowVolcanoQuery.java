/*
 * Shared DELETE for steps rows whose active_volcano is strictly below the bound value; rows equal
 * to it are kept.
 */
package app.keys;

import androidx.room.SharedSQLiteStatement;

import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

public final class DeleteStepsBelowVolcanoQuery extends SharedSQLiteStatement {
  public DeleteStepsBelowVolcanoQuery(AltitudeDB_Impl __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM steps WHERE active_volcano < ?";
  }
}
