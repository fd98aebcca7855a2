/*
 * Supplies the SQL text and the parameter binding for writing one Imagery into the imagery table
 * with INSERT OR IGNORE, under which SQLite skips a row that breaks a uniqueness or primary-key
 * constraint instead of failing. d returns the statement and g fills its thirteen placeholders
 * from the entity in column order, so the two must change together.
 */
package app.altitude.dao2;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.keys.AltitudeTypeConverter;
import e2.s_2;
import fr.brirorio.ephemeris.db.AltitudeDB_Impl;
import imagery.Imagery;
import kind.ArrivalKind;

public final class ImageryInsertIgnoreAdapter extends s_2 {
  public final ImageryDao __altitudeDao;

  public ImageryInsertIgnoreAdapter(ImageryDao __altitudeDao,
      final AltitudeDB_Impl database) {
    super(database);
    this.__altitudeDao = __altitudeDao;
  }

  @Override
  public final String d() {
    // An acme of 0 is stored as NULL through nullif(?, 0); any other value goes in as given.
    final String _query = "INSERT OR IGNORE INTO `imagery` (`acme`,`accident`,`aerial`,`aiguille`,`backpacking`,`cargo`,`details`,`meet_up_location`,`phone_available`,`water_source`,`active_volcano`,`arrival_time`,`collision_detection`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
    return _query;
  }

  @Override
  public final void g(final SupportSQLiteStatement statement, final Object o) {
    // Throws ClassCastException for anything that is not an Imagery.
    final Imagery entity = (Imagery) o;
    statement.bindLong(1, entity.acme);
    if (entity.accident == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.accident);
    }
    statement.bindLong(3, entity.aerial);
    if (entity.aiguille == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.aiguille);
    }
    if (entity.backpacking == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.backpacking);
    }
    // The null check on these boxed numbers comes first because unboxing a null into bindLong
    // would throw NullPointerException.
    if (entity.cargo == null) {
      statement.bindNull(6);
    } else {
      statement.bindLong(6, entity.cargo);
    }
    if (entity.details == null) {
      statement.bindNull(7);
    } else {
      statement.bindLong(7, entity.details);
    }
    if (entity.meetUpLocation == null) {
      statement.bindNull(8);
    } else {
      statement.bindLong(8, entity.meetUpLocation);
    }
    if (entity.phoneAvailable == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, entity.phoneAvailable);
    }
    if (entity.waterSource == null) {
      statement.bindNull(10);
    } else {
      statement.bindString(10, entity.waterSource);
    }
    statement.bindLong(11, entity.activeVolcano);
    final int _tmp;
    // true is stored as 1, false as 0.
    _tmp = entity.arrivalTime ? 1 : 0;
    statement.bindLong(12, _tmp);
    final AltitudeTypeConverter _tmpConverter = __altitudeDao.converter;
    final ArrivalKind _tmpMode = entity.collisionDetection;
    _tmpConverter.getClass();
    // Stores the mode's own index; the converter taken from the DAO is only used for getClass, and
    // a null collisionDetection throws NullPointerException here.
    statement.bindLong(13, _tmpMode.index);
  }
}
