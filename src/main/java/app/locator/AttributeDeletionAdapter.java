/*
 * Supplies the SQL and the binding for deleting one attribute row by acme. Only the record's acme
 * is bound, so its other fields have no effect on which row goes.
 */
package app.locator;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.attributes.AttributeRecord;

import e2.r_2;

import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

public final class AttributeDeletionAdapter extends r_2 {

  public AttributeDeletionAdapter(AltitudeDB_Impl database) {
    super(database);
  }

  // SQL of this statement
  @Override
  public final String d() {
    return "DELETE FROM `attribute` WHERE `acme` = ?";
  }

  // binds the record to the statement
  @Override
  public final void g(SupportSQLiteStatement statement, Object o) {
    statement.bindLong(1, ((AttributeRecord) o).acme);
  }
}
