/*
 * Supplies the INSERT OR REPLACE statement for AttributeRecord and binds the record's eight fields
 * in column order. When the new row clashes on a unique column, SQLite deletes the old row and
 * stores the new one.
 */
package app.locator;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.attributes.AttributeRecord;
import app.levels.ArrivalKind;

import e2.s_2;

import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

public final class InsertReplaceAdapter extends s_2 {

  public final AttributeDao dao;

  public InsertReplaceAdapter(AttributeDao dao, AltitudeDB_Impl database) {
    super(database);
    this.dao = dao;
  }

  // SQL of this statement
  @Override
  public final String d() {
    // nullif(?, 0) binds NULL for an acme of 0. A record with acme 0 therefore never replaces a
    // row keyed 0, and for an INTEGER PRIMARY KEY column it gets a newly assigned rowid.
    return "INSERT OR REPLACE INTO `attribute` (`acme`,`valley`,`accident`,`aerial`,`active_volcano`,`aiguille`,`arrival_time`,`collision_detection`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
  }

  // binds the record to the statement
  @Override
  public final void g(SupportSQLiteStatement statement, Object o) {
    final AttributeRecord value = (AttributeRecord) o;
    statement.bindLong(1, value.acme);
    statement.bindLong(2, value.valley);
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
    _tmp = value.arrivalTime ? 1 : 0;
    // Stored as 1 or 0, matching the nonzero test on read.
    statement.bindLong(7, _tmp);
    final ArrivalKind value_1 = value.collisionDetection;
    statement.bindLong(8, value_1.code);
  }
}
