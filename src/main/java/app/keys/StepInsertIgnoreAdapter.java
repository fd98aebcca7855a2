/*
 * Inserts Step entities into steps with INSERT OR IGNORE, so a row that would hit a constraint
 * conflict is skipped silently instead of raising an error. bind fills the nine placeholders in
 * the order of the column list: the nullable text fields bind NULL when absent, the boolean
 * becomes 1 or 0, and the two enums are stored as their value fields. The two converter fields are
 * read from the owning StepDao.
 */
package app.keys;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

import model.ArrivalKind;
import model.EventKind;

import step.Step;

import terrain.TerrainConverter;

public final class StepInsertIgnoreAdapter extends EntityInsertionAdapter {
  public final StepDao database;

  public StepInsertIgnoreAdapter(StepDao database, AltitudeDB_Impl __db) {
    super(__db);
    this.database = database;
  }

  @Override
  public final String createQuery() {
    // nullif(?, 0) stores an acme of 0 as NULL, so a Step built with acme 0 does not insert the
    // literal key 0.
    return "INSERT OR IGNORE INTO `steps` (`acme`,`edge`,`accident`,`aerial`,`active_volcano`,`aiguille`,`arrival_time`,`collision_detection`,`weight_station`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object entity) {
    final Step value = (Step)entity;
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
    // true is stored as 1 and false as 0, matching arrival_time = 1 in the step delete queries.
    int_ = value.arrivalTime ? 1 : 0;
    statement.bindLong(7, int_);
    final AltitudeTypeConverter value_;
    value_ = database.kindConverter;
    final ArrivalKind error;
    error = value.collisionDetection;
    // getClass() here only forces a non-null converter field. The stored number is the enum's
    // value field, so a null collisionDetection or weightStation throws NullPointerException.
    value_.getClass();
    statement.bindLong(8, error.value);
    final TerrainConverter temp;
    temp = database.statusConverter;
    final EventKind streamToGreen;
    streamToGreen = value.weightStation;
    temp.getClass();
    statement.bindLong(9, streamToGreen.value);
  }
}
