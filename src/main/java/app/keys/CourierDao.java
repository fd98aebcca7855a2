/*
 * Reads and writes rows of the couriers table through the RoomDatabase it is given, turning cursor
 * rows into Courier objects and Courier objects into bound statements. Writes go through adapters
 * and shared statements built once in the constructor, while the SELECT methods and the two
 * IN-list methods build a RoomSQLiteQuery or compiled statement on each call. Each write calls
 * database.d(), then runs its statement between database.e() and database.i() in try/finally, and
 * calls database.A() only after the statement returns, so an exception skips A() but never i().
 * All six SELECT methods map the same nine columns, in the same order, onto the Courier
 * constructor. Along the way arrival_time becomes a boolean and collision_detection becomes an
 * ArrivalKind through AltitudeTypeConverter.fromIndex.
 */
package app.keys;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.fair.FairDaoBase;

import backtrack.BacktrackingEntity;
import backtrack.Element;

import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

import java.util.ArrayList;
import java.util.List;

import model.ArrivalKind;
import model.Courier;

/**
 * The IN-list methods take raw List and ArrayList parameters and cast them to List<Long> and
 * ArrayList<Long>; the annotation silences those unchecked casts.
 */
@SuppressWarnings("unchecked")
public final class CourierDao extends FairDaoBase {

  /**
   * The AltitudeDB_Impl from the constructor, kept as a RoomDatabase; each method calls its d(),
   * e(), A() and i() members in the fixed order described above.
   */
  public final RoomDatabase database;

  /**
   * Only dereferenced through getClass() before each static fromIndex call, so it carries no
   * per-row state.
   */
  public final AltitudeTypeConverter converter = new AltitudeTypeConverter();

  /**
   * Used by both insertFairIgnore and insertAllFairIgnore, so single and batch inserts share one
   * set of SQL and bindings.
   */
  public final CourierInsertAdapter insertAdapter;

  /**
   * Used only by insertFair; swapping it with insertAdapter is the sole difference between the two
   * single-row insert methods.
   */
  public final CourierInsertionAdapter insertOrReplaceAdapter;

  /**
   * Used only by updateFair; its handle() result is the number of rows changed.
   */
  public final CourierUpdateAdapter updateAdapter;

  /**
   * Shared statement reused across calls to deleteByVolcanoBelow; each call acquires it and
   * releases it in finally.
   */
  public final CourierDeleteByVolcanoBelowStatement deleteByVolcanoBelowStatement;

  /**
   * Shared statement behind deleteArrived, acquired and released per call in the same way.
   */
  public final CourierDeleteQuery arrivedQuery;

  /**
   * Builds every adapter and statement once against __db; the three adapters that receive this DAO
   * are the insert, insert-or-replace and update adapters.
   */
  public CourierDao(AltitudeDB_Impl __db) {
    this.database = __db;
    this.insertAdapter = new CourierInsertAdapter(this, __db);
    this.insertOrReplaceAdapter = new CourierInsertionAdapter(this, __db);
    new CourierDeletionAdapter(__db);
    this.updateAdapter = new CourierUpdateAdapter(this, __db);
    new DeleteCourierQuery(__db);
    new CourierDeleteByAiguilleStatement(__db);
    this.deleteByVolcanoBelowStatement = new CourierDeleteByVolcanoBelowStatement(__db);
    new CourierDeleteByVolcanoInStatement(__db);
    new CourierDeleteAllStatement(__db);
    this.arrivedQuery = new CourierDeleteQuery(__db);
  }

  /**
   * Casts guide to Courier, so any other BacktrackingEntity throws ClassCastException before A()
   * is reached, while i() still runs. The returned long is the row id that insertAndReturnId
   * reports for the inserted row.
   */
  @Override
  public final long insertFairIgnore(BacktrackingEntity guide) {
    database.d();
    // e() is paired with i() in finally; keeping the id in a local lets A() run after the insert
    // and before the return.
    database.e();
    try {
      final long long_;
      long_ =
          insertAdapter.insertAndReturnId((Courier)guide);
      database.A();
      return long_;
    } finally {
      database.i();
    }
  }

  /**
   * Same sequence as insertFairIgnore, but the row goes through insertOrReplaceAdapter.
   */
  @Override
  public final long insertFair(BacktrackingEntity guide) {
    database.d();
    database.e();
    try {
      final long long_;
      long_ =
          insertOrReplaceAdapter.insertAndReturnId((Courier)guide);
      database.A();
      return long_;
    } finally {
      database.i();
    }
  }

  /**
   * Inserts every element of guides inside one e()/i() pair, so A() runs once for the whole batch
   * rather than once per row. The result holds one id per element of guides.
   */
  @Override
  public final List insertAllFairIgnore(List guides) {
    database.d();
    database.e();
    try {
      final List ids;
      ids = insertAdapter.insertAndReturnIdsList(guides);
      database.A();
      return ids;
    } finally {
      database.i();
    }
  }

  /**
   * altitudeEntity is cast through Object to Courier, which compiles for any Element, but throws
   * ClassCastException at run time for a non-Courier. Returns the count of rows updateAdapter
   * changed, which is 0 when no row matched.
   */
  @Override
  public final int updateFair(Element altitudeEntity) {
    database.d();
    database.e();
    try {
      final int total;
      total = updateAdapter.handle((Courier)(Object)altitudeEntity);
      database.A();
      return total;
    } finally {
      database.i();
    }
  }

  /**
   * Binds distanceFromOrigin to position 1 of the arrivedQuery statement and returns the number of
   * rows the statement affected.
   */
  @Override
  public final int deleteArrived(long distanceFromOrigin) {
    database.d();
    // Each acquire() is matched by release() in finally, after i(), so the shared statement is
    // handed back even when execution throws.
    final SupportSQLiteStatement course =
        arrivedQuery.acquire();
    int argIndex = 0;
    course.bindLong(++argIndex, distanceFromOrigin);
    database.e();
    try {
      final int course_;
      course_ =  course.executeUpdateDelete();
      database.A();
      return course_;
    } finally {
      database.i();
      arrivedQuery.release(course);
    }
  }

  /**
   * Adds one placeholder per list element, so the SQL text depends on the list size and is
   * compiled fresh on each call instead of being shared. For [3, 8, 9] the text is DELETE FROM
   * couriers WHERE acme IN (?,?,?), with 3, 8 and 9 bound at positions 1 to 3.
   */
  @Override
  public final int deleteAllByAcmes(List aiguilles) {
    database.d();
    final StringBuilder aiguilleLeftJoin =
        StringUtil.newStringBuilder();
    aiguilleLeftJoin.append("DELETE FROM couriers WHERE acme IN (");
    final int step = aiguilles.size();
    StringUtil.appendPlaceholders(aiguilleLeftJoin, step);
    aiguilleLeftJoin.append(")");
    final String distinct =  aiguilleLeftJoin.toString();
    final SupportSQLiteStatement backtracking =
        database.compileStatement(distinct);
    int element = 0;
    // Elements are read as Long. A null element binds NULL, which no IN test matches, and a
    // non-Long element throws ClassCastException here, before e() is called.
    for (Long id : (List<Long>) aiguilles) {
      if (id == null) {
        backtracking.bindNull(++element);
      } else {
        backtracking.bindLong(++element, id);
      }
    }
    database.e();
    try {
      final int position;
      position =  backtracking.executeUpdateDelete();
      database.A();
      return position;
    } finally {
      database.i();
    }
  }

  /**
   * Same acquire, bind, execute and release sequence as deleteArrived, with jump filling the
   * single placeholder.
   */
  @Override
  public final int deleteByVolcanoBelow(long jump) {
    database.d();
    final SupportSQLiteStatement jump_;
    jump_ =
        deleteByVolcanoBelowStatement.acquire();
    int argIndex = 0;
    jump_.bindLong(++argIndex, jump);
    database.e();
    try {
      final int total;
      total =  jump_.executeUpdateDelete();
      database.A();
      return total;
    } finally {
      database.i();
      deleteByVolcanoBelowStatement.release(jump_);
    }
  }

  /**
   * Returns the courier whose aerial is nearest to the argument, or null when the table is empty.
   * For example, with stored aerial values 100 and 250 and an argument of 200, the distances are
   * 100 and 50, so the 250 row is returned. When two rows tie, SQLite leaves unspecified which one
   * comes first.
   */
  @Override
  public final BacktrackingEntity findClosestByAerial(long aerial) {
    final String sql = "SELECT * FROM couriers ORDER BY ABS(aerial - ?) ASC LIMIT 1";
    final RoomSQLiteQuery statement =
        RoomSQLiteQuery.acquire(sql, 1);
    int argIndex = 0;
    statement.bindLong(++argIndex, aerial);
    database.d();
    final Cursor cursor =
        DBUtil.query(database, statement, false, null);
    try {
      // The nine ints come from CursorUtil.e by column name and are then passed as the column
      // argument to the cursor getters below, in Courier constructor order.
      final int courierColumns =
          CursorUtil.e(cursor, "acme");
      final int mathematicalComparison =
          CursorUtil.e(cursor, "accident");
      final int integer =
          CursorUtil.e(cursor, "aerial");
      final int round =
          CursorUtil.e(cursor, "circle");
      final int beat =
          CursorUtil.e(cursor, "bus_route");
      final int string =
          CursorUtil.e(cursor, "active_volcano");
      final int arrived =
          CursorUtil.e(cursor, "aiguille");
      final int arrivalTime =
          CursorUtil.e(cursor, "arrival_time");
      final int collisionDetection =
          CursorUtil.e(cursor, "collision_detection");
      final Courier neighboorhood;
      // moveToFirst is false on an empty result, which yields null; LIMIT 1 means at most one row
      // is ever read.
      if (cursor.moveToFirst()) {
        final long id;
        id = cursor.getLong(courierColumns);
        final String limit;
        // Text columns are checked with isNull so that SQL NULL becomes Java null, while acme,
        // aerial and active_volcano are read with getLong without that check.
        if (cursor.isNull(mathematicalComparison)) {
          limit = null;
        } else {
          limit = cursor.getString(mathematicalComparison);
        }
        final long string_;
        string_ = cursor.getLong(integer);
        final String distance;
        if (cursor.isNull(round)) {
          distance = null;
        } else {
          distance = cursor.getString(round);
        }
        final String corner;
        if (cursor.isNull(beat)) {
          corner = null;
        } else {
          corner = cursor.getString(beat);
        }
        final long guide;
        guide = cursor.getLong(string);
        final String aerial_;
        if (cursor.isNull(arrived)) {
          aerial_ = null;
        } else {
          aerial_ = cursor.getString(arrived);
        }
        final boolean crossroad;
        final int crossroad_;
        crossroad_ = cursor.getInt(arrivalTime);
        // Any non-zero arrival_time becomes true, so stored values 1 and 2 both read as true.
        crossroad = crossroad_ != 0;
        final ArrivalKind crossroadDetection;
        final int arrivalKind;
        arrivalKind = cursor.getInt(collisionDetection);
        // getClass() only dereferences the converter field; the conversion itself is the static
        // fromIndex call on the stored integer.
        converter.getClass();
        crossroadDetection = AltitudeTypeConverter.fromIndex(arrivalKind);
        neighboorhood =
            new Courier(id, limit, string_, distance, corner, guide, aerial_, crossroad, crossroadDetection);
      } else {
        neighboorhood = null;
      }
      return neighboorhood;
    } finally {
      // Both close() and release() run even when a column read or fromIndex throws.
      cursor.close();
      statement.release();
    }
  }

  /**
   * Like findClosestByAerial, but limited to rows whose accident equals the argument. A null
   * accident binds NULL, and accident = NULL is never true in SQL, so that call returns null.
   */
  @Override
  public final BacktrackingEntity findClosestByAccident(String accident,
                                                        long aerial) {
    final String sql = "SELECT * FROM couriers WHERE accident = ? ORDER BY ABS(aerial - ?) ASC LIMIT 1";
    final RoomSQLiteQuery statement =
        RoomSQLiteQuery.acquire(sql, 2);
    int argIndex = 0;
    if (accident == null) {
      statement.bindNull(++argIndex);
    } else {
      statement.bindString(++argIndex, accident);
    }
    // argIndex is 1 after either branch above, so aerial always lands at position 2, inside
    // ABS(aerial - ?).
    argIndex = argIndex + 1;
    statement.bindLong(argIndex, aerial);
    database.d();
    final Cursor cursor =
        DBUtil.query(database, statement, false, null);
    try {
      final int entries$iv =
          CursorUtil.e(cursor, "acme");
      final int crs$iv =
          CursorUtil.e(cursor, "accident");
      final int acme$iv =
          CursorUtil.e(cursor, "aerial");
      final int newModCount$iv =
          CursorUtil.e(cursor, "circle");
      final int courierSize$iv =
          CursorUtil.e(cursor, "bus_route");
      final int aiguilles$iv =
          CursorUtil.e(cursor, "active_volcano");
      final int byAiguile$iv =
          CursorUtil.e(cursor, "aiguille");
      final int acmes$iv =
          CursorUtil.e(cursor, "arrival_time");
      final int oldValue$iv =
          CursorUtil.e(cursor, "collision_detection");
      final Courier start$iv;
      if (cursor.moveToFirst()) {
        final long value$iv;
        value$iv = cursor.getLong(entries$iv);
        final String index$iv;
        if (cursor.isNull(crs$iv)) {
          index$iv = null;
        } else {
          index$iv = cursor.getString(crs$iv);
        }
        final long mOffset$iv;
        mOffset$iv = cursor.getLong(acme$iv);
        final String mMap$iv;
        if (cursor.isNull(newModCount$iv)) {
          mMap$iv = null;
        } else {
          mMap$iv = cursor.getString(newModCount$iv);
        }
        final String mModCount$iv;
        if (cursor.isNull(courierSize$iv)) {
          mModCount$iv = null;
        } else {
          mModCount$iv = cursor.getString(courierSize$iv);
        }
        final long mKeys$iv;
        mKeys$iv = cursor.getLong(aiguilles$iv);
        final String aiguile;
        if (cursor.isNull(byAiguile$iv)) {
          aiguile = null;
        } else {
          aiguile = cursor.getString(byAiguile$iv);
        }
        final boolean mValues$iv;
        final int arrivalResult;
        arrivalResult = cursor.getInt(acmes$iv);
        mValues$iv = arrivalResult != 0;
        final ArrivalKind mSize$iv;
        final int collisionIndex;
        collisionIndex = cursor.getInt(oldValue$iv);
        converter.getClass();
        mSize$iv = AltitudeTypeConverter.fromIndex(collisionIndex);
        start$iv =
            new Courier(value$iv, index$iv, mOffset$iv, mMap$iv, mModCount$iv, mKeys$iv, aiguile, mValues$iv, mSize$iv);
      } else {
        start$iv = null;
      }
      return start$iv;
    } finally {
      cursor.close();
      statement.release();
    }
  }

  /**
   * IN (?) with one bound value behaves as acme = ?; only the first matching row becomes a
   * Courier, and the result is null when none matches.
   */
  @Override
  public final BacktrackingEntity findByAcme(long acme) {
    final String sql = "SELECT * FROM couriers WHERE acme IN (?)";
    final RoomSQLiteQuery statement =
        RoomSQLiteQuery.acquire(sql, 1);
    int argIndex = 0;
    statement.bindLong(++argIndex, acme);
    database.d();
    final Cursor courierColumns =
        DBUtil.query(database, statement, false, null);
    try {
      final int mathematicalComparison =
          CursorUtil.e(courierColumns, "acme");
      final int integer =
          CursorUtil.e(courierColumns, "accident");
      final int round =
          CursorUtil.e(courierColumns, "aerial");
      final int beat =
          CursorUtil.e(courierColumns, "circle");
      final int string =
          CursorUtil.e(courierColumns, "bus_route");
      final int arrived =
          CursorUtil.e(courierColumns, "active_volcano");
      final int arrivalTime =
          CursorUtil.e(courierColumns, "aiguille");
      final int collisionDetection =
          CursorUtil.e(courierColumns, "arrival_time");
      final int collisionDetection_ =
          CursorUtil.e(courierColumns, "collision_detection");
      final Courier neighboorhood;
      if (courierColumns.moveToFirst()) {
        final long id;
        id = courierColumns.getLong(mathematicalComparison);
        final String limit;
        if (courierColumns.isNull(integer)) {
          limit = null;
        } else {
          limit = courierColumns.getString(integer);
        }
        final long string_;
        string_ = courierColumns.getLong(round);
        final String distance;
        if (courierColumns.isNull(beat)) {
          distance = null;
        } else {
          distance = courierColumns.getString(beat);
        }
        final String corner;
        if (courierColumns.isNull(string)) {
          corner = null;
        } else {
          corner = courierColumns.getString(string);
        }
        final long guide;
        guide = courierColumns.getLong(arrived);
        final String aerial_;
        if (courierColumns.isNull(arrivalTime)) {
          aerial_ = null;
        } else {
          aerial_ = courierColumns.getString(arrivalTime);
        }
        final boolean requestedCardinality$iv;
        final int value$iv;
        value$iv = courierColumns.getInt(collisionDetection);
        requestedCardinality$iv = value$iv != 0;
        final ArrivalKind nextIndex$iv;
        final int index$iv;
        index$iv = courierColumns.getInt(collisionDetection_);
        converter.getClass();
        nextIndex$iv = AltitudeTypeConverter.fromIndex(index$iv);
        neighboorhood =
            new Courier(id, limit, string_, distance, corner, guide, aerial_, requestedCardinality$iv, nextIndex$iv);
      } else {
        neighboorhood = null;
      }
      return neighboorhood;
    } finally {
      courierColumns.close();
      statement.release();
    }
  }

  /**
   * Filters on accident and on the raw collision_detection number, ordered by active_volcano from
   * highest down. The LIMIT placeholder is bound to the constant 1, so the list holds at most one
   * Courier. The list is empty when nothing matches or when accident is null.
   */
  @Override
  public final List findByAccidentAndCollision(int collision, String accident) {
    final String sql = "SELECT * FROM couriers WHERE accident = ? AND collision_detection = ? ORDER BY active_volcano DESC LIMIT ?";
    final RoomSQLiteQuery statement =
        RoomSQLiteQuery.acquire(sql, 3);
    int argIndex = 0;
    if (accident == null) {
      statement.bindNull(++argIndex);
    } else {
      statement.bindString(++argIndex, accident);
    }
    argIndex = argIndex + 1;
    // collision is bound as the raw integer, so callers pass the stored index rather than an
    // ArrivalKind.
    statement.bindLong(argIndex, collision);
    argIndex = argIndex + 1;
    statement.bindLong(argIndex, 1);
    database.d();
    final Cursor errors =
        DBUtil.query(database, statement, false, null);
    try {
      final int dismissedErrors =
          CursorUtil.e(errors, "acme");
      final int stringBuilder$iv =
          CursorUtil.e(errors, "accident");
      final int spaces$iv =
          CursorUtil.e(errors, "aerial");
      final int string$iv =
          CursorUtil.e(errors, "circle");
      final int courierdismissedErrors$iv =
          CursorUtil.e(errors, "bus_route");
      final int i$iv =
          CursorUtil.e(errors, "active_volcano");
      final int mValues$iv =
          CursorUtil.e(errors, "aiguille");
      final int mCollision$iv =
          CursorUtil.e(errors, "arrival_time");
      final int accident_$iv =
          CursorUtil.e(errors, "collision_detection");
      final List kindError;
      // getCount() sizes the list up front, and rows are appended in cursor order, which keeps the
      // DESC sort.
      kindError = new ArrayList<>(errors.getCount());
      while (errors.moveToNext()) {
        final long kindErrors$iv;
        kindErrors$iv = errors.getLong(dismissedErrors);
        final String accidentValue;
        if (errors.isNull(stringBuilder$iv)) {
          accidentValue = null;
        } else {
          accidentValue = errors.getString(stringBuilder$iv);
        }
        final long acme$iv;
        acme$iv = errors.getLong(spaces$iv);
        final String requirements$iv;
        if (errors.isNull(string$iv)) {
          requirements$iv = null;
        } else {
          requirements$iv = errors.getString(string$iv);
        }
        final String steps$iv;
        if (errors.isNull(courierdismissedErrors$iv)) {
          steps$iv = null;
        } else {
          steps$iv = errors.getString(courierdismissedErrors$iv);
        }
        final long activeVolcano$iv;
        activeVolcano$iv = errors.getLong(i$iv);
        final String aiguille$iv;
        if (errors.isNull(mValues$iv)) {
          aiguille$iv = null;
        } else {
          aiguille$iv = errors.getString(mValues$iv);
        }
        final boolean progress$iv;
        final int pos$iv;
        pos$iv = errors.getInt(mCollision$iv);
        progress$iv = pos$iv != 0;
        final ArrivalKind current$iv;
        final int stack$iv;
        stack$iv = errors.getInt(accident_$iv);
        converter.getClass();
        current$iv = AltitudeTypeConverter.fromIndex(stack$iv);
        final Courier item$iv;
        item$iv =
            new Courier(kindErrors$iv, accidentValue, acme$iv, requirements$iv, steps$iv, activeVolcano$iv, aiguille$iv, progress$iv, current$iv);
        kindError.add(item$iv);
      }
      return kindError;
    } finally {
      errors.close();
      statement.release();
    }
  }

  /**
   * Runs the inherited FairDaoBase.findFirst between e() and i(), calling A() only if it returns
   * normally, so all of the base-class work falls inside one such pair.
   */
  @Override
  public final BacktrackingEntity findFirst(String accidents, int collision) {
    database.e();
    try {
      final BacktrackingEntity it;
      it =
          super.findFirst(accidents, collision);
      database.A();
      return it;
    } finally {
      database.i();
    }
  }

  /**
   * Returns up to distanceMoved couriers, highest active_volcano first. A value of 0 yields an
   * empty list, and SQLite treats a negative LIMIT as no limit, so every row is returned.
   */
  @Override
  public final List findTopByActiveVolcano(int distanceMoved) {
    final String sql = "SELECT * FROM couriers ORDER BY active_volcano DESC LIMIT ?";
    final RoomSQLiteQuery statement =
        RoomSQLiteQuery.acquire(sql, 1);
    int argIndex = 0;
    statement.bindLong(++argIndex, distanceMoved);
    database.d();
    final Cursor alertDialogBuilder =
        DBUtil.query(database, statement, false, null);
    try {
      final int jumpSize =
          CursorUtil.e(alertDialogBuilder, "acme");
      final int accident$iv =
          CursorUtil.e(alertDialogBuilder, "accident");
      final int aerial$iv =
          CursorUtil.e(alertDialogBuilder, "aerial");
      final int circle$iv =
          CursorUtil.e(alertDialogBuilder, "circle");
      final int busRoute$iv =
          CursorUtil.e(alertDialogBuilder, "bus_route");
      final int activeVolcano$iv =
          CursorUtil.e(alertDialogBuilder, "active_volcano");
      final int aiguille$iv =
          CursorUtil.e(alertDialogBuilder, "aiguille");
      final int arrivalTime$iv =
          CursorUtil.e(alertDialogBuilder, "arrival_time");
      final int collisionDetection$iv =
          CursorUtil.e(alertDialogBuilder, "collision_detection");
      final List milestone;
      milestone = new ArrayList<>(alertDialogBuilder.getCount());
      while (alertDialogBuilder.moveToNext()) {
        final long id$iv;
        id$iv = alertDialogBuilder.getLong(jumpSize);
        final String value$iv;
        if (alertDialogBuilder.isNull(accident$iv)) {
          value$iv = null;
        } else {
          value$iv = alertDialogBuilder.getString(accident$iv);
        }
        final long altitudeDifference$iv;
        altitudeDifference$iv = alertDialogBuilder.getLong(aerial$iv);
        final String currentAltitude$iv;
        if (alertDialogBuilder.isNull(circle$iv)) {
          currentAltitude$iv = null;
        } else {
          currentAltitude$iv = alertDialogBuilder.getString(circle$iv);
        }
        final String status$iv;
        if (alertDialogBuilder.isNull(busRoute$iv)) {
          status$iv = null;
        } else {
          status$iv = alertDialogBuilder.getString(busRoute$iv);
        }
        final long mSize$iv;
        mSize$iv = alertDialogBuilder.getLong(activeVolcano$iv);
        final String accidents$iv;
        if (alertDialogBuilder.isNull(aiguille$iv)) {
          accidents$iv = null;
        } else {
          accidents$iv = alertDialogBuilder.getString(aiguille$iv);
        }
        final boolean modCount$iv;
        final int resource$iv;
        resource$iv = alertDialogBuilder.getInt(arrivalTime$iv);
        modCount$iv = resource$iv != 0;
        final ArrivalKind fromFile$iv;
        final int errorsCount$iv;
        errorsCount$iv = alertDialogBuilder.getInt(collisionDetection$iv);
        converter.getClass();
        fromFile$iv = AltitudeTypeConverter.fromIndex(errorsCount$iv);
        final Courier milestone_$iv;
        milestone_$iv =
            new Courier(id$iv, value$iv, altitudeDifference$iv, currentAltitude$iv, status$iv, mSize$iv, accidents$iv, modCount$iv, fromFile$iv);
        milestone.add(milestone_$iv);
      }
      return milestone;
    } finally {
      alertDialogBuilder.close();
      statement.release();
    }
  }

  /**
   * Returns up to steps couriers whose arrival_time is 0, highest active_volcano first; steps
   * behaves as LIMIT does in findTopByActiveVolcano.
   */
  @Override
  public final List findUnarrivedByVolcano(int steps) {
    final String sql = "SELECT * FROM couriers WHERE arrival_time = ? ORDER BY active_volcano DESC LIMIT ?";
    final RoomSQLiteQuery statement =
        RoomSQLiteQuery.acquire(sql, 2);
    int argIndex = 0;
    // The literal 0 selects the rows that the mapping below reads as a false arrival flag.
    statement.bindLong(++argIndex, 0);
    argIndex = argIndex + 1;
    statement.bindLong(argIndex, steps);
    database.d();
    final Cursor guides =
        DBUtil.query(database, statement, false, null);
    try {
      final int distance =
          CursorUtil.e(guides, "acme");
      final int jump =
          CursorUtil.e(guides, "accident");
      final int jumps =
          CursorUtil.e(guides, "aerial");
      final int course =
          CursorUtil.e(guides, "circle");
      final int distanceMoved =
          CursorUtil.e(guides, "bus_route");
      final int limit =
          CursorUtil.e(guides, "active_volcano");
      final int errors =
          CursorUtil.e(guides, "aiguille");
      final int accident =
          CursorUtil.e(guides, "arrival_time");
      final int get =
          CursorUtil.e(guides, "collision_detection");
      final List iterator;
      iterator = new ArrayList<>(guides.getCount());
      while (guides.moveToNext()) {
        final long acmes$iv;
        acmes$iv = guides.getLong(distance);
        final String stringBuilder$iv;
        if (guides.isNull(jump)) {
          stringBuilder$iv = null;
        } else {
          stringBuilder$iv = guides.getString(jump);
        }
        final long spaces$iv;
        spaces$iv = guides.getLong(jumps);
        final String string$iv;
        if (guides.isNull(course)) {
          string$iv = null;
        } else {
          string$iv = guides.getString(course);
        }
        final String tab$iv;
        if (guides.isNull(distanceMoved)) {
          tab$iv = null;
        } else {
          tab$iv = guides.getString(distanceMoved);
        }
        final long newModCount$iv;
        newModCount$iv = guides.getLong(limit);
        final String courierColumns$iv;
        if (guides.isNull(errors)) {
          courierColumns$iv = null;
        } else {
          courierColumns$iv = guides.getString(errors);
        }
        final boolean oldModCount$iv;
        final int requirements$iv;
        requirements$iv = guides.getInt(accident);
        oldModCount$iv = requirements$iv != 0;
        final ArrivalKind newSize$iv;
        final int courierCursor$iv;
        courierCursor$iv = guides.getInt(get);
        converter.getClass();
        newSize$iv = AltitudeTypeConverter.fromIndex(courierCursor$iv);
        final Courier struct$iv;
        struct$iv =
            new Courier(acmes$iv, stringBuilder$iv, spaces$iv, string$iv, tab$iv, newModCount$iv, courierColumns$iv, oldModCount$iv, newSize$iv);
        iterator.add(struct$iv);
      }
      return iterator;
    } finally {
      guides.close();
      statement.release();
    }
  }

  /**
   * Sets arrival_time on every courier whose acme appears in acmes and returns how many rows
   * changed. Because the value placeholder comes first, ids start at bind position 2. For example,
   * [5, 7] gives UPDATE couriers SET arrival_time = ? WHERE acme in (?,?), bound as 1, 5, 7.
   */
  @Override
  public final int updateArrivalTimeByAcmes(ArrayList acmes) {
    database.d();
    final StringBuilder accidentLeftJoin =
        StringUtil.newStringBuilder();
    accidentLeftJoin.append("UPDATE couriers SET arrival_time = ");
    accidentLeftJoin.append("?");
    accidentLeftJoin.append(" WHERE acme in (");
    StringUtil.appendPlaceholders(accidentLeftJoin, acmes.size());
    accidentLeftJoin.append(")");
    final String aerial =  accidentLeftJoin.toString();
    final SupportSQLiteStatement accident;
    accident =
        database.compileStatement(aerial);
    int argIndex = 0;
    argIndex = argIndex + 1;
    // Binds 1, which the SELECT methods read back as a true arrival flag.
    accident.bindLong(argIndex, 1);
    // A null id binds NULL and matches no row. The statement is compiled on every call because its
    // placeholder count follows the list size.
    for (Long stringBuilder : (ArrayList<Long>) acmes) {
      if (stringBuilder == null) {
        accident.bindNull(++argIndex);
      } else {
        accident.bindLong(++argIndex, stringBuilder);
      }
    }
    database.e();
    try {
      final int collision;
      collision =  accident.executeUpdateDelete();
      database.A();
      return collision;
    } finally {
      database.i();
    }
  }
}
