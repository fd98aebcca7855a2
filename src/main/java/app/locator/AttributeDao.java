/*
 * Stores and reads AttributeRecord rows of the attribute table through an AltitudeDB_Impl
 * database. Writes go through adapter and statement objects that the constructor builds once.
 * Reads build a fresh query, walk its Cursor and map each row to an AttributeRecord: arrival_time
 * becomes a boolean and collision_detection becomes an ArrivalKind through
 * AltitudeTypeConverter.fromCode. Each insert, update and delete method calls database.d() before
 * database.e(), then runs its statement. It reaches database.A() only if the statement succeeds
 * and calls database.i() in a finally block. Single-row finders return null when nothing matches,
 * and list finders return an empty list.
 */
package app.locator;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.attributes.AttributeRecord;
import app.db.fair.FairDaoBase;
import app.keys.AltitudeTypeConverter;
import app.levels.ArrivalKind;
import app.model.BacktrackingEntity;
import app.model.Element;

import e2.c0_2;
import e2.z_2;

import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

import g2.b_2;
import g2.c_2;
import g2.f_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends FairDaoBase, whose findOneTransactional is wrapped further down in the same e()/A()/i()
 * bracket that the writes use.
 */
public final class AttributeDao extends FairDaoBase {

  public final AltitudeTypeConverter converter = new AltitudeTypeConverter();

  /**
   * The one database used by every method here; the constructor also hands it to each adapter and
   * statement holder.
   */
  public final z_2 database;

  /**
   * Backs both insertIgnoreAndGetId and insertIgnoreAll.
   */
  public final InsertIgnoreAdapter insertIgnoreAdapter;

  /**
   * Backs insertReplaceAndGetId.
   */
  public final InsertReplaceAdapter insertReplaceAdapter;

  /**
   * Backs update; its WHERE clause matches on the record's acme.
   */
  public final AttributeUpdateAdapter updateAdapter;

  /**
   * Holds "DELETE FROM attribute WHERE active_volcano < ?". deleteByAcme takes a statement from it
   * with a(), binds its argument as the single parameter, and passes the statement back with f().
   */
  public final DeleteBeforeVolcanoStatement deleteVolcanoStatement;

  /**
   * Holds the delete that removes only rows with arrival_time = 1 below a given active_volcano;
   * used by deleteArrivedBeforeVolcano.
   */
  public final DeleteArrivedBeforeVolcanoStatement deleteArrivedStatement;

  /**
   * Builds the statement holders once against the same database. The insert and update adapters
   * also receive this DAO.
   */
  public AttributeDao(AltitudeDB_Impl database) {
    this.database = database;
    this.insertIgnoreAdapter = new InsertIgnoreAdapter(this, database);
    this.insertReplaceAdapter = new InsertReplaceAdapter(this, database);
    new AttributeDeletionAdapter(database);
    this.updateAdapter = new AttributeUpdateAdapter(this, database);
    new DeleteByIdStatement(database);
    new DeleteByAiguilleStatement(database);
    this.deleteVolcanoStatement = new DeleteBeforeVolcanoStatement(database);
    new DeleteByVolcanoStatement(database);
    new DeleteAllStatement(database);
    this.deleteArrivedStatement = new DeleteArrivedBeforeVolcanoStatement(database);
  }

  /**
   * Casts to AttributeRecord before touching the database, so any other BacktrackingEntity throws
   * ClassCastException and nothing is written. Because the SQL is INSERT OR REPLACE, a row that
   * clashes on a unique column is removed and the new one stored in its place. The value returned
   * is whatever insertReplaceAdapter.i gives for the record.
   */
  @Override
  public long insertReplaceAndGetId(BacktrackingEntity entity) {
    final AttributeRecord attributeRecord = (AttributeRecord) entity;
    database.d();
    database.e();
    try {
      long _result = insertReplaceAdapter.i(attributeRecord);
      database.A();
      return _result;
    } finally {
      database.i();
    }
  }

  /**
   * Sets arrival_time on every row whose acme appears in the list and returns the number of rows
   * changed. The IN list is sized at run time from the list's length, so each call compiles its
   * own SQL string instead of reusing a held statement.
   */
  @Override
  public int updateArrivalTimes(ArrayList with) {
    database.d();
    final StringBuilder _stringBuilder = f_2.b();
    _stringBuilder.append("UPDATE attribute SET arrival_time = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE acme in (");
    final int _inputSize = with.size();
    f_2.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = database.f(_sql);
    int _argIndex = 1;
    // Parameter 1 is the value written to arrival_time and is the constant 1 here, so every
    // matched row later reads back with arrivalTime true.
    _stmt.bindLong(_argIndex, 1);
    _argIndex = 2;
    // Ids start at parameter 2 because parameter 1 holds the new value. For the list [4, 7, 9] the
    // bindings are 1, 4, 7, 9. A null element binds NULL, which matches no row under IN.
    for (Long _item : (ArrayList<Long>) with) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    database.e();
    try {
      final int _result = _stmt.executeUpdateDelete();
      database.A();
      return _result;
    } finally {
      database.i();
    }
  }

  /**
   * Deletes rows whose active_volcano is strictly below the argument and returns how many went.
   * Example: with rows at active_volcano 5, 10 and 15, an argument of 10 deletes only the row at
   * 5, because 10 < 10 is false.
   */
  @Override
  public int deleteByAcme(final long entity) {
    database.d();
    final SupportSQLiteStatement _stmt = deleteVolcanoStatement.a();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, entity);
    database.e();
    try {
      final int _result = _stmt.executeUpdateDelete();
      database.A();
      return _result;
    } finally {
      database.i();
      // Runs in finally after i(), so the statement taken with a() above is passed back to its
      // holder even when the delete throws.
      deleteVolcanoStatement.f(_stmt);
    }
  }

  /**
   * Same shape as insertReplaceAndGetId, but INSERT OR IGNORE leaves an existing clashing row
   * untouched and skips the new one instead of raising an error.
   */
  @Override
  public long insertIgnoreAndGetId(BacktrackingEntity entity) {
    final AttributeRecord attributeRecord = (AttributeRecord) entity;
    database.d();
    database.e();
    try {
      long _result = insertIgnoreAdapter.i(attributeRecord);
      database.A();
      return _result;
    } finally {
      database.i();
    }
  }

  /**
   * Returns the row whose aerial is nearest aerialAlt, or null for an empty table. Example: for
   * rows with aerial 100, 180 and 260 and aerialAlt 200, the distances are 100, 20 and 60, so the
   * row at 180 is returned. Equal distances are left in no defined order by the query.
   */
  @Override
  public BacktrackingEntity findClosestByAerial(long aerialAlt) {
    final String _sql = "SELECT * FROM attribute ORDER BY ABS(aerial - ?) ASC LIMIT 1";
    final c0_2 _statement = c0_2.a(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, aerialAlt);
    database.d();
    final Cursor _cursor = c_2.b(database, _statement, false, null);
    try {
      // Each column index is resolved by name once per query, so the mapping below does not depend
      // on the column order that SELECT * yields.
      final int _cursorIndexOfAcme = b_2.e(_cursor, "acme");
      final int _cursorIndexOfValley = b_2.e(_cursor, "valley");
      final int _cursorIndexOfAccident = b_2.e(_cursor, "accident");
      final int _cursorIndexOfAerial = b_2.e(_cursor, "aerial");
      final int _cursorIndexOfActiveVolcano = b_2.e(_cursor, "active_volcano");
      final int _cursorIndexOfAiguille = b_2.e(_cursor, "aiguille");
      final int _cursorIndexOfArrivalTime = b_2.e(_cursor, "arrival_time");
      final int _cursorIndexOfCollisionDetection = b_2.e(_cursor, "collision_detection");
      final AttributeRecord _result;
      // LIMIT 1 leaves at most one row, so only the first is read; an empty cursor gives null.
      if (_cursor.moveToFirst()) {
        final long _tmpAcme;
        _tmpAcme = _cursor.getLong(_cursorIndexOfAcme);
        final int _tmpValley;
        _tmpValley = _cursor.getInt(_cursorIndexOfValley);
        final String _tmpAccident;
        // accident and aiguille are nullable text columns, so NULL is tested before getString.
        if (_cursor.isNull(_cursorIndexOfAccident)) {
          _tmpAccident = null;
        } else {
          _tmpAccident = _cursor.getString(_cursorIndexOfAccident);
        }
        final long _tmpAerial;
        _tmpAerial = _cursor.getLong(_cursorIndexOfAerial);
        final long _tmpActiveVolcano;
        _tmpActiveVolcano = _cursor.getLong(_cursorIndexOfActiveVolcano);
        final String _tmpAiguille;
        if (_cursor.isNull(_cursorIndexOfAiguille)) {
          _tmpAiguille = null;
        } else {
          _tmpAiguille = _cursor.getString(_cursorIndexOfAiguille);
        }
        final boolean _tmpArrivalTime;
        final int _tmp;
        // arrival_time is stored as an integer; any nonzero value maps to true and 0 maps to
        // false.
        _tmp = _cursor.getInt(_cursorIndexOfArrivalTime);
        _tmpArrivalTime = _tmp != 0;
        final ArrivalKind _tmpCollisionDetection;
        final int _tmp_1;
        // collision_detection holds the ArrivalKind code that the adapters bind as parameter 8;
        // fromCode turns it back into the enum.
        _tmp_1 = _cursor.getInt(_cursorIndexOfCollisionDetection);
        _tmpCollisionDetection = AltitudeTypeConverter.fromCode(_tmp_1);
        _result =
            new AttributeRecord(_tmpAcme,_tmpValley,_tmpAccident,_tmpAerial,_tmpActiveVolcano,_tmpAiguille,_tmpArrivalTime,_tmpCollisionDetection);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and _statement.release() is called in finally, so both happen even if
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Rewrites all columns of the row whose acme equals the record's acme. Any Element that is not
   * an AttributeRecord throws ClassCastException before the database is touched. The value
   * returned is whatever updateAdapter.h gives.
   */
  @Override
  public int update(Element element) {
    final AttributeRecord attributeRecord = (AttributeRecord) (Object) element;
    database.d();
    database.e();
    try {
      final int _result = updateAdapter.h(attributeRecord);
      database.A();
      return _result;
    } finally {
      database.i();
    }
  }

  /**
   * Returns findTopByVolcano(1): a list with at most one record, the one with the highest
   * active_volcano.
   */
  @Override
  public List findFirstByVolcano(int limit, String accident) {
    return findTopByVolcano(1);
  }

  /**
   * Reads the row with this acme, mapped the same way as in findClosestByAerial, or returns null
   * when none exists. IN with one placeholder behaves as acme = ?.
   */
  @Override
  public BacktrackingEntity findByAcme(long acme) {
    final String _sql = "SELECT * FROM attribute WHERE acme IN (?)";
    final c0_2 _statement = c0_2.a(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, acme);
    database.d();
    final Cursor _cursor = c_2.b(database, _statement, false, null);
    try {
      final int _cursorIndexOfAcme = b_2.e(_cursor, "acme");
      final int _cursorIndexOfValley = b_2.e(_cursor, "valley");
      final int _cursorIndexOfAccident = b_2.e(_cursor, "accident");
      final int _cursorIndexOfAerial = b_2.e(_cursor, "aerial");
      final int _cursorIndexOfActiveVolcano = b_2.e(_cursor, "active_volcano");
      final int _cursorIndexOfAiguille = b_2.e(_cursor, "aiguille");
      final int _cursorIndexOfArrivalTime = b_2.e(_cursor, "arrival_time");
      final int _cursorIndexOfCollisionDetection = b_2.e(_cursor, "collision_detection");
      final AttributeRecord _result;
      if (_cursor.moveToFirst()) {
        final long _tmpAcme;
        _tmpAcme = _cursor.getLong(_cursorIndexOfAcme);
        final int _tmpValley;
        _tmpValley = _cursor.getInt(_cursorIndexOfValley);
        final String _tmpAccident;
        if (_cursor.isNull(_cursorIndexOfAccident)) {
          _tmpAccident = null;
        } else {
          _tmpAccident = _cursor.getString(_cursorIndexOfAccident);
        }
        final long _tmpAerial;
        _tmpAerial = _cursor.getLong(_cursorIndexOfAerial);
        final long _tmpActiveVolcano;
        _tmpActiveVolcano = _cursor.getLong(_cursorIndexOfActiveVolcano);
        final String _tmpAiguille;
        if (_cursor.isNull(_cursorIndexOfAiguille)) {
          _tmpAiguille = null;
        } else {
          _tmpAiguille = _cursor.getString(_cursorIndexOfAiguille);
        }
        final boolean _tmpArrivalTime;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfArrivalTime);
        _tmpArrivalTime = _tmp != 0;
        final ArrivalKind _tmpCollisionDetection;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCollisionDetection);
        _tmpCollisionDetection = AltitudeTypeConverter.fromCode(_tmp_1);
        _result =
            new AttributeRecord(_tmpAcme,_tmpValley,_tmpAccident,_tmpAerial,_tmpActiveVolcano,_tmpAiguille,_tmpArrivalTime,_tmpCollisionDetection);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns up to limit records, highest active_volcano first. For example, limit 2 over rows at
   * 3, 9 and 6 gives the rows at 9 and then 6. In SQLite a negative LIMIT means no limit, so -1
   * returns every row.
   */
  @Override
  public List findTopByVolcano(int limit) {
    final String _sql = "SELECT * FROM attribute ORDER BY active_volcano DESC LIMIT ?";
    final c0_2 _statement = c0_2.a(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    database.d();
    final Cursor _cursor = c_2.b(database, _statement, false, null);
    try {
      final int _cursorIndexOfAcme = b_2.e(_cursor, "acme");
      final int _cursorIndexOfValley = b_2.e(_cursor, "valley");
      final int _cursorIndexOfAccident = b_2.e(_cursor, "accident");
      final int _cursorIndexOfAerial = b_2.e(_cursor, "aerial");
      final int _cursorIndexOfActiveVolcano = b_2.e(_cursor, "active_volcano");
      final int _cursorIndexOfAiguille = b_2.e(_cursor, "aiguille");
      final int _cursorIndexOfArrivalTime = b_2.e(_cursor, "arrival_time");
      final int _cursorIndexOfCollisionDetection = b_2.e(_cursor, "collision_detection");
      // Sized from the cursor's row count, so the list needs no regrowth while filling.
      final ArrayList<AttributeRecord> _result = new ArrayList<AttributeRecord>(_cursor.getCount());
      // A fresh cursor sits before the first row, so moveToNext visits every row once, including
      // the first; an empty result leaves the list empty.
      while (_cursor.moveToNext()) {
        final AttributeRecord _item;
        final long _tmpAcme;
        _tmpAcme = _cursor.getLong(_cursorIndexOfAcme);
        final int _tmpValley;
        _tmpValley = _cursor.getInt(_cursorIndexOfValley);
        final String _tmpAccident;
        if (_cursor.isNull(_cursorIndexOfAccident)) {
          _tmpAccident = null;
        } else {
          _tmpAccident = _cursor.getString(_cursorIndexOfAccident);
        }
        final long _tmpAerial;
        _tmpAerial = _cursor.getLong(_cursorIndexOfAerial);
        final long _tmpActiveVolcano;
        _tmpActiveVolcano = _cursor.getLong(_cursorIndexOfActiveVolcano);
        final String _tmpAiguille;
        if (_cursor.isNull(_cursorIndexOfAiguille)) {
          _tmpAiguille = null;
        } else {
          _tmpAiguille = _cursor.getString(_cursorIndexOfAiguille);
        }
        final boolean _tmpArrivalTime;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfArrivalTime);
        _tmpArrivalTime = _tmp != 0;
        final ArrivalKind _tmpCollisionDetection;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCollisionDetection);
        _tmpCollisionDetection = AltitudeTypeConverter.fromCode(_tmp_1);
        _item =
            new AttributeRecord(_tmpAcme,_tmpValley,_tmpAccident,_tmpAerial,_tmpActiveVolcano,_tmpAiguille,_tmpArrivalTime,_tmpCollisionDetection);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Passes the whole list to insertIgnoreAdapter.j inside one e()/A()/i() bracket rather than one
   * bracket per element, and returns the list that j produces.
   */
  @Override
  public List insertIgnoreAll(final List entities) {
    database.d();
    database.e();
    try {
      List _result = insertIgnoreAdapter.j(entities);
      database.A();
      return _result;
    } finally {
      database.i();
    }
  }

  /**
   * Returns up to limit rows whose arrival_time is 0, highest active_volcano first. Parameter 1 is
   * fixed at 0 and parameter 2 carries the limit.
   */
  @Override
  public List findArrivedByVolcanoDesc(int limit) {
    final String _sql = "SELECT * FROM attribute WHERE arrival_time = ? ORDER BY active_volcano DESC LIMIT ?";
    final c0_2 _statement = c0_2.a(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, 0);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    database.d();
    final Cursor _cursor = c_2.b(database, _statement, false, null);
    try {
      final int _cursorIndexOfAcme = b_2.e(_cursor, "acme");
      final int _cursorIndexOfValley = b_2.e(_cursor, "valley");
      final int _cursorIndexOfAccident = b_2.e(_cursor, "accident");
      final int _cursorIndexOfAerial = b_2.e(_cursor, "aerial");
      final int _cursorIndexOfActiveVolcano = b_2.e(_cursor, "active_volcano");
      final int _cursorIndexOfAiguille = b_2.e(_cursor, "aiguille");
      final int _cursorIndexOfArrivalTime = b_2.e(_cursor, "arrival_time");
      final int _cursorIndexOfCollisionDetection = b_2.e(_cursor, "collision_detection");
      final ArrayList<AttributeRecord> _result = new ArrayList<AttributeRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AttributeRecord _item;
        final long _tmpAcme;
        _tmpAcme = _cursor.getLong(_cursorIndexOfAcme);
        final int _tmpValley;
        _tmpValley = _cursor.getInt(_cursorIndexOfValley);
        final String _tmpAccident;
        if (_cursor.isNull(_cursorIndexOfAccident)) {
          _tmpAccident = null;
        } else {
          _tmpAccident = _cursor.getString(_cursorIndexOfAccident);
        }
        final long _tmpAerial;
        _tmpAerial = _cursor.getLong(_cursorIndexOfAerial);
        final long _tmpActiveVolcano;
        _tmpActiveVolcano = _cursor.getLong(_cursorIndexOfActiveVolcano);
        final String _tmpAiguille;
        if (_cursor.isNull(_cursorIndexOfAiguille)) {
          _tmpAiguille = null;
        } else {
          _tmpAiguille = _cursor.getString(_cursorIndexOfAiguille);
        }
        final boolean _tmpArrivalTime;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfArrivalTime);
        // Every row here passed the arrival_time = 0 filter, so this is false for each one.
        _tmpArrivalTime = _tmp_1 != 0;
        final ArrivalKind _tmpCollisionDetection;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCollisionDetection);
        _tmpCollisionDetection = AltitudeTypeConverter.fromCode(_tmp_2);
        _item =
            new AttributeRecord(_tmpAcme,_tmpValley,_tmpAccident,_tmpAerial,_tmpActiveVolcano,_tmpAiguille,_tmpArrivalTime,_tmpCollisionDetection);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Among rows whose accident equals the argument, returns the one with aerial nearest aerialAlt,
   * or null. A null accident binds NULL, and accident = NULL is never true in SQL, so that call
   * always returns null.
   */
  @Override
  public BacktrackingEntity findClosestByAccident(String accident, long aerialAlt) {
    final String _sql = "SELECT * FROM attribute WHERE accident = ? ORDER BY ABS(aerial - ?) ASC LIMIT 1";
    final c0_2 _statement = c0_2.a(_sql, 2);
    int _argIndex = 1;
    if (accident == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accident);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, aerialAlt);
    database.d();
    final Cursor _cursor = c_2.b(database, _statement, false, null);
    try {
      final int _cursorIndexOfAcme = b_2.e(_cursor, "acme");
      final int _cursorIndexOfValley = b_2.e(_cursor, "valley");
      final int _cursorIndexOfAccident = b_2.e(_cursor, "accident");
      final int _cursorIndexOfAerial = b_2.e(_cursor, "aerial");
      final int _cursorIndexOfActiveVolcano = b_2.e(_cursor, "active_volcano");
      final int _cursorIndexOfAiguille = b_2.e(_cursor, "aiguille");
      final int _cursorIndexOfArrivalTime = b_2.e(_cursor, "arrival_time");
      final int _cursorIndexOfCollisionDetection = b_2.e(_cursor, "collision_detection");
      final AttributeRecord _result;
      if (_cursor.moveToFirst()) {
        final long _tmpAcme;
        _tmpAcme = _cursor.getLong(_cursorIndexOfAcme);
        final int _tmpValley;
        _tmpValley = _cursor.getInt(_cursorIndexOfValley);
        final String _tmpAccident;
        if (_cursor.isNull(_cursorIndexOfAccident)) {
          _tmpAccident = null;
        } else {
          _tmpAccident = _cursor.getString(_cursorIndexOfAccident);
        }
        final long _tmpAerial;
        _tmpAerial = _cursor.getLong(_cursorIndexOfAerial);
        final long _tmpActiveVolcano;
        _tmpActiveVolcano = _cursor.getLong(_cursorIndexOfActiveVolcano);
        final String _tmpAiguille;
        if (_cursor.isNull(_cursorIndexOfAiguille)) {
          _tmpAiguille = null;
        } else {
          _tmpAiguille = _cursor.getString(_cursorIndexOfAiguille);
        }
        final boolean _tmpArrivalTime;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfArrivalTime);
        _tmpArrivalTime = _tmp != 0;
        final ArrivalKind _tmpCollisionDetection;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCollisionDetection);
        _tmpCollisionDetection = AltitudeTypeConverter.fromCode(_tmp_1);
        _result =
            new AttributeRecord(_tmpAcme,_tmpValley,_tmpAccident,_tmpAerial,_tmpActiveVolcano,_tmpAiguille,_tmpArrivalTime,_tmpCollisionDetection);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the FairDaoBase implementation between e() and i(), so whatever it reads or writes shares
   * one bracket. A() is reached only if it returns normally.
   */
  @Override
  public BacktrackingEntity findOneTransactional(String accident, int lastSeen) {
    database.e();
    try {
      BacktrackingEntity _result = super.findOneTransactional(accident, lastSeen);
      database.A();
      return _result;
    } finally {
      database.i();
    }
  }

  /**
   * Deletes rows with arrival_time = 1 and active_volcano below volcano, and returns the count.
   * Example: for rows (arrival_time, active_volcano) of (1, 5), (0, 5) and (1, 20) with volcano
   * 10, only (1, 5) is removed.
   */
  @Override
  public int deleteArrivedBeforeVolcano(long volcano) {
    database.d();
    final SupportSQLiteStatement _stmt = deleteArrivedStatement.a();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, volcano);
    database.e();
    try {
      final int _result = _stmt.executeUpdateDelete();
      database.A();
      return _result;
    } finally {
      database.i();
      // Same pairing as in deleteByAcme: the statement taken with a() goes back through f() in
      // finally.
      deleteArrivedStatement.f(_stmt);
    }
  }

  /**
   * Deletes the rows whose acme is in the list and returns the count. Elements must be Long,
   * because the enhanced for loop casts each one and any other type throws ClassCastException.
   * Binding starts at parameter 1 since the SQL has no other placeholder, and a null element binds
   * NULL, which deletes nothing.
   */
  @Override
  public int deleteAllByAcme(final List entities) {
    database.d();
    final StringBuilder _stringBuilder = f_2.b();
    _stringBuilder.append("DELETE FROM attribute WHERE acme IN (");
    final int _inputSize = entities.size();
    f_2.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = database.f(_sql);
    int _argIndex = 1;
    for (Long _item : (List<Long>) entities) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    database.e();
    try {
      final int _result = _stmt.executeUpdateDelete();
      database.A();
      return _result;
    } finally {
      database.i();
    }
  }
}
