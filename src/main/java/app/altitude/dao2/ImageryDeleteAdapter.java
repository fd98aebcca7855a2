/*
 * Deletes one imagery row per entity, matched on acme: d supplies the SQL and g binds the entity's
 * acme to its only parameter.
 */
package app.altitude.dao2;

import androidx.sqlite.db.SupportSQLiteStatement;

import e2.r_2;
import fr.brirorio.ephemeris.db.AltitudeDB_Impl;
import imagery.Imagery;

public final class ImageryDeleteAdapter extends r_2 {
  public ImageryDeleteAdapter(final AltitudeDB_Impl database) {
    super(database);
  }

  @Override
  public final String d() {
    final String _query = "DELETE FROM `imagery` WHERE `acme` = ?";
    return _query;
  }

  @Override
  public final void g(final SupportSQLiteStatement statement, final Object o) {
    statement.bindLong(1, ((Imagery) o).acme);
  }
}
