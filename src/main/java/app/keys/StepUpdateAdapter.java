/*
 * Writes every column of a Step back to the steps row that has the same acme, using UPDATE OR
 * ABORT, so a constraint conflict aborts the statement with an error. Position 10 repeats
 * value.acme for the WHERE clause, so the key is both the match and the value written. For
 * example, acme 42 gives SET acme = 42 ... WHERE acme = 42, and a Step whose acme is in no row
 * changes nothing.
 */
package app.keys;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

import model.ArrivalKind;
import model.EventKind;

import step.Step;

import terrain.TerrainConverter;

public final class StepUpdateAdapter extends EntityDeletionOrUpdateAdapter {
  public final StepDao database;

  public StepUpdateAdapter(StepDao database, AltitudeDB_Impl __db) {
    super(__db);
    this.database = database;
  }

  @Override
  public final String createQuery() {
    return "UPDATE OR ABORT `steps` SET `acme` = ?,`edge` = ?,`accident` = ?,`aerial` = ?,`active_volcano` = ?,`aiguille` = ?,`arrival_time` = ?,`collision_detection` = ?,`weight_station` = ? WHERE `acme` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object entity) {
    final Step value = (Step)entity;
    // Unlike the insert adapters, there is no nullif here, so an acme of 0 is written and matched
    // literally.
    statement.bindLong(1, value.acme);
    if (value.edge == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, value.edge);
    }
    if (value.accident == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, value.accident);
    }
    statement.bindLong(4, value.aerial);
    statement.bindLong(5, value.activeVolcano);
    if (value.aiguille == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, value.aiguille);
    }
    final int int_;
    int_ = value.arrivalTime ? 1 : 0;
    // Booleans are written as 1 or 0, the same encoding the insert adapters use.
    statement.bindLong(7, int_);
    final AltitudeTypeConverter value_;
    value_ = database.kindConverter;
    final ArrivalKind phase;
    phase = value.collisionDetection;
    // getClass() only forces a non-null converter field; a null enum field throws
    // NullPointerException when .value is read.
    value_.getClass();
    statement.bindLong(8, phase.value);
    final TerrainConverter status;
    status = database.statusConverter;
    final EventKind stringBuilder;
    stringBuilder = value.weightStation;
    status.getClass();
    statement.bindLong(9, stringBuilder.value);
    statement.bindLong(10, value.acme);
  }
}
