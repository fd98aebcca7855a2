/*
 * Shared DELETE for steps rows whose acme equals the single value that the caller binds at
 * position 1.
 */
package app.keys;

import androidx.room.SharedSQLiteStatement;

import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

public final class DeleteStepByAcmeQuery extends SharedSQLiteStatement {
  public DeleteStepByAcmeQuery(AltitudeDB_Impl __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM steps WHERE acme = ?";
  }
}
