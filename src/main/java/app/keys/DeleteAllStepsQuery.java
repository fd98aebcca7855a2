/*
 * Shared, reusable DELETE that empties the steps table; it has no placeholders and binds no
 * arguments.
 */
package app.keys;

import androidx.room.SharedSQLiteStatement;

import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

public final class DeleteAllStepsQuery extends SharedSQLiteStatement {
  public DeleteAllStepsQuery(AltitudeDB_Impl __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM steps";
  }
}
