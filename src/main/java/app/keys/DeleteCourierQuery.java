/*
 * Shared DELETE for couriers; the caller binds one acme at position 1, and every row with that
 * acme is removed.
 */
package app.keys;

import androidx.room.SharedSQLiteStatement;

import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

public final class DeleteCourierQuery extends SharedSQLiteStatement {
  public DeleteCourierQuery(AltitudeDB_Impl __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM couriers WHERE acme = ?";
  }
}
