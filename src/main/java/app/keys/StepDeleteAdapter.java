/*
 * Deletes one steps row per Step entity, matching on the entity's acme, which bind places at
 * position 1. Passing a non-Step entity throws ClassCastException in bind.
 */
package app.keys;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

import step.Step;

public final class StepDeleteAdapter extends EntityDeletionOrUpdateAdapter {
  public StepDeleteAdapter(AltitudeDB_Impl __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `steps` WHERE `acme` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object entity) {
    statement.bindLong(1, ((Step)entity).acme);
  }
}
