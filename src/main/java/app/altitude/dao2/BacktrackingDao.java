/*
 * Reads and writes rows of the backtracking table as Backtracking objects. The insert, update and
 * delete methods each call __db.d and then __db.e, do their work, call __db.A only when that work
 * returns normally, and call __db.i in a finally block, so i runs on success and on failure alike.
 * Inserts and updates go through adapter objects built once in the constructor; the two
 * list-driven statements build their SQL per call, and two deletes reuse statements held by query
 * objects. Every find method except findLatestByAccidentAndCollision binds its parameters into a
 * c0_2, reads a Cursor, and turns each row into a Backtracking through the same column-by-column
 * mapping.
 */
package app.altitude.dao2;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;

import backtracking.Backtracking;
import app.keys.AltitudeTypeConverter;
import e2.c0_2;
import e2.z_2;
import entity.BacktrackingEntity;
import entity.Element;
import app.db.fair.FairDaoBase;
import fr.brirorio.ephemeris.db.AltitudeDB_Impl;
import g2.b_2;
import g2.c_2;
import g2.f_2;
import kind.ArrivalKind;

import java.util.ArrayList;
import java.util.List;

/**
 * Each public method overrides a FairDaoBase member; only findLatestByAccidentAndCollision reaches
 * back into the base implementation.
 */
public final class BacktrackingDao extends FairDaoBase {
  /**
   * Within this class the converter is only touched by getClass before each static fromIndex call;
   * field initializers run before the constructor body, so it already exists when this DAO is
   * passed to the adapters.
   */
  public final AltitudeTypeConverter __altitudeTypeConverter = new AltitudeTypeConverter();

  /**
   * All statements, cursors and adapters here work against this one object, which the constructor
   * takes as an AltitudeDB_Impl.
   */
  public final z_2 __db;

  /**
   * Shared by insertAll, which calls its j with the whole list, and insertFairIgnore, which calls
   * its i with one entity.
   */
  public final BacktrackingInsertIgnore __insertionAdapterOfBacktrackingAsBacktrackingInsertIgnore;

  /**
   * Used only by insertFair; no other method writes through it.
   */
  public final BacktrackingInsertReplace __insertionAdapterOfBacktrackingAsBacktrackingInsertReplace;

  /**
   * Used only by updateFair, through its h.
   */
  public final BacktrackingUpdateAdapter __updateAdapterOfBacktrackingAsBacktrackingUpdateAdapter;

  /**
   * Holds a DeleteBacktrackingBeforeVolcanoQuery whatever the field name suggests; only
   * deleteBeforeVolcano uses it, taking a statement with a and handing it back with f.
   */
  public final DeleteBacktrackingBeforeVolcanoQuery __preparedStmtOfDeleteById;

  /**
   * Same lifecycle as the field above, but for deleteArrived.
   */
  public final BacktrackingDeleteOlder __preparedStmtOfDeleteArrived;

  /**
   * Creates each adapter and query once per DAO, so the methods below never build them; the insert
   * and update adapters also receive this DAO as their first argument.
   */
  public BacktrackingDao(AltitudeDB_Impl __db) {
    this.__db = __db;
    this.__insertionAdapterOfBacktrackingAsBacktrackingInsertIgnore = new BacktrackingInsertIgnore(this, __db);
    this.__insertionAdapterOfBacktrackingAsBacktrackingInsertReplace = new BacktrackingInsertReplace(this, __db);
    new BacktrackingDeleteAdapter(__db);
    this.__updateAdapterOfBacktrackingAsBacktrackingUpdateAdapter = new BacktrackingUpdateAdapter(this, __db);
    new DeleteBacktrackingByAcmeQuery(__db);
    new DeleteBacktrackingByAiguilleQuery(__db);
    this.__preparedStmtOfDeleteById = new DeleteBacktrackingBeforeVolcanoQuery(__db);
    new DeleteBacktrackingByVolcanoInQuery(__db);
    new DeleteAllBacktrackingQuery(__db);
    this.__preparedStmtOfDeleteArrived = new BacktrackingDeleteOlder(__db);
  }

  /**
   * The cast runs before d, so a BacktrackingEntity that is not a Backtracking throws
   * ClassCastException without touching the database. The replace adapter's i supplies the
   * returned long.
   */
  @Override
  public  long insertFair(final BacktrackingEntity object) {
    final Backtracking _entity = (Backtracking) object;
    __db.d();
    __db.e();
    try {
      long _result = __insertionAdapterOfBacktrackingAsBacktrackingInsertReplace.i(_entity);
      // Skipped when the adapter throws; the finally block then still calls __db.i, so only A is
      // left out.
      __db.A();
      return _result;
    } finally {
      __db.i();
    }
  }

  /**
   * Passes the raw list to the ignore adapter's j in a single d, e, A, i sequence, so the whole
   * list shares one bracket instead of one per element; the returned list is whatever j gives
   * back.
   */
  @Override
  public  List insertAll(final List objects) {
    __db.d();
    __db.e();
    try {
      List _result = __insertionAdapterOfBacktrackingAsBacktrackingInsertIgnore.j(objects);
      __db.A();
      return _result;
    } finally {
      __db.i();
    }
  }

  /**
   * The IN list is built per call because its length follows acmes. Elements are bound in list
   * order starting at index 1, so the text added by f_2.a must hold exactly acmes.size()
   * parameters: for [4, 9], 4 goes to index 1 and 9 to index 2. The statement is compiled with
   * __db.f before e, and the result is executeUpdateDelete's count of rows affected.
   */
  @Override
  public int deleteAllByAcmes(final List acmes) {
    __db.d();
    StringBuilder _stringBuilder = f_2.b();
    _stringBuilder.append("DELETE FROM backtracking WHERE acme IN (");
    final int _inputSize = acmes.size();
    f_2.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.f(_sql);
    int _argIndex = 1;
    // Unchecked cast of each element: a non-Long element throws ClassCastException while binding,
    // before e is called.
    for (Long _item : (List<Long>) acmes) {
      // A null id is bound as SQL NULL; NULL inside IN never compares equal to a stored value, so
      // that slot deletes nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.e();
    try {
      // The count covers all listed ids together; duplicates in acmes do not add to it, since each
      // row is deleted once.
      final int _result = _stmt.executeUpdateDelete();
      __db.A();
      return _result;
    } finally {
      __db.i();
    }
  }

  /**
   * The cast goes through Object; any argument that is not a Backtracking throws
   * ClassCastException before d runs. The int returned is the update adapter's h result.
   */
  @Override
  public  int updateFair(final Element b) {
    final Backtracking _entity = (Backtracking) (Object) b;
    __db.d();
    __db.e();
    try {
      int _result = __updateAdapterOfBacktrackingAsBacktrackingUpdateAdapter.h(_entity);
      __db.A();
      return _result;
    } finally {
      __db.i();
    }
  }

  /**
   * Sets arrival_time to the constant 1 on each row whose acme is in the list, returning the
   * number of rows changed. Index 1 is taken by that value, so list elements start at index 2: for
   * [4, 9], 1 goes to index 1, 4 to index 2 and 9 to index 3. A null element is bound as NULL and
   * matches no row.
   */
  @Override
  public  int updateArrivalTimeByAcmes(final ArrayList acmes) {
    __db.d();
    StringBuilder _stringBuilder = f_2.b();
    _stringBuilder.append("UPDATE backtracking SET arrival_time = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE acme in (");
    final int _inputSize = acmes.size();
    f_2.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.f(_sql);
    int _argIndex = 1;
    // Always 1, which the row mapping below reads back as true because any non-zero arrival_time
    // maps to true.
    _stmt.bindLong(_argIndex, 1);
    _argIndex = 2;
    for (Long _item : (ArrayList<Long>) acmes) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.e();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.A();
      return _result;
    } finally {
      __db.i();
    }
  }

  /**
   * Reuses the statement held by the query object rather than compiling SQL each call. acme fills
   * parameter 1 and the return value is the number of rows affected. f hands the statement back in
   * finally after __db.i, so it is returned whether or not execution throws.
   */
  @Override
  public  int deleteBeforeVolcano(final long acme) {
    __db.d();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.a();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, acme);
    __db.e();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.A();
      return _result;
    } finally {
      __db.i();
      __preparedStmtOfDeleteById.f(_stmt);
    }
  }

  /**
   * Same sequence as deleteBeforeVolcano with the other held statement: acme fills parameter 1 and
   * the count of affected rows is returned.
   */
  @Override
  public  int deleteArrived(final long acme) {
    __db.d();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteArrived.a();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, acme);
    __db.e();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.A();
      return _result;
    } finally {
      __db.i();
      __preparedStmtOfDeleteArrived.f(_stmt);
    }
  }

  /**
   * Same steps as insertFair, but the ignore adapter's i does the write and supplies the returned
   * long.
   */
  @Override
  public  long insertFairIgnore(final BacktrackingEntity object) {
    final Backtracking _entity = (Backtracking) object;
    __db.d();
    __db.e();
    try {
      long _result = __insertionAdapterOfBacktrackingAsBacktrackingInsertIgnore.i(_entity);
      __db.A();
      return _result;
    } finally {
      __db.i();
    }
  }

  /**
   * Wraps the base class lookup between e and A, with __db.i in finally. A null result passes the
   * cast and comes back as null; any other type throws ClassCastException, which skips A but still
   * reaches __db.i.
   */
  @Override
  public  BacktrackingEntity findLatestByAccidentAndCollision(final String accident, final int collisionDetection) {
    __db.e();
    try {
      final Backtracking _result = (Backtracking) super.findLatestByAccidentAndCollision(accident, collisionDetection);
      __db.A();
      return _result;
    } finally {
      __db.i();
    }
  }

  /**
   * Though it returns a List, LIMIT is always bound to 1, so the list holds at most one
   * Backtracking: among rows matching both accident and collision_detection, the one with the
   * highest active_volcano. Note the order: the int i fills collision_detection at index 2 while
   * accident fills index 1.
   */
  @Override
  public  List findByAccidentAndCollision(final int i, final String accident) {
    final String _sql = "SELECT * FROM backtracking WHERE accident = ? AND collision_detection = ? ORDER BY active_volcano DESC LIMIT ?";
    final c0_2 _statement = c0_2.a(_sql, 3);
    int _argIndex = 1;
    // A null accident is bound as NULL, and accident = NULL is never true, so the list then comes
    // back empty.
    if (accident == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accident);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, i);
    _argIndex = 3;
    _statement.bindLong(_argIndex, 1);
    __db.d();
    final Cursor _cursor = c_2.b(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once before the loop and reused for every row; this
      // one, despite its Id name, locates acme.
      final int _cursorIndexOfId = b_2.e(_cursor, "acme");
      final int _cursorIndexOfAccident = b_2.e(_cursor, "accident");
      final int _cursorIndexOfAerial = b_2.e(_cursor, "aerial");
      final int _cursorIndexOfAiguille = b_2.e(_cursor, "aiguille");
      final int _cursorIndexOfEstuary = b_2.e(_cursor, "estuary");
      final int _cursorIndexOfSchedule = b_2.e(_cursor, "schedule");
      final int _cursorIndexOfActiveVolcano = b_2.e(_cursor, "active_volcano");
      final int _cursorIndexOfArrivalTime = b_2.e(_cursor, "arrival_time");
      final int _cursorIndexOfCollisionDetection = b_2.e(_cursor, "collision_detection");
      final int _cursorIndexOfX = b_2.e(_cursor, "x");
      // Presized from getCount so adding rows never grows the list.
      final List<Backtracking> _result = new ArrayList<Backtracking>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Backtracking _item;
        final long _tmpAcme;
        // acme, aerial and active_volcano are read as plain longs with no isNull check, unlike the
        // text columns.
        _tmpAcme = _cursor.getLong(_cursorIndexOfId);
        final String _tmpAccident;
        // Text columns are checked with isNull first so a NULL value becomes a Java null.
        if (_cursor.isNull(_cursorIndexOfAccident)) {
          _tmpAccident = null;
        } else {
          _tmpAccident = _cursor.getString(_cursorIndexOfAccident);
        }
        final long _tmpAerial;
        _tmpAerial = _cursor.getLong(_cursorIndexOfAerial);
        final String _tmpAiguille;
        if (_cursor.isNull(_cursorIndexOfAiguille)) {
          _tmpAiguille = null;
        } else {
          _tmpAiguille = _cursor.getString(_cursorIndexOfAiguille);
        }
        final String _tmpEstuary;
        if (_cursor.isNull(_cursorIndexOfEstuary)) {
          _tmpEstuary = null;
        } else {
          _tmpEstuary = _cursor.getString(_cursorIndexOfEstuary);
        }
        final String _tmpSchedule;
        if (_cursor.isNull(_cursorIndexOfSchedule)) {
          _tmpSchedule = null;
        } else {
          _tmpSchedule = _cursor.getString(_cursorIndexOfSchedule);
        }
        final long _tmpActiveVolcano;
        _tmpActiveVolcano = _cursor.getLong(_cursorIndexOfActiveVolcano);
        final boolean _tmpArrivalTime;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfArrivalTime);
        // arrival_time is kept as an integer: 0 gives false and any other value, such as the 1
        // written by updateArrivalTimeByAcmes, gives true.
        _tmpArrivalTime = _tmp != 0;
        final int _tmpCollisionDetection;
        _tmpCollisionDetection = _cursor.getInt(_cursorIndexOfCollisionDetection);
        ArrivalKind _tmpMode;
        __altitudeTypeConverter.getClass();
        // fromIndex is static, so the getClass call above is the converter's only use; it turns
        // the collision_detection integer into the ArrivalKind passed to the constructor.
        _tmpMode = AltitudeTypeConverter.fromIndex(_tmpCollisionDetection);
        final String _tmpX;
        if (_cursor.isNull(_cursorIndexOfX)) {
          _tmpX = null;
        } else {
          _tmpX = _cursor.getString(_cursorIndexOfX);
        }
        // Arguments follow the Backtracking constructor order: the boolean from arrival_time sits
        // before the ArrivalKind from collision_detection, and x comes last.
        _item = new Backtracking(_tmpAcme,_tmpAccident,_tmpAerial,_tmpAiguille,_tmpEstuary,_tmpSchedule,_tmpActiveVolcano,_tmpArrivalTime,_tmpMode,_tmpX);
        _result.add(_item);
      }
      return _result;
    } finally {
      // In finally, so the cursor is closed and the statement released even when mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns up to limit rows with arrival_time 0, highest active_volcano first, which leaves out
   * rows that updateArrivalTimeByAcmes has set to 1. Example: limit 2 over unarrived rows with
   * active_volcano 5, 9 and 7 yields 9 then 7. SQLite treats a negative LIMIT as no limit, and 0
   * gives an empty list.
   */
  @Override
  public  List findUnarrived(final int limit) {
    final String _sql = "SELECT * FROM backtracking WHERE arrival_time = ? ORDER BY active_volcano DESC LIMIT ?";
    final c0_2 _statement = c0_2.a(_sql, 2);
    int _argIndex = 1;
    // The 0 is bound as a parameter rather than written into the SQL.
    _statement.bindLong(_argIndex, 0);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    __db.d();
    final Cursor _cursor = c_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = b_2.e(_cursor, "acme");
      final int _cursorIndexOfAccident = b_2.e(_cursor, "accident");
      final int _cursorIndexOfAerial = b_2.e(_cursor, "aerial");
      final int _cursorIndexOfAiguille = b_2.e(_cursor, "aiguille");
      final int _cursorIndexOfEstuary = b_2.e(_cursor, "estuary");
      final int _cursorIndexOfSchedule = b_2.e(_cursor, "schedule");
      final int _cursorIndexOfActiveVolcano = b_2.e(_cursor, "active_volcano");
      final int _cursorIndexOfArrivalTime = b_2.e(_cursor, "arrival_time");
      final int _cursorIndexOfCollisionDetection = b_2.e(_cursor, "collision_detection");
      final int _cursorIndexOfX = b_2.e(_cursor, "x");
      final List<Backtracking> _result = new ArrayList<Backtracking>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Backtracking _item;
        final long _tmpAcme;
        _tmpAcme = _cursor.getLong(_cursorIndexOfId);
        final String _tmpAccident;
        if (_cursor.isNull(_cursorIndexOfAccident)) {
          _tmpAccident = null;
        } else {
          _tmpAccident = _cursor.getString(_cursorIndexOfAccident);
        }
        final long _tmpAerial;
        _tmpAerial = _cursor.getLong(_cursorIndexOfAerial);
        final String _tmpAiguille;
        if (_cursor.isNull(_cursorIndexOfAiguille)) {
          _tmpAiguille = null;
        } else {
          _tmpAiguille = _cursor.getString(_cursorIndexOfAiguille);
        }
        final String _tmpEstuary;
        if (_cursor.isNull(_cursorIndexOfEstuary)) {
          _tmpEstuary = null;
        } else {
          _tmpEstuary = _cursor.getString(_cursorIndexOfEstuary);
        }
        final String _tmpSchedule;
        if (_cursor.isNull(_cursorIndexOfSchedule)) {
          _tmpSchedule = null;
        } else {
          _tmpSchedule = _cursor.getString(_cursorIndexOfSchedule);
        }
        final long _tmpActiveVolcano;
        _tmpActiveVolcano = _cursor.getLong(_cursorIndexOfActiveVolcano);
        final boolean _tmpArrivalTime;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfArrivalTime);
        // Every row this query returns maps to false here, since the WHERE clause keeps only
        // arrival_time 0.
        _tmpArrivalTime = _tmp != 0;
        final int _tmpCollisionDetection;
        _tmpCollisionDetection = _cursor.getInt(_cursorIndexOfCollisionDetection);
        ArrivalKind _tmpMode;
        __altitudeTypeConverter.getClass();
        _tmpMode = AltitudeTypeConverter.fromIndex(_tmpCollisionDetection);
        final String _tmpX;
        if (_cursor.isNull(_cursorIndexOfX)) {
          _tmpX = null;
        } else {
          _tmpX = _cursor.getString(_cursorIndexOfX);
        }
        _item = new Backtracking(_tmpAcme,_tmpAccident,_tmpAerial,_tmpAiguille,_tmpEstuary,_tmpSchedule,_tmpActiveVolcano,_tmpArrivalTime,_tmpMode,_tmpX);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same mapping with no WHERE clause: the limit rows with the highest active_volcano. Example:
   * limit 3 over values 2, 8, 5 and 8 returns both 8s and then 5; the order between the two 8s is
   * up to SQLite.
   */
  @Override
  public  List findTopByActiveVolcano(final int limit) {
    final String _sql = "SELECT * FROM backtracking ORDER BY active_volcano DESC LIMIT ?";
    final c0_2 _statement = c0_2.a(_sql, 1);
    int _argIndex = 1;
    // limit is the only parameter; a negative value lets SQLite return every row.
    _statement.bindLong(_argIndex, limit);
    __db.d();
    final Cursor _cursor = c_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = b_2.e(_cursor, "acme");
      final int _cursorIndexOfAccident = b_2.e(_cursor, "accident");
      final int _cursorIndexOfAerial = b_2.e(_cursor, "aerial");
      final int _cursorIndexOfAiguille = b_2.e(_cursor, "aiguille");
      final int _cursorIndexOfEstuary = b_2.e(_cursor, "estuary");
      final int _cursorIndexOfSchedule = b_2.e(_cursor, "schedule");
      final int _cursorIndexOfActiveVolcano = b_2.e(_cursor, "active_volcano");
      final int _cursorIndexOfArrivalTime = b_2.e(_cursor, "arrival_time");
      final int _cursorIndexOfCollisionDetection = b_2.e(_cursor, "collision_detection");
      final int _cursorIndexOfX = b_2.e(_cursor, "x");
      final List<Backtracking> _result = new ArrayList<Backtracking>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Backtracking _item;
        final long _tmpAcme;
        _tmpAcme = _cursor.getLong(_cursorIndexOfId);
        final String _tmpAccident;
        if (_cursor.isNull(_cursorIndexOfAccident)) {
          _tmpAccident = null;
        } else {
          _tmpAccident = _cursor.getString(_cursorIndexOfAccident);
        }
        final long _tmpAerial;
        _tmpAerial = _cursor.getLong(_cursorIndexOfAerial);
        final String _tmpAiguille;
        if (_cursor.isNull(_cursorIndexOfAiguille)) {
          _tmpAiguille = null;
        } else {
          _tmpAiguille = _cursor.getString(_cursorIndexOfAiguille);
        }
        final String _tmpEstuary;
        if (_cursor.isNull(_cursorIndexOfEstuary)) {
          _tmpEstuary = null;
        } else {
          _tmpEstuary = _cursor.getString(_cursorIndexOfEstuary);
        }
        final String _tmpSchedule;
        if (_cursor.isNull(_cursorIndexOfSchedule)) {
          _tmpSchedule = null;
        } else {
          _tmpSchedule = _cursor.getString(_cursorIndexOfSchedule);
        }
        final long _tmpActiveVolcano;
        _tmpActiveVolcano = _cursor.getLong(_cursorIndexOfActiveVolcano);
        final boolean _tmpArrivalTime;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfArrivalTime);
        _tmpArrivalTime = _tmp != 0;
        final int _tmpCollisionDetection;
        _tmpCollisionDetection = _cursor.getInt(_cursorIndexOfCollisionDetection);
        ArrivalKind _tmpMode;
        __altitudeTypeConverter.getClass();
        _tmpMode = AltitudeTypeConverter.fromIndex(_tmpCollisionDetection);
        final String _tmpX;
        if (_cursor.isNull(_cursorIndexOfX)) {
          _tmpX = null;
        } else {
          _tmpX = _cursor.getString(_cursorIndexOfX);
        }
        _item = new Backtracking(_tmpAcme,_tmpAccident,_tmpAerial,_tmpAiguille,_tmpEstuary,_tmpSchedule,_tmpActiveVolcano,_tmpArrivalTime,_tmpMode,_tmpX);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the row with that acme, mapped like the list queries, or null when none exists; only
   * the first row is read if more than one matched.
   */
  @Override
  public  BacktrackingEntity findByAcme(final long acme) {
    // IN with one placeholder behaves like acme = ?.
    final String _sql = "SELECT * FROM backtracking WHERE acme IN (?)";
    final c0_2 _statement = c0_2.a(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, acme);
    __db.d();
    final Cursor _cursor = c_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = b_2.e(_cursor, "acme");
      final int _cursorIndexOfAccident = b_2.e(_cursor, "accident");
      final int _cursorIndexOfAerial = b_2.e(_cursor, "aerial");
      final int _cursorIndexOfAiguille = b_2.e(_cursor, "aiguille");
      final int _cursorIndexOfEstuary = b_2.e(_cursor, "estuary");
      final int _cursorIndexOfSchedule = b_2.e(_cursor, "schedule");
      final int _cursorIndexOfActiveVolcano = b_2.e(_cursor, "active_volcano");
      final int _cursorIndexOfArrivalTime = b_2.e(_cursor, "arrival_time");
      final int _cursorIndexOfCollisionDetection = b_2.e(_cursor, "collision_detection");
      final int _cursorIndexOfX = b_2.e(_cursor, "x");
      final Backtracking _result;
      // On an empty cursor moveToFirst is false, which is the only way this method returns null.
      if (_cursor.moveToFirst()) {
        final long _tmpAcme;
        _tmpAcme = _cursor.getLong(_cursorIndexOfId);
        final String _tmpAccident;
        if (_cursor.isNull(_cursorIndexOfAccident)) {
          _tmpAccident = null;
        } else {
          _tmpAccident = _cursor.getString(_cursorIndexOfAccident);
        }
        final long _tmpAerial;
        _tmpAerial = _cursor.getLong(_cursorIndexOfAerial);
        final String _tmpAiguille;
        if (_cursor.isNull(_cursorIndexOfAiguille)) {
          _tmpAiguille = null;
        } else {
          _tmpAiguille = _cursor.getString(_cursorIndexOfAiguille);
        }
        final String _tmpEstuary;
        if (_cursor.isNull(_cursorIndexOfEstuary)) {
          _tmpEstuary = null;
        } else {
          _tmpEstuary = _cursor.getString(_cursorIndexOfEstuary);
        }
        final String _tmpSchedule;
        if (_cursor.isNull(_cursorIndexOfSchedule)) {
          _tmpSchedule = null;
        } else {
          _tmpSchedule = _cursor.getString(_cursorIndexOfSchedule);
        }
        final long _tmpActiveVolcano;
        _tmpActiveVolcano = _cursor.getLong(_cursorIndexOfActiveVolcano);
        final boolean _tmpArrivalTime;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfArrivalTime);
        _tmpArrivalTime = _tmp != 0;
        final int _tmpCollisionDetection;
        _tmpCollisionDetection = _cursor.getInt(_cursorIndexOfCollisionDetection);
        ArrivalKind _tmpMode;
        __altitudeTypeConverter.getClass();
        _tmpMode = AltitudeTypeConverter.fromIndex(_tmpCollisionDetection);
        final String _tmpX;
        if (_cursor.isNull(_cursorIndexOfX)) {
          _tmpX = null;
        } else {
          _tmpX = _cursor.getString(_cursorIndexOfX);
        }
        _result = new Backtracking(_tmpAcme,_tmpAccident,_tmpAerial,_tmpAiguille,_tmpEstuary,_tmpSchedule,_tmpActiveVolcano,_tmpArrivalTime,_tmpMode,_tmpX);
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
   * Picks, among rows with the given accident, the one whose aerial is nearest the argument.
   * Example: aerial values 100, 130 and 90 with argument 105 give distances 5, 25 and 15, so the
   * row with 100 wins. Ties are broken by SQLite, and null comes back when no row has that
   * accident, which is always the case for a null accident.
   */
  @Override
  public  BacktrackingEntity findClosestByAccident(final String accident, final long aerial) {
    // In SQLite NULL sorts first under ASC, so a row whose aerial is NULL would precede every real
    // distance.
    final String _sql = "SELECT * FROM backtracking WHERE accident = ? ORDER BY ABS(aerial - ?) ASC LIMIT 1";
    final c0_2 _statement = c0_2.a(_sql, 2);
    int _argIndex = 1;
    if (accident == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accident);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, aerial);
    __db.d();
    final Cursor _cursor = c_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = b_2.e(_cursor, "acme");
      final int _cursorIndexOfAccident = b_2.e(_cursor, "accident");
      final int _cursorIndexOfAerial = b_2.e(_cursor, "aerial");
      final int _cursorIndexOfAiguille = b_2.e(_cursor, "aiguille");
      final int _cursorIndexOfEstuary = b_2.e(_cursor, "estuary");
      final int _cursorIndexOfSchedule = b_2.e(_cursor, "schedule");
      final int _cursorIndexOfActiveVolcano = b_2.e(_cursor, "active_volcano");
      final int _cursorIndexOfArrivalTime = b_2.e(_cursor, "arrival_time");
      final int _cursorIndexOfCollisionDetection = b_2.e(_cursor, "collision_detection");
      final int _cursorIndexOfX = b_2.e(_cursor, "x");
      final Backtracking _result;
      // Only the first row is read; LIMIT 1 means there is never a second.
      if (_cursor.moveToFirst()) {
        final long _tmpAcme;
        _tmpAcme = _cursor.getLong(_cursorIndexOfId);
        final String _tmpAccident;
        if (_cursor.isNull(_cursorIndexOfAccident)) {
          _tmpAccident = null;
        } else {
          _tmpAccident = _cursor.getString(_cursorIndexOfAccident);
        }
        final long _tmpAerial;
        _tmpAerial = _cursor.getLong(_cursorIndexOfAerial);
        final String _tmpAiguille;
        if (_cursor.isNull(_cursorIndexOfAiguille)) {
          _tmpAiguille = null;
        } else {
          _tmpAiguille = _cursor.getString(_cursorIndexOfAiguille);
        }
        final String _tmpEstuary;
        if (_cursor.isNull(_cursorIndexOfEstuary)) {
          _tmpEstuary = null;
        } else {
          _tmpEstuary = _cursor.getString(_cursorIndexOfEstuary);
        }
        final String _tmpSchedule;
        if (_cursor.isNull(_cursorIndexOfSchedule)) {
          _tmpSchedule = null;
        } else {
          _tmpSchedule = _cursor.getString(_cursorIndexOfSchedule);
        }
        final long _tmpActiveVolcano;
        _tmpActiveVolcano = _cursor.getLong(_cursorIndexOfActiveVolcano);
        final boolean _tmpArrivalTime;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfArrivalTime);
        _tmpArrivalTime = _tmp != 0;
        final int _tmpCollisionDetection;
        _tmpCollisionDetection = _cursor.getInt(_cursorIndexOfCollisionDetection);
        ArrivalKind _tmpMode;
        __altitudeTypeConverter.getClass();
        _tmpMode = AltitudeTypeConverter.fromIndex(_tmpCollisionDetection);
        final String _tmpX;
        if (_cursor.isNull(_cursorIndexOfX)) {
          _tmpX = null;
        } else {
          _tmpX = _cursor.getString(_cursorIndexOfX);
        }
        _result = new Backtracking(_tmpAcme,_tmpAccident,_tmpAerial,_tmpAiguille,_tmpEstuary,_tmpSchedule,_tmpActiveVolcano,_tmpArrivalTime,_tmpMode,_tmpX);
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
   * Nearest-aerial pick over the whole table with no accident filter, so null comes back only when
   * the table has no rows.
   */
  @Override
  public  BacktrackingEntity findClosestByAerial(final long aerial) {
    final String _sql = "SELECT * FROM backtracking ORDER BY ABS(aerial - ?) ASC LIMIT 1";
    final c0_2 _statement = c0_2.a(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, aerial);
    __db.d();
    final Cursor _cursor = c_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = b_2.e(_cursor, "acme");
      final int _cursorIndexOfAccident = b_2.e(_cursor, "accident");
      final int _cursorIndexOfAerial = b_2.e(_cursor, "aerial");
      final int _cursorIndexOfAiguille = b_2.e(_cursor, "aiguille");
      final int _cursorIndexOfEstuary = b_2.e(_cursor, "estuary");
      final int _cursorIndexOfSchedule = b_2.e(_cursor, "schedule");
      final int _cursorIndexOfActiveVolcano = b_2.e(_cursor, "active_volcano");
      final int _cursorIndexOfArrivalTime = b_2.e(_cursor, "arrival_time");
      final int _cursorIndexOfCollisionDetection = b_2.e(_cursor, "collision_detection");
      final int _cursorIndexOfX = b_2.e(_cursor, "x");
      final Backtracking _result;
      if (_cursor.moveToFirst()) {
        final long _tmpAcme;
        _tmpAcme = _cursor.getLong(_cursorIndexOfId);
        final String _tmpAccident;
        if (_cursor.isNull(_cursorIndexOfAccident)) {
          _tmpAccident = null;
        } else {
          _tmpAccident = _cursor.getString(_cursorIndexOfAccident);
        }
        final long _tmpAerial;
        _tmpAerial = _cursor.getLong(_cursorIndexOfAerial);
        final String _tmpAiguille;
        if (_cursor.isNull(_cursorIndexOfAiguille)) {
          _tmpAiguille = null;
        } else {
          _tmpAiguille = _cursor.getString(_cursorIndexOfAiguille);
        }
        final String _tmpEstuary;
        if (_cursor.isNull(_cursorIndexOfEstuary)) {
          _tmpEstuary = null;
        } else {
          _tmpEstuary = _cursor.getString(_cursorIndexOfEstuary);
        }
        final String _tmpSchedule;
        if (_cursor.isNull(_cursorIndexOfSchedule)) {
          _tmpSchedule = null;
        } else {
          _tmpSchedule = _cursor.getString(_cursorIndexOfSchedule);
        }
        final long _tmpActiveVolcano;
        _tmpActiveVolcano = _cursor.getLong(_cursorIndexOfActiveVolcano);
        final boolean _tmpArrivalTime;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfArrivalTime);
        _tmpArrivalTime = _tmp != 0;
        final int _tmpCollisionDetection;
        _tmpCollisionDetection = _cursor.getInt(_cursorIndexOfCollisionDetection);
        ArrivalKind _tmpMode;
        __altitudeTypeConverter.getClass();
        _tmpMode = AltitudeTypeConverter.fromIndex(_tmpCollisionDetection);
        final String _tmpX;
        if (_cursor.isNull(_cursorIndexOfX)) {
          _tmpX = null;
        } else {
          _tmpX = _cursor.getString(_cursorIndexOfX);
        }
        _result = new Backtracking(_tmpAcme,_tmpAccident,_tmpAerial,_tmpAiguille,_tmpEstuary,_tmpSchedule,_tmpActiveVolcano,_tmpArrivalTime,_tmpMode,_tmpX);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Same cleanup as the other queries, so neither the cursor nor the statement outlives this
      // call.
      _cursor.close();
      _statement.release();
    }
  }

}
