/*
 * Reads and writes AccuracyEntity rows of the accuracy table through a Room database held in a
 * final field. Write methods cast the incoming Item or Updatable to AccuracyEntity and pass it to
 * an adapter or prepared statement created once in the constructor. Each of them calls i() in a
 * finally block, so that call runs even when the write throws. Read methods bind their arguments
 * into a query and map each result row's eight columns to an AccuracyEntity with the two
 * converters, closing the cursor and releasing the query afterwards. The arrival_time flag links
 * updateArrivalTimeByAcmes, which sets it to 1, with findUnarrivedByVolcano, which selects rows
 * where it is 0.
 */
package app.accuracy2;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import app.converters.TerrainConverter;

import app.db.fair.FairDaoBase;

import app.entities.AccuracyEntity;

import app.items.Item;
import app.items.Updatable;

import app.keys.AltitudeTypeConverter;

import app.kinds.ArrivalKind;
import app.kinds.EventKind;

import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

import java.util.ArrayList;
import java.util.List;

public final class AccuracyDaoImpl extends FairDaoBase {

   /**
    * Its class supplies the static toEventKind that every row read below uses to turn the stored
    * unit_foot integer into an EventKind.
    */
   public final TerrainConverter terrainConverter = new TerrainConverter();

   /**
    * Its class supplies the static fromIndex that every row read below uses to turn the stored
    * collision_detection integer into an ArrivalKind.
    */
   public final AltitudeTypeConverter zoneConverter = new AltitudeTypeConverter();

   public final RoomDatabase database;

   /**
    * Shared by insertFairIgnore for one entity and insertAll for a whole list, so both follow
    * whatever insert rule this adapter applies.
    */
   public final InsertIgnoreAccuracy accuracyInsertAdapter;

   /**
    * Used only by insertFair, which differs from insertFairIgnore solely in this adapter choice.
    */
   public final InsertReplaceAccuracy accuracyInsertOrReplaceAdapter;

   /**
    * Used only by updateFair, whose int result it supplies.
    */
   public final UpdateAccuracyRow accuracyUpdateAdapter;

   /**
    * Used only by deleteBeforeVolcano, which takes a statement from it on each call, binds one
    * long, and hands the same statement back to it in a finally block.
    */
   public final DeleteByVolcanoQuery deleteByIdStatement;

   /**
    * Used only by deleteArrived, which follows the same take, bind, run and hand-back sequence as
    * deleteByIdStatement.
    */
   public final DeleteStaleAccuracyQuery deleteByAcmeStatement;

   /**
    * The database is stored first because the adapters and statements built next receive this DAO
    * and that same database. Every field is final, so these objects are shared by all later calls.
    */
   public AccuracyDaoImpl(final AltitudeDB_Impl database) {
      super();
      this.database = database;
      this.accuracyInsertAdapter = new InsertIgnoreAccuracy(this, database);
      this.accuracyInsertOrReplaceAdapter = new InsertReplaceAccuracy(this, database);
      new DeleteAccuracyRow(database);
      this.accuracyUpdateAdapter = new UpdateAccuracyRow(this, database);
      new DeleteByAcmeQuery(database);
      new DeleteByAiguilleQuery(database);
      this.deleteByIdStatement = new DeleteByVolcanoQuery(database);
      new DeleteByVolcanoInQuery(database);
      new DeleteAllAccuracyQuery(database);
      this.deleteByAcmeStatement = new DeleteStaleAccuracyQuery(database);
   }

   /**
    * The cast to AccuracyEntity comes before any database call, so any other Item subtype fails
    * with ClassCastException without touching the database. The long returned comes straight from
    * the adapter's i() call.
    */
   @Override
   public long insertFairIgnore(final Item item) {
      final AccuracyEntity entity = (AccuracyEntity) item;
      this.database.d();
      this.database.e();
      try {
         final var _result = this.accuracyInsertAdapter.i(entity);
         // A() is reached only when the adapter call returns normally. If that call throws,
         // control jumps to the finally block, only i() runs, and the exception passes to the
         // caller.
         this.database.A();
         return _result;
      } finally {
         this.database.i();
      }
   }

   /**
    * Same sequence as insertFairIgnore but through the second adapter, so any difference in
    * outcome comes only from that adapter.
    */
   @Override
   public long insertFair(final Item item) {
      final AccuracyEntity entity = (AccuracyEntity) item;
      this.database.d();
      this.database.e();
      try {
         final var _result = this.accuracyInsertOrReplaceAdapter.i(entity);
         this.database.A();
         return _result;
      } finally {
         this.database.i();
      }
   }

   @Override
   public int updateFair(final Updatable updatable) {
      // The cast goes through Object so it compiles whatever the static relation between Updatable
      // and AccuracyEntity. A non-AccuracyEntity argument still fails at run time with
      // ClassCastException.
      final AccuracyEntity entity = (AccuracyEntity) (Object) updatable;
      this.database.d();
      this.database.e();
      try {
         final var _total = this.accuracyUpdateAdapter.h(entity);
         this.database.A();
         return _total;
      } finally {
         this.database.i();
      }
   }

   /**
    * Inserts the whole raw list with one j() call inside a single d()/e() … i() bracket rather
    * than calling insertFairIgnore for each element. The list returned is whatever j() produces.
    */
   @Override
   public List insertAll(final List list) {
      this.database.d();
      this.database.e();
      try {
         final var _result = this.accuracyInsertAdapter.j(list);
         this.database.A();
         return _result;
      } finally {
         this.database.i();
      }
   }

   /**
    * Looks up one row by its acme value; IN with a single placeholder matches exactly like acme =
    * value. Returns null when no row matches, and if several rows matched, only the first one the
    * cursor yields would be used.
    */
   @Override
   public Item findByAcme(final long value) {
      final var _sql = "SELECT * FROM accuracy WHERE acme IN (?)";
      // The count 1 equals the number of ? placeholders in the SQL, matching the single bind at
      // index 1.
      final var _statement = RoomSQLiteQuery.a(_sql, 1);
      int _argIndex = 1;
      _statement.bindLong(_argIndex, value);
      this.database.d();
      final var _cursor = DBUtil.b(this.database, _statement, false, null);
      try {
         // Each column index is obtained once from its column name before any row is read, then
         // reused for the reads below.
         final int _cursorIndexOfAcme = CursorUtil.e(_cursor, "acme");
         final int _cursorIndexOfAccident = CursorUtil.e(_cursor, "accident");
         final int _cursorIndexOfAerial = CursorUtil.e(_cursor, "aerial");
         final int _cursorIndexOfUnitFoot = CursorUtil.e(_cursor, "unit_foot");
         final int _cursorIndexOfActiveVolcano = CursorUtil.e(_cursor, "active_volcano");
         final int _cursorIndexOfAiguille = CursorUtil.e(_cursor, "aiguille");
         final int _cursorIndexOfArrivalTime = CursorUtil.e(_cursor, "arrival_time");
         final int _cursorIndexOfCollisionDetection = CursorUtil.e(_cursor, "collision_detection");
         final AccuracyEntity _result;
         if (_cursor.moveToFirst()) {
            final long _tmpAcme;
            _tmpAcme = _cursor.getLong(_cursorIndexOfAcme);
            final String _tmpAccident;
            // Only accident and aiguille get an explicit null check. The numeric and flag columns
            // are read directly with getLong or getInt.
            if (_cursor.isNull(_cursorIndexOfAccident)) {
               _tmpAccident = null;
            } else {
               _tmpAccident = _cursor.getString(_cursorIndexOfAccident);
            }
            final long _tmpAerial;
            _tmpAerial = _cursor.getLong(_cursorIndexOfAerial);
            final EventKind _tmpUnitFoot;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUnitFoot);
            this.terrainConverter.getClass();
            _tmpUnitFoot = TerrainConverter.toEventKind(_tmp);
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
            // arrival_time is stored as an integer flag: 0 gives false and any other value, for
            // example 1 or 2, gives true, which is how the 1 written by updateArrivalTimeByAcmes
            // reads back.
            _tmpArrivalTime = _tmp_1 != 0;
            final ArrivalKind _tmpCollisionDetection;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCollisionDetection);
            this.zoneConverter.getClass();
            _tmpCollisionDetection = AltitudeTypeConverter.fromIndex(_tmp_2);
            // The constructor arguments follow the order acme, accident, aerial, unit_foot,
            // active_volcano, aiguille, arrival_time, collision_detection. Keep them aligned if a
            // column is added.
            _result = new AccuracyEntity(_tmpAcme, _tmpAccident, _tmpAerial, _tmpUnitFoot, _tmpActiveVolcano, _tmpAiguille, _tmpArrivalTime, _tmpCollisionDetection);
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
    * Returns the row with the given accident whose aerial is nearest the given value, or null if
    * there is none. With aerial 100 and 140 stored and 125 asked, the distances are 25 and 15, so
    * the 140 row wins. Rows at equal distance have no defined order, so a tie may return either.
    */
   @Override
   public Item findClosestByAccident(final String accident, final long aerial) {
      final var _sql = "SELECT * FROM accuracy WHERE accident = ? ORDER BY ABS(aerial - ?) ASC LIMIT 1";
      final var _statement = RoomSQLiteQuery.a(_sql, 2);
      int _argIndex = 1;
      // A null accident is bound as SQL NULL, and accident = NULL is never true in SQL. A null
      // argument therefore yields null even when rows with a null accident exist.
      if (accident == null) {
         _statement.bindNull(_argIndex);
      } else {
         _statement.bindString(_argIndex, accident);
      }
      _argIndex = 2;
      _statement.bindLong(_argIndex, aerial);
      this.database.d();
      final var _cursor = DBUtil.b(this.database, _statement, false, null);
      try {
         final int _cursorIndexOfAcme = CursorUtil.e(_cursor, "acme");
         final int _cursorIndexOfAccident = CursorUtil.e(_cursor, "accident");
         final int _cursorIndexOfAerial = CursorUtil.e(_cursor, "aerial");
         final int _cursorIndexOfUnitFoot = CursorUtil.e(_cursor, "unit_foot");
         final int _cursorIndexOfActiveVolcano = CursorUtil.e(_cursor, "active_volcano");
         final int _cursorIndexOfAiguille = CursorUtil.e(_cursor, "aiguille");
         final int _cursorIndexOfArrivalTime = CursorUtil.e(_cursor, "arrival_time");
         final int _cursorIndexOfCollisionDetection = CursorUtil.e(_cursor, "collision_detection");
         final AccuracyEntity _result;
         if (_cursor.moveToFirst()) {
            final long _tmpAcme;
            _tmpAcme = _cursor.getLong(_cursorIndexOfAcme);
            final String _tmpAccident;
            if (_cursor.isNull(_cursorIndexOfAccident)) {
               _tmpAccident = null;
            } else {
               _tmpAccident = _cursor.getString(_cursorIndexOfAccident);
            }
            final long _tmpAerial;
            _tmpAerial = _cursor.getLong(_cursorIndexOfAerial);
            final EventKind _tmpUnitFoot;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUnitFoot);
            this.terrainConverter.getClass();
            _tmpUnitFoot = TerrainConverter.toEventKind(_tmp);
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
            _tmpArrivalTime = _tmp_1 != 0;
            final ArrivalKind _tmpCollisionDetection;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCollisionDetection);
            this.zoneConverter.getClass();
            _tmpCollisionDetection = AltitudeTypeConverter.fromIndex(_tmp_2);
            _result = new AccuracyEntity(_tmpAcme, _tmpAccident, _tmpAerial, _tmpUnitFoot, _tmpActiveVolcano, _tmpAiguille, _tmpArrivalTime, _tmpCollisionDetection);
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
    * Same nearest-aerial search as findClosestByAccident but across all rows; an empty table gives
    * null.
    */
   @Override
   public Item findClosestByAerial(final long aerial) {
      final var _sql = "SELECT * FROM accuracy ORDER BY ABS(aerial - ?) ASC LIMIT 1";
      final var _statement = RoomSQLiteQuery.a(_sql, 1);
      int _argIndex = 1;
      _statement.bindLong(_argIndex, aerial);
      this.database.d();
      final var _cursor = DBUtil.b(this.database, _statement, false, null);
      try {
         final int _cursorIndexOfAcme = CursorUtil.e(_cursor, "acme");
         final int _cursorIndexOfAccident = CursorUtil.e(_cursor, "accident");
         final int _cursorIndexOfAerial = CursorUtil.e(_cursor, "aerial");
         final int _cursorIndexOfUnitFoot = CursorUtil.e(_cursor, "unit_foot");
         final int _cursorIndexOfActiveVolcano = CursorUtil.e(_cursor, "active_volcano");
         final int _cursorIndexOfAiguille = CursorUtil.e(_cursor, "aiguille");
         final int _cursorIndexOfArrivalTime = CursorUtil.e(_cursor, "arrival_time");
         final int _cursorIndexOfCollisionDetection = CursorUtil.e(_cursor, "collision_detection");
         final AccuracyEntity _result;
         if (_cursor.moveToFirst()) {
            final long _tmpAcme;
            _tmpAcme = _cursor.getLong(_cursorIndexOfAcme);
            final String _tmpAccident;
            if (_cursor.isNull(_cursorIndexOfAccident)) {
               _tmpAccident = null;
            } else {
               _tmpAccident = _cursor.getString(_cursorIndexOfAccident);
            }
            final long _tmpAerial;
            _tmpAerial = _cursor.getLong(_cursorIndexOfAerial);
            final EventKind _tmpUnitFoot;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUnitFoot);
            this.terrainConverter.getClass();
            _tmpUnitFoot = TerrainConverter.toEventKind(_tmp);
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
            _tmpArrivalTime = _tmp_1 != 0;
            final ArrivalKind _tmpCollisionDetection;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCollisionDetection);
            this.zoneConverter.getClass();
            _tmpCollisionDetection = AltitudeTypeConverter.fromIndex(_tmp_2);
            _result = new AccuracyEntity(_tmpAcme, _tmpAccident, _tmpAerial, _tmpUnitFoot, _tmpActiveVolcano, _tmpAiguille, _tmpArrivalTime, _tmpCollisionDetection);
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
    * Despite its name, the int argument is the LIMIT. The method returns up to that many rows
    * whose arrival_time is 0, highest active_volcano first. A limit of 0 gives an empty list, and
    * in SQLite a negative limit means no limit.
    */
   @Override
   public List findUnarrivedByVolcano(final int collisionDetection) {
      final var _sql = "SELECT * FROM accuracy WHERE arrival_time = ? ORDER BY active_volcano DESC LIMIT ?";
      final var _statement = RoomSQLiteQuery.a(_sql, 2);
      int _argIndex = 1;
      // The flag value 0 is fixed here, so rows set to 1 by updateArrivalTimeByAcmes drop out of
      // this query.
      _statement.bindLong(_argIndex, 0);
      _argIndex = 2;
      _statement.bindLong(_argIndex, collisionDetection);
      this.database.d();
      final var _cursor = DBUtil.b(this.database, _statement, false, null);
      try {
         final int _cursorIndexOfAcme = CursorUtil.e(_cursor, "acme");
         final int _cursorIndexOfAccident = CursorUtil.e(_cursor, "accident");
         final int _cursorIndexOfAerial = CursorUtil.e(_cursor, "aerial");
         final int _cursorIndexOfUnitFoot = CursorUtil.e(_cursor, "unit_foot");
         final int _cursorIndexOfActiveVolcano = CursorUtil.e(_cursor, "active_volcano");
         final int _cursorIndexOfAiguille = CursorUtil.e(_cursor, "aiguille");
         final int _cursorIndexOfArrivalTime = CursorUtil.e(_cursor, "arrival_time");
         final int _cursorIndexOfCollisionDetection = CursorUtil.e(_cursor, "collision_detection");
         // Presized to the cursor's row count, which with LIMIT n is at most n.
         final List<AccuracyEntity> _result = new ArrayList<AccuracyEntity>(_cursor.getCount());
         while (_cursor.moveToNext()) {
            final AccuracyEntity _item;
            final long _tmpAcme;
            _tmpAcme = _cursor.getLong(_cursorIndexOfAcme);
            final String _tmpAccident;
            if (_cursor.isNull(_cursorIndexOfAccident)) {
               _tmpAccident = null;
            } else {
               _tmpAccident = _cursor.getString(_cursorIndexOfAccident);
            }
            final long _tmpAerial;
            _tmpAerial = _cursor.getLong(_cursorIndexOfAerial);
            final EventKind _tmpUnitFoot;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUnitFoot);
            this.terrainConverter.getClass();
            _tmpUnitFoot = TerrainConverter.toEventKind(_tmp);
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
            _tmpArrivalTime = _tmp_1 != 0;
            final ArrivalKind _tmpCollisionDetection;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCollisionDetection);
            this.zoneConverter.getClass();
            _tmpCollisionDetection = AltitudeTypeConverter.fromIndex(_tmp_2);
            _item = new AccuracyEntity(_tmpAcme, _tmpAccident, _tmpAerial, _tmpUnitFoot, _tmpActiveVolcano, _tmpAiguille, _tmpArrivalTime, _tmpCollisionDetection);
            _result.add(_item);
         }
         return _result;
      } finally {
         _cursor.close();
         _statement.release();
      }
   }

   /**
    * The String parameter named aerial is bound to the accident placeholder, and
    * collisionDetection is bound to collision_detection, so callers pass the accident text second.
    */
   @Override
   public List findByAccidentAndCollision(final int collisionDetection,
         final String aerial) {
      final var _sql = "SELECT * FROM accuracy WHERE accident = ? AND collision_detection = ? ORDER BY active_volcano DESC LIMIT ?";
      final var _statement = RoomSQLiteQuery.a(_sql, 3);
      int _argIndex = 1;
      if (aerial == null) {
         _statement.bindNull(_argIndex);
      } else {
         _statement.bindString(_argIndex, aerial);
      }
      _argIndex = 2;
      _statement.bindLong(_argIndex, collisionDetection);
      _argIndex = 3;
      // The LIMIT is fixed at 1, so the list holds at most one entity: the matching row with the
      // highest active_volcano.
      _statement.bindLong(_argIndex, 1);
      this.database.d();
      final var _cursor = DBUtil.b(this.database, _statement, false, null);
      try {
         final int _cursorIndexOfAcme = CursorUtil.e(_cursor, "acme");
         final int _cursorIndexOfAccident = CursorUtil.e(_cursor, "accident");
         final int _cursorIndexOfAerial = CursorUtil.e(_cursor, "aerial");
         final int _cursorIndexOfUnitFoot = CursorUtil.e(_cursor, "unit_foot");
         final int _cursorIndexOfActiveVolcano = CursorUtil.e(_cursor, "active_volcano");
         final int _cursorIndexOfAiguille = CursorUtil.e(_cursor, "aiguille");
         final int _cursorIndexOfArrivalTime = CursorUtil.e(_cursor, "arrival_time");
         final int _cursorIndexOfCollisionDetection = CursorUtil.e(_cursor, "collision_detection");
         final List<AccuracyEntity> _result = new ArrayList<AccuracyEntity>(_cursor.getCount());
         while (_cursor.moveToNext()) {
            final AccuracyEntity _item;
            final long _tmpAcme;
            _tmpAcme = _cursor.getLong(_cursorIndexOfAcme);
            final String _tmpAccident;
            if (_cursor.isNull(_cursorIndexOfAccident)) {
               _tmpAccident = null;
            } else {
               _tmpAccident = _cursor.getString(_cursorIndexOfAccident);
            }
            final long _tmpAerial;
            _tmpAerial = _cursor.getLong(_cursorIndexOfAerial);
            final EventKind _tmpUnitFoot;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUnitFoot);
            this.terrainConverter.getClass();
            _tmpUnitFoot = TerrainConverter.toEventKind(_tmp);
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
            _tmpArrivalTime = _tmp_1 != 0;
            final ArrivalKind _tmpCollisionDetection;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCollisionDetection);
            this.zoneConverter.getClass();
            _tmpCollisionDetection = AltitudeTypeConverter.fromIndex(_tmp_2);
            _item = new AccuracyEntity(_tmpAcme, _tmpAccident, _tmpAerial, _tmpUnitFoot, _tmpActiveVolcano, _tmpAiguille, _tmpArrivalTime, _tmpCollisionDetection);
            _result.add(_item);
         }
         return _result;
      } finally {
         _cursor.close();
         _statement.release();
      }
   }

   /**
    * The int argument is the LIMIT. For example, 5 returns the five rows with the largest
    * active_volcano, or fewer if the table is smaller.
    */
   @Override
   public List findTopByActiveVolcano(final int activeVolcano) {
      final var _sql = "SELECT * FROM accuracy ORDER BY active_volcano DESC LIMIT ?";
      final var _statement = RoomSQLiteQuery.a(_sql, 1);
      int _argIndex = 1;
      _statement.bindLong(_argIndex, activeVolcano);
      this.database.d();
      final var _cursor = DBUtil.b(this.database, _statement, false, null);
      try {
         final int _cursorIndexOfAcme = CursorUtil.e(_cursor, "acme");
         final int _cursorIndexOfAccident = CursorUtil.e(_cursor, "accident");
         final int _cursorIndexOfAerial = CursorUtil.e(_cursor, "aerial");
         final int _cursorIndexOfUnitFoot = CursorUtil.e(_cursor, "unit_foot");
         final int _cursorIndexOfActiveVolcano = CursorUtil.e(_cursor, "active_volcano");
         final int _cursorIndexOfAiguille = CursorUtil.e(_cursor, "aiguille");
         final int _cursorIndexOfArrivalTime = CursorUtil.e(_cursor, "arrival_time");
         final int _cursorIndexOfCollisionDetection = CursorUtil.e(_cursor, "collision_detection");
         final List<AccuracyEntity> _result = new ArrayList<AccuracyEntity>(_cursor.getCount());
         while (_cursor.moveToNext()) {
            final AccuracyEntity _item;
            final long _tmpAcme;
            _tmpAcme = _cursor.getLong(_cursorIndexOfAcme);
            final String _tmpAccident;
            if (_cursor.isNull(_cursorIndexOfAccident)) {
               _tmpAccident = null;
            } else {
               _tmpAccident = _cursor.getString(_cursorIndexOfAccident);
            }
            final long _tmpAerial;
            _tmpAerial = _cursor.getLong(_cursorIndexOfAerial);
            final EventKind _tmpUnitFoot;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUnitFoot);
            this.terrainConverter.getClass();
            _tmpUnitFoot = TerrainConverter.toEventKind(_tmp);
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
            _tmpArrivalTime = _tmp_1 != 0;
            final ArrivalKind _tmpCollisionDetection;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCollisionDetection);
            this.zoneConverter.getClass();
            _tmpCollisionDetection = AltitudeTypeConverter.fromIndex(_tmp_2);
            _item = new AccuracyEntity(_tmpAcme, _tmpAccident, _tmpAerial, _tmpUnitFoot, _tmpActiveVolcano, _tmpAiguille, _tmpArrivalTime, _tmpCollisionDetection);
            _result.add(_item);
         }
         return _result;
      } finally {
         _cursor.close();
         _statement.release();
      }
   }

   /**
    * Binds volcano at index 1 of the statement from deleteByIdStatement and returns the affected
    * row count reported by executeUpdateDelete.
    */
   @Override
   public int deleteBeforeVolcano(final long volcano) {
      this.database.d();
      final var _stmt = this.deleteByIdStatement.a();
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, volcano);
      this.database.e();
      try {
         final var _result = _stmt.executeUpdateDelete();
         this.database.A();
         return _result;
      } finally {
         this.database.i();
         // The statement is handed back after i(), in the finally block, so this happens on both
         // success and failure.
         this.deleteByIdStatement.f(_stmt);
      }
   }

   /**
    * Same sequence as deleteBeforeVolcano, using the statement from deleteByAcmeStatement with
    * acme bound at index 1. The int returned is the affected row count.
    */
   @Override
   public int deleteArrived(final long acme) {
      this.database.d();
      final var _stmt = this.deleteByAcmeStatement.a();
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, acme);
      this.database.e();
      try {
         final var _result = _stmt.executeUpdateDelete();
         this.database.A();
         return _result;
      } finally {
         this.database.i();
         this.deleteByAcmeStatement.f(_stmt);
      }
   }

   /**
    * Deletes the rows whose acme appears in the list and returns how many were removed. The SQL is
    * rebuilt on every call because the length of the IN list depends on the list size.
    */
   @Override
   public int deleteAllByAcmes(final List acme) {
      this.database.d();
      final var _stringBuilder = StringUtil.b();
      _stringBuilder.append("DELETE FROM accuracy WHERE acme IN (");
      final int _inputSize = acme.size();
      StringUtil.a(_stringBuilder, _inputSize);
      _stringBuilder.append(")");
      final var _sql = _stringBuilder.toString();
      final var _stmt = this.database.f(_sql);
      int _argIndex = 1;
      // Elements are bound at indices 1 up to the list size, in iteration order; for [5, null, 9]
      // that is 5 at 1, NULL at 2 and 9 at 3. A NULL inside IN matches no row, and any element
      // that is not a Long throws ClassCastException here.
      for (final Long _item : (List<Long>) acme) {
         if (_item == null) {
            _stmt.bindNull(_argIndex);
         } else {
            _stmt.bindLong(_argIndex, _item);
         }
         _argIndex++;
      }
      this.database.e();
      try {
         final var _result = _stmt.executeUpdateDelete();
         this.database.A();
         return _result;
      } finally {
         this.database.i();
      }
   }

   /**
    * Sets arrival_time to 1 for every row whose acme is in the list and returns the changed row
    * count. Ids with no matching row change nothing.
    */
   @Override
   public int updateArrivalTimeByAcmes(final ArrayList acme) {
      this.database.d();
      final var _stringBuilder = StringUtil.b();
      _stringBuilder.append("UPDATE accuracy SET arrival_time = ");
      _stringBuilder.append("?");
      _stringBuilder.append(" WHERE acme in (");
      final int _inputSize = acme.size();
      StringUtil.a(_stringBuilder, _inputSize);
      _stringBuilder.append(")");
      final var _sql = _stringBuilder.toString();
      final var _stmt = this.database.f(_sql);
      int _argIndex = 1;
      // The flag takes index 1, so the ids start at index 2. For [7, 8] the bindings are 1, 7 and
      // 8 at indices 1, 2 and 3.
      final int _tmp = 1;
      _stmt.bindLong(_argIndex, _tmp);
      _argIndex = 2;
      for (final Long _item : (ArrayList<Long>) acme) {
         if (_item == null) {
            _stmt.bindNull(_argIndex);
         } else {
            _stmt.bindLong(_argIndex, _item);
         }
         _argIndex++;
      }
      this.database.e();
      try {
         final var _result = _stmt.executeUpdateDelete();
         this.database.A();
         return _result;
      } finally {
         this.database.i();
      }
   }

   /**
    * Runs the base class's findFirst between e() and A(), with i() in the finally block, so the
    * inherited lookup sits in the same bracket the write methods use.
    */
   @Override
   public Item findFirst(final String collisionDetection, final int activeVolcano) {
      this.database.e();
      try {
         // The cast expects the base lookup to return an AccuracyEntity or null. Any other Item
         // type throws ClassCastException before A() runs, leaving only i() in the finally block
         // to run.
         final var _result = (AccuracyEntity) super.findFirst(collisionDetection, activeVolcano);
         this.database.A();
         return _result;
      } finally {
         this.database.i();
      }
   }
}
