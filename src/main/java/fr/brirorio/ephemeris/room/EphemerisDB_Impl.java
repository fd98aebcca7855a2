/*
 * Concrete Room database with a single place table. The anonymous open callback holds the create
 * SQL, a method that drops place, methods that pass the database to each entry of the inherited
 * list h, and a validator that compares the live place table with the expected columns and index.
 * The invalidation tracker watches only place, and the place DAO is created lazily on first
 * request.
 */
package fr.brirorio.ephemeris.room;

import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import e2.b0_2;
import e2.p_2;
import e2.z_2;

import g2.g_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import places.PlaceDao;
import places.PlaceDao_Impl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EphemerisDB_Impl extends EphemerisDB {
  // Volatile, so the lazily built DAO is seen fully built by threads that skip the lock.
  public volatile PlaceDao _placeDao;

  @Override
  public SupportSQLiteOpenHelper h(p_2 configuration) {
    final b0_2 _openCallback = new b0_2(configuration, new b0_2.a_2(1) {
      @Override
      public void a(SupportSQLiteDatabase _db) {
        // _id is the autoincrement primary key, and altitude is the only nullable column; every
        // other column is NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `place` (`name` TEXT NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `altitude` REAL, `bk` INTEGER NOT NULL, `time` INTEGER NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_place_name` ON `place` (`name`)");
        // The master row with id 42 stores the identity hash, which is the same string passed as
        // the first hash argument to the open callback below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '012628f56a14917f1cf20539c06d41f1')");
      }

      @Override
      public void b(SupportSQLiteDatabase _db) {
        // The table is dropped first, then every entry in h gets b with the database; h may be
        // null, hence the check.
        _db.execSQL("DROP TABLE IF EXISTS `place`");
        if (EphemerisDB_Impl.this.h != null) {
          // The size is read once and entries are called in list order.
          for (int _i = 0, _size = EphemerisDB_Impl.this.h.size(); _i < _size; _i++) {
            ((z_2.b_2) EphemerisDB_Impl.this.h.get(_i)).b(_db);
          }
        }
      }

      @Override
      public void c(SupportSQLiteDatabase _db) {
        // Calls a on every entry in h, in list order, skipping the loop when h is null.
        if (EphemerisDB_Impl.this.h != null) {
          for (int _i = 0, _size = EphemerisDB_Impl.this.h.size(); _i < _size; _i++) {
            ((z_2.b_2) EphemerisDB_Impl.this.h.get(_i)).a(_db);
          }
        }
      }

      @Override
      public void d(SupportSQLiteDatabase _db) {
        // The database is stored in field a before t runs and before any entry in h is called, so
        // code reached from either already sees it stored.
        EphemerisDB_Impl.this.a = _db;
        EphemerisDB_Impl.this.t(_db);
        if (EphemerisDB_Impl.this.h != null) {
          for (int _i = 0, _size = EphemerisDB_Impl.this.h.size(); _i < _size; _i++) {
            ((z_2.b_2) EphemerisDB_Impl.this.h.get(_i)).c(_db);
          }
        }
      }

      @Override
      public void e(SupportSQLiteDatabase _db) {
      }

      @Override
      public void f(SupportSQLiteDatabase _db) {
        g2.c_2.a(_db);
      }

      @Override
      public b0_2.b_2 g(SupportSQLiteDatabase _db) {
        // Expected layout of place: the third argument matches NOT NULL in the create SQL (false
        // only for altitude), and the fourth is 1 only for _id, the primary-key column.
        final HashMap _columnsPlace = new HashMap<>(7);
        _columnsPlace.put("name", new g_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsPlace.put("lat", new g_2.a_2("lat", "REAL", true, 0, null, 1));
        _columnsPlace.put("lng", new g_2.a_2("lng", "REAL", true, 0, null, 1));
        _columnsPlace.put("altitude", new g_2.a_2("altitude", "REAL", false, 0, null, 1));
        _columnsPlace.put("bk", new g_2.a_2("bk", "INTEGER", true, 0, null, 1));
        _columnsPlace.put("time", new g_2.a_2("time", "INTEGER", true, 0, null, 1));
        _columnsPlace.put("_id", new g_2.a_2("_id", "INTEGER", true, 1, null, 1));
        final HashSet _foreignKeysPlace = new HashSet<>(0);
        final HashSet _indicesPlace = new HashSet<>(1);
        // Mirrors index_place_name from the create SQL: not unique, on name ascending.
        _indicesPlace.add(new g_2.d_2("index_place_name", false, Arrays.asList("name"), Arrays.asList("ASC")));
        final g_2 _infoPlace = new g_2("place", _columnsPlace, _foreignKeysPlace, _indicesPlace);
        // Reads the live table's layout, so any difference in columns, foreign keys or indices
        // makes the comparison below fail.
        final g_2 _existingPlace = g_2.a(_db, "place");
        // On a mismatch the result carries false and a message with both layouts; a place table
        // lacking altitude, for example, prints the expected seven columns against the six found.
        if (! _infoPlace.equals(_existingPlace)) {
          return new b0_2.b_2(false, "place(fr.brirorio.ephemeris.room.Place).\n"
                  + " Expected:\n" + _infoPlace + "\n"
                  + " Found:\n" + _existingPlace);
        }
        return new b0_2.b_2(true, null);
      }
    }, "012628f56a14917f1cf20539c06d41f1", "b4468f31fd20b085309b8a5f2c82bb1c");
    // The helper configuration combines the context and database name taken from the configuration
    // with this open callback, and the factory in the configuration then builds the helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.b)
        .name(configuration.c)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.a.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker g() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views exist, so only place is observed, and any write to it notifies its
    // observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "place");
  }

  @Override
  public Map o() {
    final HashMap _typeConvertersMap = new HashMap<>();
    // Unlike the altitude database, this entry takes its list from PlaceDao_Impl rather than using
    // an empty list.
    _typeConvertersMap.put(PlaceDao.class, PlaceDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set n() {
    return new HashSet<>();
  }

  @Override
  public List j(Map autoMigrationSpecsMap) {
    // The array is empty, so the list has no entries and the map argument is never read.
    return Arrays.asList(new f2.a_2[0]);
  }

  @Override
  public PlaceDao dao() {
    // Double-checked lazy creation: the re-check under the lock keeps two threads that both saw
    // null from each building a PlaceDao_Impl.
    if (_placeDao != null) {
      return _placeDao;
    } else {
      synchronized(this) {
        if(_placeDao == null) {
          _placeDao = new PlaceDao_Impl(this);
        }
        return _placeDao;
      }
    }
  }
}
