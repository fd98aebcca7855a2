/*
 * Maps rows of the altitude table to TimedLocation objects for the FairDaoBase contract. Writes go
 * through adapters and statement holders kept in fields, and queries bind their arguments and
 * build one TimedLocation per cursor row. Every write method calls __db.d(), then e(), does its
 * work, calls A() only if that work returned normally, and calls i() in a finally block. Methods
 * that read a cursor call d() but not e(). Overrides that only delegate to another query of this
 * class wrap it in e()/A()/i(). The arrival_time column links two methods:
 * updateArrivalTimeByAcmes sets it to 1, and findUnarrivedByVolcano only returns rows where it is
 * 0.
 */
package app.altitude.db;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.fair.FairDaoBase;

import e2.c0_2;
import e2.z_2;

import entity.BacktrackingEntity;
import entity.Element;
import entity.TimedLocation;

import fr.brirorio.ephemeris.db.AltitudeDB;

import g2.b_2;
import g2.c_2;
import g2.f_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no mutable state of its own; every field is final and set once in the constructor.
 */
public final class AltitudeDao extends FairDaoBase {
  /**
   * The database handed to the constructor; every method of this class reaches the database
   * through this field.
   */
  public final z_2 __db;

  /**
   * Insertion helper shared by insertFairIgnore for a single row and insertAll for a list.
   */
  public final AltitudeInsertIgnore __insertionAdapterOfTimedLocation;

  /**
   * Insertion helper used only by insertFair.
   */
  public final AltitudeInsertReplace __insertionAdapterOfTimedLocation_1;

  /**
   * Update helper used only by updateFair, which returns its h() result unchanged.
   */
  public final AltitudeUpdate __updateAdapterOfTimedLocation;

  /**
   * Used only by deleteBeforeVolcano, which takes its statement from a() and passes it to f()
   * after i() on every path; the SQL text lives in AltitudeDeleteQuery, not here.
   */
  public final AltitudeDeleteQuery __preparedStmtOfDeleteQuery;

  /**
   * Used only by deleteArrived, in the same a()/f() pattern as the holder above; the SQL text
   * lives in AltitudeDeleteInactive.
   */
  public final AltitudeDeleteInactive __preparedStmtOfDeleteInactiveById;

  /**
   * Every helper is built against the same database instance, so all methods of this class work on
   * one database.
   */
  public AltitudeDao(AltitudeDB __db) {
    this.__db = __db;
    this.__insertionAdapterOfTimedLocation = new AltitudeInsertIgnore(__db);
    this.__insertionAdapterOfTimedLocation_1 = new AltitudeInsertReplace(__db);
    new AltitudeDelete(__db);
    this.__updateAdapterOfTimedLocation = new AltitudeUpdate(__db);
    new DeleteAltitudeByAcme(__db);
    new DeleteAltitudeByAiguille(__db);
    this.__preparedStmtOfDeleteQuery = new AltitudeDeleteQuery(__db);
    new DeleteAltitudeByActivity(__db);
    new DeleteAllAltitude(__db);
    this.__preparedStmtOfDeleteInactiveById = new AltitudeDeleteInactive(__db);
  }

  /**
   * elt must be a TimedLocation at run time. The cast happens inside the try, so a
   * ClassCastException skips A() but still reaches i() in the finally block. The returned long is
   * whatever the helper's i() yields.
   */
  @Override
  public long insertFair(final BacktrackingEntity elt) {
    __db.d();
    __db.e();
    try {
      final long _result = __insertionAdapterOfTimedLocation_1.i((TimedLocation)elt);
      // Reached only when the insert returned normally; any exception jumps straight to the
      // finally block.
      __db.A();
      return _result;
    } finally {
      __db.i();
    }
  }

  /**
   * Sets arrival_time to 1 for the rows whose acme is in the list and returns the number of rows
   * changed, as executeUpdateDelete reports it. The SQL text is built again on each call, with
   * acmes.size() passed to f_2.a between the brackets of the IN list.
   */
  @Override
  public int updateArrivalTimeByAcmes(final ArrayList<Long> acmes) {
    __db.d();
    final StringBuilder _stringBuilder = f_2.b();
    _stringBuilder.append("UPDATE altitude SET arrival_time = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE acme in (");
    // acmes must not be null; calling size() on null throws before any statement exists.
    final int _inputSize = acmes.size();
    f_2.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.f(_sql);
    int _argIndex = 1;
    // arrival_time is set to 1; the acme values follow from index 2
    _stmt.bindLong(_argIndex, 1);
    _argIndex = 2;
    // Example: acmes [7, null, 12] binds 7 at index 2, NULL at index 3 and 12 at index 4. The NULL
    // slot matches no row, because in SQL acme = NULL is never true.
    for (Long _item : acmes) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Compiling and binding happen before e(), so a failure there returns without e() or i() ever
    // being called.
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
   * Binds activeVolcano as the only argument of the held statement and returns the count from
   * executeUpdateDelete. Which rows are affected depends on the SQL in AltitudeDeleteQuery.
   */
  @Override
  public int deleteBeforeVolcano(final long activeVolcano) {
    __db.d();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteQuery.a();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, activeVolcano);
    __db.e();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.A();
      return _result;
    } finally {
      __db.i();
      // Runs after i() on success and on failure alike, so the statement reaches f() on every
      // path.
      __preparedStmtOfDeleteQuery.f(_stmt);
    }
  }

  /**
   * Same sequence as insertFair, but through the helper that insertAll also uses; elt must
   * likewise be a TimedLocation or the cast throws inside the try.
   */
  @Override
  public long insertFairIgnore(final BacktrackingEntity elt) {
    __db.d();
    __db.e();
    try {
      final long _result = __insertionAdapterOfTimedLocation.i((TimedLocation)elt);
      __db.A();
      return _result;
    } finally {
      __db.i();
    }
  }

  /**
   * The detour through Object lets the cast compile for any Element, but it still throws at run
   * time unless elt is a TimedLocation. Returns the h() result of the update helper.
   */
  @Override
  public int updateFair(final Element elt) {
    __db.d();
    __db.e();
    try {
      final int _result = __updateAdapterOfTimedLocation.h((TimedLocation)(Object)elt);
      __db.A();
      return _result;
    } finally {
      __db.i();
    }
  }

  /**
   * The result holds at most one element and is empty when the table has no rows. d() is not
   * called here; it is called inside findTopByActiveVolcano.
   */
  @Override
  public List<Element> findByAccidentAndCollision(final int accident, final String hashcode) {
    final List<Element> _result;
    __db.e();
    try {
      // Only the first row is read, whatever the arguments
      _result = findTopByActiveVolcano(1);
      __db.A();
      return _result;
    } finally {
      __db.i();
    }
  }

  /**
   * accident is ignored and volcano is used as the target AMSL, so the result is the row with the
   * nearest AMSL, or null on an empty table.
   */
  @Override
  public BacktrackingEntity findClosestByAccident(final String accident, final long volcano) {
    final BacktrackingEntity _result;
    __db.e();
    try {
      _result = findClosestByAerial(volcano);
      __db.A();
      return _result;
    } finally {
      __db.i();
    }
  }

  /**
   * An IN list with a single placeholder matches exactly like acme = ?. Returns null when no row
   * matches.
   */
  @Override
  public BacktrackingEntity findByAcme(final long acme) {
    final String _sql = "SELECT * FROM altitude WHERE acme IN (?)";
    final c0_2 _statement = c0_2.a(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, acme);
    __db.d();
    final Cursor _cursor = c_2.b(__db, _statement, false, null);
    try {
      // Column positions are resolved once, before any row is read. Cursor.getLong and the other
      // getters then take them as column indexes.
      final int _cursorIndexOfAcme = b_2.e(_cursor, "acme");
      final int _cursorIndexOfActivity = b_2.e(_cursor, "activity");
      final int _cursorIndexOfAMSL = b_2.e(_cursor, "AMSL");
      final int _cursorIndexOfUTM = b_2.e(_cursor, "UTM");
      final int _cursorIndexOfAboveSea = b_2.e(_cursor, "above_sea");
      final int _cursorIndexOfAtmosphere = b_2.e(_cursor, "atmosphere");
      final int _cursorIndexOfElevation = b_2.e(_cursor, "elevation");
      final int _cursorIndexOfElevationPatterns = b_2.e(_cursor, "elevation_patterns");
      final int _cursorIndexOfHeight = b_2.e(_cursor, "height");
      final int _cursorIndexOfId = b_2.e(_cursor, "id");
      final int _cursorIndexOfIncline = b_2.e(_cursor, "incline");
      final int _cursorIndexOfArrivalTime = b_2.e(_cursor, "arrival_time");
      final int _cursorIndexOfAiguille = b_2.e(_cursor, "aiguille");
      final TimedLocation _result;
      // moveToFirst is false on an empty result, which gives null. When several rows match, only
      // the first one the cursor yields is mapped.
      if(_cursor.moveToFirst()) {
        final long _tmpAcme;
        _tmpAcme = _cursor.getLong(_cursorIndexOfAcme);
        final long _tmpActivity;
        _tmpActivity = _cursor.getLong(_cursorIndexOfActivity);
        final long _tmpAMSL;
        _tmpAMSL = _cursor.getLong(_cursorIndexOfAMSL);
        final double _tmpUTM;
        _tmpUTM = _cursor.getDouble(_cursorIndexOfUTM);
        final double _tmpAboveSea;
        _tmpAboveSea = _cursor.getDouble(_cursorIndexOfAboveSea);
        final String _tmpAtmosphere;
        // Nullable columns are tested with isNull and become null references. acme, activity,
        // AMSL, UTM and above_sea are read straight into primitives without that test.
        if (_cursor.isNull(_cursorIndexOfAtmosphere)) {
          _tmpAtmosphere = null;
        } else {
          _tmpAtmosphere = _cursor.getString(_cursorIndexOfAtmosphere);
        }
        final Double _tmpElevation;
        if (_cursor.isNull(_cursorIndexOfElevation)) {
          _tmpElevation = null;
        } else {
          _tmpElevation = _cursor.getDouble(_cursorIndexOfElevation);
        }
        final Float _tmpElevationPatterns;
        if (_cursor.isNull(_cursorIndexOfElevationPatterns)) {
          _tmpElevationPatterns = null;
        } else {
          _tmpElevationPatterns = _cursor.getFloat(_cursorIndexOfElevationPatterns);
        }
        final Float _tmpHeight;
        if (_cursor.isNull(_cursorIndexOfHeight)) {
          _tmpHeight = null;
        } else {
          _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
        }
        final Float _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getFloat(_cursorIndexOfId);
        }
        final Float _tmpIncline;
        if (_cursor.isNull(_cursorIndexOfIncline)) {
          _tmpIncline = null;
        } else {
          _tmpIncline = _cursor.getFloat(_cursorIndexOfIncline);
        }
        final boolean _tmpArrivalTime;
        final int _tmp;
        // arrival_time is stored as an integer: 0 maps to false, and any other value, such as the
        // 1 written by updateArrivalTimeByAcmes, maps to true.
        _tmp = _cursor.getInt(_cursorIndexOfArrivalTime);
        _tmpArrivalTime = _tmp != 0;
        final String _tmpAiguille;
        if (_cursor.isNull(_cursorIndexOfAiguille)) {
          _tmpAiguille = null;
        } else {
          _tmpAiguille = _cursor.getString(_cursorIndexOfAiguille);
        }
        // Argument order must match the TimedLocation constructor. Swapping two values of the same
        // type, such as UTM and above_sea, which are both double, would still compile and silently
        // mix the fields.
        _result = new TimedLocation(_tmpAcme,_tmpActivity,_tmpAMSL,_tmpUTM,_tmpAboveSea,_tmpAtmosphere,_tmpElevation,_tmpElevationPatterns,_tmpHeight,_tmpId,_tmpIncline,_tmpArrivalTime,_tmpAiguille);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs even if mapping throws, so the cursor is closed and the query released on every path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads up to rowCount rows with no WHERE or ORDER BY, so which rows come back is not fixed by
   * the query. For example, rowCount 1 gives one row, or an empty list on an empty table. In
   * SQLite a negative LIMIT removes the bound.
   */
  @Override
  public List<Element> findTopByActiveVolcano(final int rowCount) {
    final String _sql = "SELECT * FROM altitude LIMIT ?";
    final c0_2 _statement = c0_2.a(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, rowCount);
    __db.d();
    final Cursor _cursor = c_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAcme = b_2.e(_cursor, "acme");
      final int _cursorIndexOfActivity = b_2.e(_cursor, "activity");
      final int _cursorIndexOfAMSL = b_2.e(_cursor, "AMSL");
      final int _cursorIndexOfUTM = b_2.e(_cursor, "UTM");
      final int _cursorIndexOfAboveSea = b_2.e(_cursor, "above_sea");
      final int _cursorIndexOfAtmosphere = b_2.e(_cursor, "atmosphere");
      final int _cursorIndexOfElevation = b_2.e(_cursor, "elevation");
      final int _cursorIndexOfElevationPatterns = b_2.e(_cursor, "elevation_patterns");
      final int _cursorIndexOfHeight = b_2.e(_cursor, "height");
      final int _cursorIndexOfId = b_2.e(_cursor, "id");
      final int _cursorIndexOfIncline = b_2.e(_cursor, "incline");
      final int _cursorIndexOfArrivalTime = b_2.e(_cursor, "arrival_time");
      final int _cursorIndexOfAiguille = b_2.e(_cursor, "aiguille");
      // Sized up front from the cursor's row count.
      final List<Element> _result = new ArrayList<Element>(_cursor.getCount());
      // A new cursor is positioned before the first row, so this loop visits each row once and
      // does nothing on an empty result.
      while (_cursor.moveToNext()) {
        final TimedLocation _item;
        final long _tmpAcme;
        _tmpAcme = _cursor.getLong(_cursorIndexOfAcme);
        final long _tmpActivity;
        _tmpActivity = _cursor.getLong(_cursorIndexOfActivity);
        final long _tmpAMSL;
        _tmpAMSL = _cursor.getLong(_cursorIndexOfAMSL);
        final double _tmpUTM;
        _tmpUTM = _cursor.getDouble(_cursorIndexOfUTM);
        final double _tmpAboveSea;
        _tmpAboveSea = _cursor.getDouble(_cursorIndexOfAboveSea);
        final String _tmpAtmosphere;
        if (_cursor.isNull(_cursorIndexOfAtmosphere)) {
          _tmpAtmosphere = null;
        } else {
          _tmpAtmosphere = _cursor.getString(_cursorIndexOfAtmosphere);
        }
        final Double _tmpElevation;
        if (_cursor.isNull(_cursorIndexOfElevation)) {
          _tmpElevation = null;
        } else {
          _tmpElevation = _cursor.getDouble(_cursorIndexOfElevation);
        }
        final Float _tmpElevationPatterns;
        if (_cursor.isNull(_cursorIndexOfElevationPatterns)) {
          _tmpElevationPatterns = null;
        } else {
          _tmpElevationPatterns = _cursor.getFloat(_cursorIndexOfElevationPatterns);
        }
        final Float _tmpHeight;
        if (_cursor.isNull(_cursorIndexOfHeight)) {
          _tmpHeight = null;
        } else {
          _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
        }
        final Float _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getFloat(_cursorIndexOfId);
        }
        final Float _tmpIncline;
        if (_cursor.isNull(_cursorIndexOfIncline)) {
          _tmpIncline = null;
        } else {
          _tmpIncline = _cursor.getFloat(_cursorIndexOfIncline);
        }
        final boolean _tmpArrivalTime;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfArrivalTime);
        _tmpArrivalTime = _tmp != 0;
        final String _tmpAiguille;
        if (_cursor.isNull(_cursorIndexOfAiguille)) {
          _tmpAiguille = null;
        } else {
          _tmpAiguille = _cursor.getString(_cursorIndexOfAiguille);
        }
        _item = new TimedLocation(_tmpAcme,_tmpActivity,_tmpAMSL,_tmpUTM,_tmpAboveSea,_tmpAtmosphere,_tmpElevation,_tmpElevationPatterns,_tmpHeight,_tmpId,_tmpIncline,_tmpArrivalTime,_tmpAiguille);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Hands the whole list to j() of the same helper insertFairIgnore uses. One e()/A()/i() span
   * covers every element instead of one span per row.
   */
  @Override
  public List<Long> insertAll(final List<Element> elements) {
    __db.d();
    __db.e();
    try {
      final List<Long> _result = __insertionAdapterOfTimedLocation.j(elements);
      __db.A();
      return _result;
    } finally {
      __db.i();
    }
  }

  /**
   * Returns up to rowCount rows whose arrival_time is 0, highest AMSL first, so rows already set
   * to 1 by updateArrivalTimeByAcmes drop out. Example: unarrived rows with AMSL 300, 120 and 450
   * and rowCount 2 give 450, then 300.
   */
  @Override
  public List<Element> findUnarrivedByVolcano(final int rowCount) {
    final String _sql = "SELECT * FROM altitude WHERE arrival_time = ? ORDER BY AMSL DESC LIMIT ?";
    final c0_2 _statement = c0_2.a(_sql, 2);
    int _argIndex = 1;
    // Bind order follows the placeholders in the SQL: index 1 is the arrival_time filter fixed at
    // 0, and index 2 is the limit.
    _statement.bindLong(_argIndex, 0);
    _argIndex = 2;
    _statement.bindLong(_argIndex, rowCount);
    __db.d();
    final Cursor _cursor = c_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAcme = b_2.e(_cursor, "acme");
      final int _cursorIndexOfActivity = b_2.e(_cursor, "activity");
      final int _cursorIndexOfAMSL = b_2.e(_cursor, "AMSL");
      final int _cursorIndexOfUTM = b_2.e(_cursor, "UTM");
      final int _cursorIndexOfAboveSea = b_2.e(_cursor, "above_sea");
      final int _cursorIndexOfAtmosphere = b_2.e(_cursor, "atmosphere");
      final int _cursorIndexOfElevation = b_2.e(_cursor, "elevation");
      final int _cursorIndexOfElevationPatterns = b_2.e(_cursor, "elevation_patterns");
      final int _cursorIndexOfHeight = b_2.e(_cursor, "height");
      final int _cursorIndexOfId = b_2.e(_cursor, "id");
      final int _cursorIndexOfIncline = b_2.e(_cursor, "incline");
      final int _cursorIndexOfArrivalTime = b_2.e(_cursor, "arrival_time");
      final int _cursorIndexOfAiguille = b_2.e(_cursor, "aiguille");
      final List<Element> _result = new ArrayList<Element>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TimedLocation _item;
        final long _tmpAcme;
        _tmpAcme = _cursor.getLong(_cursorIndexOfAcme);
        final long _tmpActivity;
        _tmpActivity = _cursor.getLong(_cursorIndexOfActivity);
        final long _tmpAMSL;
        _tmpAMSL = _cursor.getLong(_cursorIndexOfAMSL);
        final double _tmpUTM;
        _tmpUTM = _cursor.getDouble(_cursorIndexOfUTM);
        final double _tmpAboveSea;
        _tmpAboveSea = _cursor.getDouble(_cursorIndexOfAboveSea);
        final String _tmpAtmosphere;
        if (_cursor.isNull(_cursorIndexOfAtmosphere)) {
          _tmpAtmosphere = null;
        } else {
          _tmpAtmosphere = _cursor.getString(_cursorIndexOfAtmosphere);
        }
        final Double _tmpElevation;
        if (_cursor.isNull(_cursorIndexOfElevation)) {
          _tmpElevation = null;
        } else {
          _tmpElevation = _cursor.getDouble(_cursorIndexOfElevation);
        }
        final Float _tmpElevationPatterns;
        if (_cursor.isNull(_cursorIndexOfElevationPatterns)) {
          _tmpElevationPatterns = null;
        } else {
          _tmpElevationPatterns = _cursor.getFloat(_cursorIndexOfElevationPatterns);
        }
        final Float _tmpHeight;
        if (_cursor.isNull(_cursorIndexOfHeight)) {
          _tmpHeight = null;
        } else {
          _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
        }
        final Float _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getFloat(_cursorIndexOfId);
        }
        final Float _tmpIncline;
        if (_cursor.isNull(_cursorIndexOfIncline)) {
          _tmpIncline = null;
        } else {
          _tmpIncline = _cursor.getFloat(_cursorIndexOfIncline);
        }
        final boolean _tmpArrivalTime;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfArrivalTime);
        _tmpArrivalTime = _tmp != 0;
        final String _tmpAiguille;
        if (_cursor.isNull(_cursorIndexOfAiguille)) {
          _tmpAiguille = null;
        } else {
          _tmpAiguille = _cursor.getString(_cursorIndexOfAiguille);
        }
        _item = new TimedLocation(_tmpAcme,_tmpActivity,_tmpAMSL,_tmpUTM,_tmpAboveSea,_tmpAtmosphere,_tmpElevation,_tmpElevationPatterns,_tmpHeight,_tmpId,_tmpIncline,_tmpArrivalTime,_tmpAiguille);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same steps as deleteBeforeVolcano, but with the holder whose SQL lives in
   * AltitudeDeleteInactive. volcano is its only bound argument, and the affected-row count is
   * returned.
   */
  @Override
  public int deleteArrived(final long volcano) {
    __db.d();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteInactiveById.a();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, volcano);
    __db.e();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.A();
      return _result;
    } finally {
      __db.i();
      __preparedStmtOfDeleteInactiveById.f(_stmt);
    }
  }

  /**
   * The base result must be a TimedLocation or null; null passes the cast, and any other type
   * throws inside the try, so A() is skipped.
   */
  @Override
  public BacktrackingEntity findFirst(final String query, final int rowCount) {
    final BacktrackingEntity _result;
    __db.e();
    try {
      _result = (TimedLocation) super.findFirst(query, rowCount);
      __db.A();
      return _result;
    } finally {
      __db.i();
    }
  }

  /**
   * Deletes the rows whose acme is in the list and returns how many were removed. With no leading
   * argument, binding starts at index 1: [3, 4] binds 3 at 1 and 4 at 2. A null entry binds NULL
   * and matches nothing.
   */
  @Override
  public int deleteAllByAcmes(final List<Long> acmes) {
    __db.d();
    final StringBuilder _stringBuilder = f_2.b();
    _stringBuilder.append("DELETE FROM altitude WHERE acme IN (");
    final int _inputSize = acmes.size();
    f_2.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.f(_sql);
    int _argIndex = 1;
    for (Long _item : acmes) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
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
   * Picks the row whose AMSL is closest to aerialLevel and returns null on an empty table.
   * Example: for aerialLevel 100, rows with AMSL 90 and 115 have distances 10 and 15, so the 90
   * row wins. When two rows are equally close, the query does not fix which one is returned.
   */
  @Override
  public TimedLocation findClosestByAerial(final long aerialLevel) {
    final String _sql = "SELECT * FROM altitude ORDER BY ABS(AMSL - ?) ASC LIMIT 1";
    final c0_2 _statement = c0_2.a(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, aerialLevel);
    __db.d();
    final Cursor _cursor = c_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAcme = b_2.e(_cursor, "acme");
      final int _cursorIndexOfActivity = b_2.e(_cursor, "activity");
      final int _cursorIndexOfAMSL = b_2.e(_cursor, "AMSL");
      final int _cursorIndexOfUTM = b_2.e(_cursor, "UTM");
      final int _cursorIndexOfAboveSea = b_2.e(_cursor, "above_sea");
      final int _cursorIndexOfAtmosphere = b_2.e(_cursor, "atmosphere");
      final int _cursorIndexOfElevation = b_2.e(_cursor, "elevation");
      final int _cursorIndexOfElevationPatterns = b_2.e(_cursor, "elevation_patterns");
      final int _cursorIndexOfHeight = b_2.e(_cursor, "height");
      final int _cursorIndexOfId = b_2.e(_cursor, "id");
      final int _cursorIndexOfIncline = b_2.e(_cursor, "incline");
      final int _cursorIndexOfArrivalTime = b_2.e(_cursor, "arrival_time");
      final int _cursorIndexOfAiguille = b_2.e(_cursor, "aiguille");
      final TimedLocation _result;
      // The labelled block lets the mapped branch break past the null assignment, so the final
      // _result is assigned exactly once on each path.
      readRow: {
        if (_cursor.moveToFirst()) {
          final long _tmpAcme;
          _tmpAcme = _cursor.getLong(_cursorIndexOfAcme);
          final long _tmpActivity;
          _tmpActivity = _cursor.getLong(_cursorIndexOfActivity);
          final long _tmpAMSL;
          _tmpAMSL = _cursor.getLong(_cursorIndexOfAMSL);
          final double _tmpUTM;
          _tmpUTM = _cursor.getDouble(_cursorIndexOfUTM);
          final double _tmpAboveSea;
          _tmpAboveSea = _cursor.getDouble(_cursorIndexOfAboveSea);
          final String _tmpAtmosphere;
          if (_cursor.isNull(_cursorIndexOfAtmosphere)) {
            _tmpAtmosphere = null;
          } else {
            _tmpAtmosphere = _cursor.getString(_cursorIndexOfAtmosphere);
          }
          final Double _tmpElevation;
          if (_cursor.isNull(_cursorIndexOfElevation)) {
            _tmpElevation = null;
          } else {
            _tmpElevation = _cursor.getDouble(_cursorIndexOfElevation);
          }
          final Float _tmpElevationPatterns;
          if (_cursor.isNull(_cursorIndexOfElevationPatterns)) {
            _tmpElevationPatterns = null;
          } else {
            _tmpElevationPatterns = _cursor.getFloat(_cursorIndexOfElevationPatterns);
          }
          final Float _tmpHeight;
          if (_cursor.isNull(_cursorIndexOfHeight)) {
            _tmpHeight = null;
          } else {
            _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
          }
          final Float _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getFloat(_cursorIndexOfId);
          }
          final Float _tmpIncline;
          if (_cursor.isNull(_cursorIndexOfIncline)) {
            _tmpIncline = null;
          } else {
            _tmpIncline = _cursor.getFloat(_cursorIndexOfIncline);
          }
          final boolean _tmpArrivalTime;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfArrivalTime);
          _tmpArrivalTime = _tmp != 0;
          final String _tmpAiguille;
          if (_cursor.isNull(_cursorIndexOfAiguille)) {
            _tmpAiguille = null;
          } else {
            _tmpAiguille = _cursor.getString(_cursorIndexOfAiguille);
          }
          _result = new TimedLocation(_tmpAcme,_tmpActivity,_tmpAMSL,_tmpUTM,_tmpAboveSea,_tmpAtmosphere,_tmpElevation,_tmpElevationPatterns,_tmpHeight,_tmpId,_tmpIncline,_tmpArrivalTime,_tmpAiguille);
          break readRow;
        }
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
