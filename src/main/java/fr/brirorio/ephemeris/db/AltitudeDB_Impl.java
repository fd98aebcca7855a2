/*
 * Concrete Room database for the altitude data. It builds the SQLite open helper around an
 * AltitudeSchema delegate, which receives this object and reaches the inherited list h, field a
 * and method t through the static accessors. It registers fifteen tables with the invalidation
 * tracker, maps each of the fifteen DAO classes to an empty converter list, and lazily creates the
 * altitude DAO on first request.
 */
package fr.brirorio.ephemeris.db;

import app.accuracy2.AccuracyDaoImpl;

import app.altitude.db.AltitudeDao;
import app.altitude.db.BugDao;
import app.altitude.db.GravityDao;

import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.altitude.dao2.BacktrackingDao;
import app.altitude.dao2.ImageryDao;
import app.altitude.dao2.MonumentDao_Impl;

import e2.b0_2;
import e2.p_2;

import app.db.fair.FairDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.keys.CourierDao;
import app.keys.StepDao;

import app.locator.AttributeDao;

import db.altitude.MapDao;

import mountain.MountainDao;

import nationwide.NationwideDao;

import schema.AltitudeSchema;

import trail.dao.TrailDaoImpl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AltitudeDB_Impl extends AltitudeDB {
  // Each DAO field is volatile, so the double-checked lazy creation publishes a fully built DAO to
  // threads that read it without taking the lock.
  public volatile BacktrackingDao _backtrackingDao;
  public volatile MonumentDao_Impl _monumentDao;
  public volatile NationwideDao _nationwideDao;
  public volatile AttributeDao _attributeDao;
  public volatile BugDao _bugDao;
  public volatile FairDaoImpl _fairDao;
  public volatile MapDao _mapDao;
  public volatile AltitudeDao _altitudeDao;
  public volatile MountainDao _mountainDao;
  public volatile GravityDao _gravityDao;
  public volatile TrailDaoImpl _trailDao;
  public volatile StepDao _stepDao;
  public volatile CourierDao _courierDao;
  public volatile ImageryDao _imageryDao;
  public volatile AccuracyDaoImpl _accuracyDao;

  // Accessors for the schema delegate, which lives outside this class.
  public static List getCallbacks(AltitudeDB_Impl impl) {
    // Every list accessor in this group returns the same inherited list h; only their names
    // differ.
    return impl.h;
  }

  public static List getCallbackList(AltitudeDB_Impl impl) {
    return impl.h;
  }

  public static List getRegisteredCallbacks(AltitudeDB_Impl impl) {
    return impl.h;
  }

  public static List getDatabaseCallbacks(AltitudeDB_Impl impl) {
    return impl.h;
  }

  public static List getRoomCallbacks(AltitudeDB_Impl impl) {
    return impl.h;
  }

  // Lets the schema delegate run the inherited t on an opened database, which it cannot call
  // directly from outside this class.
  public static void initInvalidationTracker(AltitudeDB_Impl impl, SupportSQLiteDatabase database) {
    impl.t(database);
  }

  public static List getListeners(AltitudeDB_Impl impl) {
    return impl.h;
  }

  public static List getListenerList(AltitudeDB_Impl impl) {
    return impl.h;
  }

  public static List getRegisteredListeners(AltitudeDB_Impl impl) {
    return impl.h;
  }

  // Stores the opened database in the inherited field a; EphemerisDB_Impl sets the same field
  // before calling t, so the delegate is expected to keep that order.
  public static void setDatabase(AltitudeDB_Impl impl, SupportSQLiteDatabase database) {
    impl.a = database;
  }

  public static List getDatabaseListeners(AltitudeDB_Impl impl) {
    return impl.h;
  }

  @Override
  public final SupportSQLiteOpenHelper h(p_2 configuration) {
    // The two hash strings are passed to the open callback unchanged together with the schema
    // delegate.
    final b0_2 _openCallback = new b0_2(configuration, new AltitudeSchema(this), "54cb21564203e4ea30c4c045a9d3ddce", "630af3d29c676119adf120ecfc05ad71");
    // The helper configuration combines the context and database name taken from the configuration
    // with the open callback, and the factory in the configuration then builds the helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.b)
        .name(configuration.c)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.a.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker g() {
    // No shadow tables or views exist, so both maps are empty; the tracker watches the fifteen
    // named tables, and a write to any of them notifies observers of that table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "altitude", "mountain", "gravity", "trail", "steps", "couriers",
        "imagery", "accuracy", "backtracking", "monument", "nationwide", "attribute", "bugs", "fair", "map");
  }

  @Override
  public final Map o() {
    // Each DAO class maps to an empty list, meaning none of the fifteen needs type converters
    // supplied.
    final HashMap _typeConvertersMap = new HashMap<>();
    _typeConvertersMap.put(AltitudeDao.class, Collections.emptyList());
    _typeConvertersMap.put(MountainDao.class, Collections.emptyList());
    _typeConvertersMap.put(GravityDao.class, Collections.emptyList());
    _typeConvertersMap.put(TrailDaoImpl.class, Collections.emptyList());
    _typeConvertersMap.put(StepDao.class, Collections.emptyList());
    _typeConvertersMap.put(CourierDao.class, Collections.emptyList());
    _typeConvertersMap.put(ImageryDao.class, Collections.emptyList());
    _typeConvertersMap.put(AccuracyDaoImpl.class, Collections.emptyList());
    _typeConvertersMap.put(BacktrackingDao.class, Collections.emptyList());
    _typeConvertersMap.put(MonumentDao_Impl.class, Collections.emptyList());
    _typeConvertersMap.put(NationwideDao.class, Collections.emptyList());
    _typeConvertersMap.put(AttributeDao.class, Collections.emptyList());
    _typeConvertersMap.put(BugDao.class, Collections.emptyList());
    _typeConvertersMap.put(FairDaoImpl.class, Collections.emptyList());
    _typeConvertersMap.put(MapDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set n() {
    return new HashSet<>();
  }

  @Override
  public final List j(Map autoMigrationSpecsMap) {
    // The array is empty, so the returned list has no entries and the map argument is never read.
    return Arrays.asList(new f2.a_2[0]);
  }

  @Override
  public final AltitudeDao getAltitudeDao() {
    // Double-checked lazy creation: the unlocked read serves the usual case, and the re-check
    // under the lock stops two threads that both saw null from each building a DAO.
    if (_altitudeDao != null) {
      return _altitudeDao;
    } else {
      synchronized(this) {
        if(_altitudeDao == null) {
          _altitudeDao = new AltitudeDao(this);
        }
        return _altitudeDao;
      }
    }
  }
}
