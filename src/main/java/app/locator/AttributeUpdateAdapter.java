/*
 * Supplies the UPDATE statement that rewrites all eight columns of an attribute row matched by
 * acme, and binds an AttributeRecord's fields to it in column order.
 */
package app.locator;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.attributes.AttributeRecord;
import app.levels.ArrivalKind;

import e2.r_2;

import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

public final class AttributeUpdateAdapter extends r_2 {

  public final AttributeDao dao;

  public AttributeUpdateAdapter(AttributeDao dao, AltitudeDB_Impl database) {
    super(database);
    this.dao = dao;
  }

  // SQL of this statement
  @Override
  public final String d() {
    // OR ABORT makes a constraint violation fail this statement and undo its own changes, instead
    // of skipping or replacing rows.
    return "UPDATE OR ABORT `attribute` SET `acme` = ?,`valley` = ?,`accident` = ?,`aerial` = ?,`active_volcano` = ?,`aiguille` = ?,`arrival_time` = ?,`collision_detection` = ? WHERE `acme` = ?";
  }

  // binds the record to the statement
  @Override
  public final void g(SupportSQLiteStatement statement, Object o) {
    final AttributeRecord value = (AttributeRecord) o;
    statement.bindLong(1, value.acme);
    statement.bindLong(2, value.valley);
    // Nullable text fields bind NULL explicitly rather than passing null to bindString.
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
    final int _tmp;
    // The boolean is stored as 1 or 0, which the DAO reads back with a nonzero test.
    _tmp = value.arrivalTime ? 1 : 0;
    statement.bindLong(7, _tmp);
    final ArrivalKind value_1 = value.collisionDetection;
    // collisionDetection must not be null, since reading .code from null throws
    // NullPointerException.
    statement.bindLong(8, value_1.code);
    // Parameter 9 is the WHERE key. It binds the same acme as parameter 1, so the row keeps its
    // key value.
    statement.bindLong(9, value.acme);
  }
}
