/*
 * Shared DELETE for steps rows whose aiguille equals the single value that the caller binds at
 * position 1.
 */
package app.keys;

import androidx.room.SharedSQLiteStatement;

import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

public final class DeleteStepByAiguilleQuery extends SharedSQLiteStatement {
  public DeleteStepByAiguilleQuery(AltitudeDB_Impl __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM steps WHERE aiguille = ?";
  }
}
