/*
 * Maps rows of the gravity table to Element objects for the FairDaoBase contract, using the same
 * d()/e()/A()/i() call pattern as AltitudeDao around writes and delegating queries. Each row has
 * five columns: acme, EGM96 and active_volcano are read as longs, altitude_id becomes a boolean,
 * and aiguille is a nullable string. Unlike AltitudeDao, updateArrivalTimeByAcmes and
 * deleteArrived return 0 without touching the database, and findUnarrivedByVolcano applies no
 * filter or ordering. The nearest-row lookup measures distance on active_volcano.
 */
package app.altitude.db;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.fair.FairDaoBase;

import e2.c0_2;
import e2.z_2;

import entity.BacktrackingEntity;
import entity.Element;

import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

import g2.b_2;
import g2.c_2;
import g2.f_2;

import java.util.ArrayList;
import java.util.List;

public final class GravityDao extends FairDaoBase {
  /**
   * Every method reaches the database through this field except the two that return 0 directly.
   */
  public final z_2 __db;

  /**
   * Insertion helper shared by insertFairIgnore and insertAll.
   */
  public final GravityInsertIgnore __insertionAdapterOfElement;

  /**
   * Insertion helper used only by insertFair.
   */
  public final GravityInsertReplace __insertionAdapterOfElement_1;

  /**
   * Update helper used only by updateFair.
   */
  public final GravityUpdate __updateAdapterOfElement;

  /**
   * Used only by deleteBeforeVolcano; the SQL text lives in DeleteGravityBelowVolcano.
   */
  public final DeleteGravityBelowVolcano __preparedStmtOfDeleteBelowVolcano;

  public GravityDao(AltitudeDB_Impl __db) {
    this.__db = __db;
    this.__insertionAdapterOfElement = new GravityInsertIgnore(__db);
    this.__insertionAdapterOfElement_1 = new GravityInsertReplace(__db);
    new GravityDelete(__db);
    this.__updateAdapterOfElement = new GravityUpdate(__db);
    new GravityDeleteByAcme(__db);
    new GravityDeleteByAiguille(__db);
    this.__preparedStmtOfDeleteBelowVolcano = new DeleteGravityBelowVolcano(__db);
    new DeleteGravityByVolcanoIn(__db);
    new GravityDeleteQuery(__db);
  }

  /**
   * elt must be an Element at run time; otherwise the cast throws inside the try, so A() is
   * skipped and i() still runs.
   */
  @Override
  public long insertFair(final BacktrackingEntity elt) {
    __db.d();
    __db.e();
    try {
      final long _result = __insertionAdapterOfElement_1.i((Element)elt);
      __db.A();
      return _result;
    } finally {
      __db.i();
    }
  }

  /**
   * Always returns 0 without running a statement or reading acmes, so a null or empty list is
   * accepted.
   */
  @Override
  public int updateArrivalTimeByAcmes(final ArrayList<Long> acmes) {
    return 0;
  }

  /**
   * Binds activeVolcano as the only argument and returns the affected-row count. The statement
   * reaches f() after i() on every path.
   */
  @Override
  public int deleteBeforeVolcano(final long activeVolcano) {
    __db.d();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBelowVolcano.a();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, activeVolcano);
    __db.e();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.A();
      return _result;
    } finally {
      __db.i();
      __preparedStmtOfDeleteBelowVolcano.f(_stmt);
    }
  }

  /**
   * Same sequence as insertFair, but through the helper that insertAll also uses.
   */
  @Override
  public long insertFairIgnore(final BacktrackingEntity elt) {
    __db.d();
    __db.e();
    try {
      final long _result = __insertionAdapterOfElement.i((Element)elt);
      __db.A();
      return _result;
    } finally {
      __db.i();
    }
  }

  /**
   * elt goes to h() as it is, without the cast AltitudeDao needs, and the h() result is returned.
   */
  @Override
  public int updateFair(final Element elt) {
    __db.d();
    __db.e();
    try {
      final int _result = __updateAdapterOfElement.h(elt);
      __db.A();
      return _result;
    } finally {
      __db.i();
    }
  }

  /**
   * The result holds zero or one Element whatever the arguments. d() is called inside
   * findTopByActiveVolcano, not here.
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
   * accident is ignored. Returns the row whose active_volcano is nearest to volcano, or null on an
   * empty table.
   */
  @Override
  public BacktrackingEntity findClosestByAccident(final String accident, final long volcano) {
    final Element _result;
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
   * A single-slot IN list matches like acme = ?. Returns null when nothing matches and maps only
   * the first row when several do.
   */
  @Override
  public BacktrackingEntity findByAcme(final long acme) {
    final String _sql = "SELECT * FROM gravity WHERE acme IN (?)";
    final c0_2 _statement = c0_2.a(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, acme);
    __db.d();
    final Cursor _cursor = c_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAcme = b_2.e(_cursor, "acme");
      final int _cursorIndexOfEGM96 = b_2.e(_cursor, "EGM96");
      final int _cursorIndexOfActiveVolcano = b_2.e(_cursor, "active_volcano");
      final int _cursorIndexOfAltitudeId = b_2.e(_cursor, "altitude_id");
      final int _cursorIndexOfAiguille = b_2.e(_cursor, "aiguille");
      final Element _result;
      if (_cursor.moveToFirst()) {
        final long _tmpAcme;
        _tmpAcme = _cursor.getLong(_cursorIndexOfAcme);
        final long _tmpEGM96;
        _tmpEGM96 = _cursor.getLong(_cursorIndexOfEGM96);
        final long _tmpActiveVolcano;
        _tmpActiveVolcano = _cursor.getLong(_cursorIndexOfActiveVolcano);
        final boolean _tmpAltitudeId;
        final int _tmp;
        // altitude_id is stored as an integer: 0 maps to false, and any other value maps to true.
        _tmp = _cursor.getInt(_cursorIndexOfAltitudeId);
        _tmpAltitudeId = _tmp != 0;
        final String _tmpAiguille;
        if (_cursor.isNull(_cursorIndexOfAiguille)) {
          _tmpAiguille = null;
        } else {
          _tmpAiguille = _cursor.getString(_cursorIndexOfAiguille);
        }
        // Argument order must match the Element constructor. acme, EGM96 and active_volcano are
        // all long, so a swap would still compile and silently mix the fields.
        _result = new Element(_tmpAcme,_tmpEGM96,_tmpActiveVolcano,_tmpAltitudeId,_tmpAiguille);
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
   * Reads up to rowCount rows with no WHERE or ORDER BY, so which rows are returned is not fixed
   * by the query. The result is an empty list on an empty table.
   */
  @Override
  public List<Element> findTopByActiveVolcano(final int rowCount) {
    final String _sql = "SELECT * FROM gravity LIMIT ?";
    final c0_2 _statement = c0_2.a(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, rowCount);
    __db.d();
    final Cursor _cursor = c_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAcme = b_2.e(_cursor, "acme");
      final int _cursorIndexOfEGM96 = b_2.e(_cursor, "EGM96");
      final int _cursorIndexOfActiveVolcano = b_2.e(_cursor, "active_volcano");
      final int _cursorIndexOfAltitudeId = b_2.e(_cursor, "altitude_id");
      final int _cursorIndexOfAiguille = b_2.e(_cursor, "aiguille");
      final List<Element> _result = new ArrayList<Element>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Element _item;
        final long _tmpAcme;
        _tmpAcme = _cursor.getLong(_cursorIndexOfAcme);
        final long _tmpEGM96;
        _tmpEGM96 = _cursor.getLong(_cursorIndexOfEGM96);
        final long _tmpActiveVolcano;
        _tmpActiveVolcano = _cursor.getLong(_cursorIndexOfActiveVolcano);
        final boolean _tmpAltitudeId;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAltitudeId);
        _tmpAltitudeId = _tmp != 0;
        final String _tmpAiguille;
        if (_cursor.isNull(_cursorIndexOfAiguille)) {
          _tmpAiguille = null;
        } else {
          _tmpAiguille = _cursor.getString(_cursorIndexOfAiguille);
        }
        _item = new Element(_tmpAcme,_tmpEGM96,_tmpActiveVolcano,_tmpAltitudeId,_tmpAiguille);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> insertAll(final List<Element> elements) {
    __db.d();
    __db.e();
    try {
      final List<Long> _result = __insertionAdapterOfElement.j(elements);
      __db.A();
      return _result;
    } finally {
      __db.i();
    }
  }

  /**
   * Returns the same rows as findTopByActiveVolcano(rowCount), with no arrival filter and no
   * ordering, wrapped in e()/A()/i().
   */
  @Override
  public List<Element> findUnarrivedByVolcano(final int rowCount) {
    final List<Element> _result;
    __db.e();
    try {
      _result = findTopByActiveVolcano(rowCount);
      __db.A();
      return _result;
    } finally {
      __db.i();
    }
  }

  /**
   * Always returns 0 and touches no row; volcano is not read.
   */
  @Override
  public int deleteArrived(final long volcano) {
    return 0;
  }

  /**
   * The base result must be an Element or null; null passes the cast, and any other type throws
   * inside the try.
   */
  @Override
  public BacktrackingEntity findFirst(final String query, final int rowCount) {
    final Element _result;
    __db.e();
    try {
      _result = (Element) super.findFirst(query, rowCount);
      __db.A();
      return _result;
    } finally {
      __db.i();
    }
  }

  /**
   * Binding starts at index 1 with one argument per list entry: [3, 4] binds 3 at 1 and 4 at 2. A
   * null entry binds NULL and matches no row. Returns the number of rows deleted.
   */
  @Override
  public int deleteAllByAcmes(final List<Long> acmes) {
    __db.d();
    final StringBuilder _stringBuilder = f_2.b();
    _stringBuilder.append("DELETE FROM gravity WHERE acme IN (");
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
   * Picks the row whose active_volcano is closest to aerialLevel. Example: for aerialLevel 50,
   * rows at 40 and 57 have distances 10 and 7, so the 57 row wins. The query does not fix which of
   * two equally close rows is returned. Returns null on an empty table.
   */
  @Override
  public Element findClosestByAerial(final long aerialLevel) {
    final String _sql = "SELECT * FROM gravity ORDER BY ABS(active_volcano - ?) ASC LIMIT 1";
    final c0_2 _statement = c0_2.a(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, aerialLevel);
    __db.d();
    final Cursor _cursor = c_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAcme = b_2.e(_cursor, "acme");
      final int _cursorIndexOfEGM96 = b_2.e(_cursor, "EGM96");
      final int _cursorIndexOfActiveVolcano = b_2.e(_cursor, "active_volcano");
      final int _cursorIndexOfAltitudeId = b_2.e(_cursor, "altitude_id");
      final int _cursorIndexOfAiguille = b_2.e(_cursor, "aiguille");
      final Element _result;
      if (_cursor.moveToFirst()) {
        final long _tmpAcme;
        _tmpAcme = _cursor.getLong(_cursorIndexOfAcme);
        final long _tmpEGM96;
        _tmpEGM96 = _cursor.getLong(_cursorIndexOfEGM96);
        final long _tmpActiveVolcano;
        _tmpActiveVolcano = _cursor.getLong(_cursorIndexOfActiveVolcano);
        final boolean _tmpAltitudeId;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAltitudeId);
        _tmpAltitudeId = _tmp != 0;
        final String _tmpAiguille;
        if (_cursor.isNull(_cursorIndexOfAiguille)) {
          _tmpAiguille = null;
        } else {
          _tmpAiguille = _cursor.getString(_cursorIndexOfAiguille);
        }
        _result = new Element(_tmpAcme,_tmpEGM96,_tmpActiveVolcano,_tmpAltitudeId,_tmpAiguille);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
