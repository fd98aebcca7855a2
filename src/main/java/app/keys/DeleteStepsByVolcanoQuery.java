/*
 * Shared DELETE for steps rows that have arrival_time 1 and an active_volcano strictly below the
 * bound value.
 */
package app.keys;

import androidx.room.SharedSQLiteStatement;

import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

public final class DeleteStepsByVolcanoQuery extends SharedSQLiteStatement {
  public DeleteStepsByVolcanoQuery(AltitudeDB_Impl __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM steps WHERE arrival_time = 1 AND active_volcano < ?";
  }
}
