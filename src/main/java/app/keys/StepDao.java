/*
 * Reads and writes rows of the steps table as Step objects, overriding the FairDaoBase operations.
 * Each write runs between __db.e() and A(), with i() in a finally block, so i() runs whether or
 * not the write throws. Each read builds a RoomSQLiteQuery, binds its arguments, walks the
 * returned Cursor, and closes the cursor and releases the statement in finally. Every read maps
 * the same nine columns into a Step, turning arrival_time into a boolean and collision_detection
 * and weight_station into kind objects through the two converter fields. Rows set by
 * updateArrivalTimeByAcmes carry arrival_time 1, so they drop out of findUnarrivedByVolcano, which
 * selects 0.
 */
package app.keys;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;

import converter.TerrainConverter;

import domain.ArrivalKind;
import domain.EventKind;

import e2.RoomDatabase;
import e2.RoomSQLiteQuery;

import entity.Step;

import app.db.fair.FairDaoBase;

import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

import g2.CursorUtil;
import g2.DBUtil;
import g2.StringUtil;

import model.BacktrackingEntity;
import model.Element;

import java.util.ArrayList;
import java.util.List;

public final class StepDao extends FairDaoBase {
    /**
     * Database that every method works through; its d(), e(), A() and i() calls frame each query
     * and write in this class.
     */
    public final RoomDatabase __db;

    /**
     * Adapter behind both insertFair and insertAll.
     */
    public final StepInsertIgnoreAdapter __insertAdapterOfCouriers;

    /**
     * Used only by insertIgnore.
     */
    public final StepInsertReplaceAdapter __upsertionAdapterOfCouriers;

    /**
     * Used only by updateFair.
     */
    public final StepUpdateAdapter __updateAdapterOfCouriers;

    /**
     * Statement holder for deleteBeforeVolcano. That method takes a statement from it with a() and
     * passes the same statement back to f() in its finally block.
     */
    public final DeleteStepsBelowVolcanoQuery __preparedStmtOfDeleteCouriersBelowVolcano;

    /**
     * Statement holder for deleteArrived, used in the same a()/f() pattern as the field above.
     */
    public final DeleteStepsByVolcanoQuery __preparedStmtOfDeleteArrivedCouriers;

    /**
     * Converter for collision_detection. The reads call its static fromIndex, so this instance
     * serves only the discarded getClass() call before each conversion.
     */
    public final AltitudeTypeConverter __arrivalKind_converter;

    /**
     * Converter for weight_station, used the same way through TerrainConverter.fromIndex.
     */
    public final TerrainConverter __eventKind_converter;

    /**
     * Sets both converter fields first, so they are already assigned when this DAO is passed to
     * the three adapters that take an owner. Every adapter and statement holder is built against
     * the same __db.
     */
    public StepDao(AltitudeDB_Impl __db) {
        this.__arrivalKind_converter = new AltitudeTypeConverter();
        this.__eventKind_converter = new TerrainConverter();
        this.__db = __db;
        this.__insertAdapterOfCouriers = new StepInsertIgnoreAdapter(this, __db);
        this.__upsertionAdapterOfCouriers = new StepInsertReplaceAdapter(this, __db);
        new StepDeleteAdapter(__db);
        this.__updateAdapterOfCouriers = new StepUpdateAdapter(this, __db);
        new DeleteStepByAcmeQuery(__db);
        new DeleteStepByAiguilleQuery(__db);
        this.__preparedStmtOfDeleteCouriersBelowVolcano = new DeleteStepsBelowVolcanoQuery(__db);
        new DeleteStepsByVolcanoInQuery(__db);
        new DeleteAllStepsQuery(__db);
        this.__preparedStmtOfDeleteArrivedCouriers = new DeleteStepsByVolcanoQuery(__db);
    }

    /**
     * Inserts one Step through __insertAdapterOfCouriers and returns the long that its i() call
     * yields. The argument must be a Step; any other BacktrackingEntity fails the cast with
     * ClassCastException before the adapter runs, but after e() has been called, so the finally
     * block still pairs it with i().
     */
    @Override
    public final long insertFair(BacktrackingEntity courier) {
        this.__db.d();
        this.__db.e();
        try {
            final long _result = this.__insertAdapterOfCouriers.i((Step)courier);
            this.__db.A();
            return _result;
        } finally {
            // Runs on success and on failure; A() above is reached only when the adapter call
            // returns normally.
            this.__db.i();
        }
    }

    /**
     * Writes one row from the given Element through __updateAdapterOfCouriers and returns the int
     * that its h() call yields, inside the same e()/A()/i() frame as the inserts.
     */
    @Override
    public final int updateFair(Element courier) {
        this.__db.d();
        this.__db.e();
        try {
            // Casting through Object lets an Element be cast to Step even where the compiler
            // treats the two types as unrelated. A value that is not a Step still throws
            // ClassCastException at run time.
            final int _total = this.__updateAdapterOfCouriers.h((Step)(Object)courier);
            this.__db.A();
            return _total;
        } finally {
            this.__db.i();
        }
    }

    /**
     * Same frame as insertFair, but the write goes through __upsertionAdapterOfCouriers, a
     * StepInsertReplaceAdapter, and the method returns the long that its i() call yields.
     */
    @Override
    public final long insertIgnore(BacktrackingEntity courier) {
        this.__db.d();
        this.__db.e();
        try {
            long _result = this.__upsertionAdapterOfCouriers.i((Step)courier);
            this.__db.A();
            return _result;
        } finally {
            this.__db.i();
        }
    }

    /**
     * Writes the whole list through the insertFair adapter in one e()/A()/i() frame, so a failure
     * part way skips A() for the entire batch. The returned list is whatever the adapter's j()
     * call produces.
     */
    @Override
    public final List insertAll(List couriers) {
        this.__db.d();
        this.__db.e();
        try {
            java.util.List result = this.__insertAdapterOfCouriers.j(couriers);
            this.__db.A();
            return result;
        } finally {
            this.__db.i();
        }
    }

    /**
     * Returns steps that match both accident and collisionDetection, highest active_volcano first.
     * The third placeholder is bound to the constant 1, so the list holds at most one Step. A null
     * accident is bound as NULL, and because accident = NULL is never true in SQL, the list is
     * then empty.
     */
    @Override
    public final List findByAccidentAndCollision(final int collisionDetection, final String accident) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.a("SELECT * FROM steps WHERE accident = ? AND collision_detection = ? ORDER BY active_volcano DESC LIMIT ?", 3);
        int _argIndex = 1;
        if(accident == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, accident);
        }
        _argIndex = 2;
        // collisionDetection is bound as a raw int, so callers pass the stored code rather than an
        // ArrivalKind.
        _statement.bindLong(_argIndex, collisionDetection);
        _argIndex = 3;
        _statement.bindLong(_argIndex, 1);
        this.__db.d();
        final Cursor _cursor = DBUtil.b(this.__db, _statement, false, null);
        try {
            // The nine column indices are computed once, before any row is read, and reused for
            // every row. They follow the same order as the Step constructor's arguments.
            final int _cursorIndexOfAcme = CursorUtil.e(_cursor, "acme");
            final int _cursorIndexOfEdge = CursorUtil.e(_cursor, "edge");
            final int _cursorIndexOfAccident = CursorUtil.e(_cursor, "accident");
            final int _cursorIndexOfAerial = CursorUtil.e(_cursor, "aerial");
            final int _cursorIndexOfActiveVolcano = CursorUtil.e(_cursor, "active_volcano");
            final int _cursorIndexOfAiguille = CursorUtil.e(_cursor, "aiguille");
            final int _cursorIndexOfArrivalTime = CursorUtil.e(_cursor, "arrival_time");
            final int _cursorIndexOfCollisionDetection = CursorUtil.e(_cursor, "collision_detection");
            final int _cursorIndexOfWeightStation = CursorUtil.e(_cursor, "weight_station");
            // Capacity comes from the cursor's row count, which the LIMIT of 1 keeps at 0 or 1
            // here.
            final List<BacktrackingEntity> _result = new ArrayList<BacktrackingEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Step _item;
                final long _tmpAcme;
                _tmpAcme = _cursor.getLong(_cursorIndexOfAcme);
                final String _tmpEdge;
                // edge, accident and aiguille are text columns that may be NULL; the isNull check
                // turns a SQL NULL into a Java null instead of reading it with getString.
                if (_cursor.isNull(_cursorIndexOfEdge)) {
                    _tmpEdge = null;
                } else {
                    _tmpEdge = _cursor.getString(_cursorIndexOfEdge);
                }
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
                // Any nonzero arrival_time counts as arrived: 0 gives false, while 1 or 2 gives
                // true.
                _tmpArrivalTime = _tmp != 0;
                final ArrivalKind _tmpCollisionDetection;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfCollisionDetection);
                // The getClass() result is discarded; fromIndex is static, so the conversion does
                // not use the instance.
                this.__arrivalKind_converter.getClass();
                // A stored code outside 0 to 8 makes fromIndex throw IndexOutOfBoundsException,
                // which aborts the whole read; the finally block still closes the cursor and
                // releases the statement.
                _tmpCollisionDetection = AltitudeTypeConverter.fromIndex(_tmp_1);
                final EventKind _tmpWeightStation;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfWeightStation);
                this.__eventKind_converter.getClass();
                // weight_station goes through TerrainConverter.fromIndex in the same way, and it
                // too can throw before the Step is built.
                _tmpWeightStation = TerrainConverter.fromIndex(_tmp_2);
                _item = new Step(_tmpAcme,_tmpEdge,_tmpAccident,_tmpAerial,_tmpActiveVolcano,_tmpAiguille,_tmpArrivalTime,_tmpCollisionDetection,_tmpWeightStation);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the statement is released, both after a normal return
            // and after any exception raised while mapping rows.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Looks up one step by acme. The IN list has a single placeholder, so it matches like
     * equality. Only the first row is mapped, and the result is null when nothing matches, so
     * callers must check for null.
     */
    @Override
    public final BacktrackingEntity findByAcme(final long ids) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.a("SELECT * FROM steps WHERE acme IN (?)", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, ids);
        this.__db.d();
        final Cursor _cursor = DBUtil.b(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfAcme = CursorUtil.e(_cursor, "acme");
            final int _cursorIndexOfEdge = CursorUtil.e(_cursor, "edge");
            final int _cursorIndexOfAccident = CursorUtil.e(_cursor, "accident");
            final int _cursorIndexOfAerial = CursorUtil.e(_cursor, "aerial");
            final int _cursorIndexOfActiveVolcano = CursorUtil.e(_cursor, "active_volcano");
            final int _cursorIndexOfAiguille = CursorUtil.e(_cursor, "aiguille");
            final int _cursorIndexOfArrivalTime = CursorUtil.e(_cursor, "arrival_time");
            final int _cursorIndexOfCollisionDetection = CursorUtil.e(_cursor, "collision_detection");
            final int _cursorIndexOfWeightStation = CursorUtil.e(_cursor, "weight_station");
            final BacktrackingEntity _result;
            // moveToFirst returns false on an empty result, which selects the null branch below.
            if(_cursor.moveToFirst()) {
                final long _tmpAcme;
                _tmpAcme = _cursor.getLong(_cursorIndexOfAcme);
                final String _tmpEdge;
                if (_cursor.isNull(_cursorIndexOfEdge)) {
                    _tmpEdge = null;
                } else {
                    _tmpEdge = _cursor.getString(_cursorIndexOfEdge);
                }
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
                this.__arrivalKind_converter.getClass();
                _tmpCollisionDetection = AltitudeTypeConverter.fromIndex(_tmp_1);
                final EventKind _tmpWeightStation;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfWeightStation);
                this.__eventKind_converter.getClass();
                _tmpWeightStation = TerrainConverter.fromIndex(_tmp_2);
                _result = new Step(_tmpAcme,_tmpEdge,_tmpAccident,_tmpAerial,_tmpActiveVolcano,_tmpAiguille,_tmpArrivalTime,_tmpCollisionDetection,_tmpWeightStation);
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
     * Deletes every step whose acme is in the list and returns the number of rows removed, as
     * reported by executeUpdateDelete. The SQL text is built anew on each call, with the list size
     * passed to StringUtil.a between the parentheses, so it changes with the length of the list.
     */
    @Override
    public final int deleteAllByAcmes(final List acmes) {
        this.__db.d();
        final StringBuilder _stringBuilder = StringUtil.b();
        _stringBuilder.append("DELETE FROM steps WHERE acme IN (");
        // A null list throws NullPointerException here, before any statement is created.
        final int _inputSize = acmes.size();
        StringUtil.a(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = this.__db.f(_sql);
        // Elements bind in list order starting at index 1, so [4, 7] binds 4 at 1 and 7 at 2.
        int _argIndex = 1;
        for (Long _item : (List<Long>) acmes) {
            // A null element binds NULL, which matches no row because acme IN (NULL) is never
            // true; an element that is not a Long fails the unchecked cast with
            // ClassCastException.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex ++;
        }
        this.__db.e();
        try {
            final int _result = _stmt.executeUpdateDelete();
            this.__db.A();
            return _result;
        } finally {
            this.__db.i();
        }
    }

    /**
     * Sets arrival_time to 1 for every step whose acme is in the list and returns the number of
     * rows changed. Those rows then no longer match findUnarrivedByVolcano, which selects
     * arrival_time 0.
     */
    @Override
    public final int updateArrivalTimeByAcmes(final ArrayList acmes) {
        this.__db.d();
        final StringBuilder _stringBuilder = StringUtil.b();
        _stringBuilder.append("UPDATE steps SET arrival_time = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" WHERE acme in (");
        final int _inputSize = acmes.size();
        StringUtil.a(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = this.__db.f(_sql);
        int _argIndex = 1;
        // Placeholder 1 is the SET value and is always bound to 1, so the ids start at index 2:
        // [5, 9] binds 5 at index 2 and 9 at index 3.
        _stmt.bindLong(_argIndex, 1);
        _argIndex = 2;
        for (Long _item : (ArrayList<Long>) acmes) {
            // A null id binds NULL and matches no row.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex ++;
        }
        this.__db.e();
        try {
            final int _result = _stmt.executeUpdateDelete();
            this.__db.A();
            return _result;
        } finally {
            this.__db.i();
        }
    }

    /**
     * Delegates to FairDaoBase.findFirst inside an e()/A()/i() frame, so whatever the base method
     * does happens between e() and i(). Unlike the other methods here, it makes no d() call first.
     */
    @Override
    public final BacktrackingEntity findFirst(String accident, int collisionDetection) {
        this.__db.e();
        try {
            // A null result from the base method passes the cast and is returned as null; any
            // other type that is not a Step throws ClassCastException, which skips A().
            Step result = (Step)super.findFirst(accident,collisionDetection);
            this.__db.A();
            return result;
        } finally {
            this.__db.i();
        }
    }

    /**
     * Returns up to limit steps, highest active_volcano first. In SQLite a negative LIMIT means no
     * limit, so -1 returns every row, while 0 returns an empty list.
     */
    @Override
    public final List findTopByActiveVolcano(final int limit) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.a("SELECT * FROM steps ORDER BY active_volcano DESC LIMIT ?", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, limit);
        this.__db.d();
        final Cursor _cursor = DBUtil.b(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfAcme = CursorUtil.e(_cursor, "acme");
            final int _cursorIndexOfEdge = CursorUtil.e(_cursor, "edge");
            final int _cursorIndexOfAccident = CursorUtil.e(_cursor, "accident");
            final int _cursorIndexOfAerial = CursorUtil.e(_cursor, "aerial");
            final int _cursorIndexOfActiveVolcano = CursorUtil.e(_cursor, "active_volcano");
            final int _cursorIndexOfAiguille = CursorUtil.e(_cursor, "aiguille");
            final int _cursorIndexOfArrivalTime = CursorUtil.e(_cursor, "arrival_time");
            final int _cursorIndexOfCollisionDetection = CursorUtil.e(_cursor, "collision_detection");
            final int _cursorIndexOfWeightStation = CursorUtil.e(_cursor, "weight_station");
            final List<BacktrackingEntity> _result = new ArrayList<BacktrackingEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Step _item;
                final long _tmpAcme;
                _tmpAcme = _cursor.getLong(_cursorIndexOfAcme);
                final String _tmpEdge;
                if (_cursor.isNull(_cursorIndexOfEdge)) {
                    _tmpEdge = null;
                } else {
                    _tmpEdge = _cursor.getString(_cursorIndexOfEdge);
                }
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
                this.__arrivalKind_converter.getClass();
                _tmpCollisionDetection = AltitudeTypeConverter.fromIndex(_tmp_1);
                final EventKind _tmpWeightStation;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfWeightStation);
                this.__eventKind_converter.getClass();
                _tmpWeightStation = TerrainConverter.fromIndex(_tmp_2);
                _item = new Step(_tmpAcme,_tmpEdge,_tmpAccident,_tmpAerial,_tmpActiveVolcano,_tmpAiguille,_tmpArrivalTime,_tmpCollisionDetection,_tmpWeightStation);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Among steps with the given accident, returns the one whose aerial is nearest the argument,
     * or null when none match. Example: with aerial 100 and rows at 90 and 115, the distances are
     * 10 and 15, so the row at 90 is returned. SQL leaves the order of ties open, so with rows at
     * 95 and 105 either one may come back.
     */
    @Override
    public final BacktrackingEntity findClosestByAccident(final String accident, final long aerial) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.a("SELECT * FROM steps WHERE accident = ? ORDER BY ABS(aerial - ?) ASC LIMIT 1", 2);
        int _argIndex = 1;
        // A null accident is bound as NULL, and accident = NULL never matches, so the method then
        // returns null.
        if(accident == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, accident);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, aerial);
        this.__db.d();
        final Cursor _cursor = DBUtil.b(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfAcme = CursorUtil.e(_cursor, "acme");
            final int _cursorIndexOfEdge = CursorUtil.e(_cursor, "edge");
            final int _cursorIndexOfAccident = CursorUtil.e(_cursor, "accident");
            final int _cursorIndexOfAerial = CursorUtil.e(_cursor, "aerial");
            final int _cursorIndexOfActiveVolcano = CursorUtil.e(_cursor, "active_volcano");
            final int _cursorIndexOfAiguille = CursorUtil.e(_cursor, "aiguille");
            final int _cursorIndexOfArrivalTime = CursorUtil.e(_cursor, "arrival_time");
            final int _cursorIndexOfCollisionDetection = CursorUtil.e(_cursor, "collision_detection");
            final int _cursorIndexOfWeightStation = CursorUtil.e(_cursor, "weight_station");
            final BacktrackingEntity _result;
            if(_cursor.moveToFirst()) {
                final long _tmpAcme;
                _tmpAcme = _cursor.getLong(_cursorIndexOfAcme);
                final String _tmpEdge;
                if (_cursor.isNull(_cursorIndexOfEdge)) {
                    _tmpEdge = null;
                } else {
                    _tmpEdge = _cursor.getString(_cursorIndexOfEdge);
                }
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
                this.__arrivalKind_converter.getClass();
                _tmpCollisionDetection = AltitudeTypeConverter.fromIndex(_tmp_1);
                final EventKind _tmpWeightStation;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfWeightStation);
                this.__eventKind_converter.getClass();
                _tmpWeightStation = TerrainConverter.fromIndex(_tmp_2);
                _result = new Step(_tmpAcme,_tmpEdge,_tmpAccident,_tmpAerial,_tmpActiveVolcano,_tmpAiguille,_tmpArrivalTime,_tmpCollisionDetection,_tmpWeightStation);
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
     * Runs the same nearest-aerial search over the whole table with no accident filter, so it
     * returns null only when the table is empty.
     */
    @Override
    public final BacktrackingEntity findClosestByAerial(long aerial) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.a("SELECT * FROM steps ORDER BY ABS(aerial - ?) ASC LIMIT 1", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, aerial);
        this.__db.d();
        final Cursor _cursor = DBUtil.b(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfAcme = CursorUtil.e(_cursor, "acme");
            final int _cursorIndexOfEdge = CursorUtil.e(_cursor, "edge");
            final int _cursorIndexOfAccident = CursorUtil.e(_cursor, "accident");
            final int _cursorIndexOfAerial = CursorUtil.e(_cursor, "aerial");
            final int _cursorIndexOfActiveVolcano = CursorUtil.e(_cursor, "active_volcano");
            final int _cursorIndexOfAiguille = CursorUtil.e(_cursor, "aiguille");
            final int _cursorIndexOfArrivalTime = CursorUtil.e(_cursor, "arrival_time");
            final int _cursorIndexOfCollisionDetection = CursorUtil.e(_cursor, "collision_detection");
            final int _cursorIndexOfWeightStation = CursorUtil.e(_cursor, "weight_station");
            final BacktrackingEntity _result;
            if(_cursor.moveToFirst()) {
                final long _tmpAcme;
                _tmpAcme = _cursor.getLong(_cursorIndexOfAcme);
                final String _tmpEdge;
                if (_cursor.isNull(_cursorIndexOfEdge)) {
                    _tmpEdge = null;
                } else {
                    _tmpEdge = _cursor.getString(_cursorIndexOfEdge);
                }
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
                this.__arrivalKind_converter.getClass();
                _tmpCollisionDetection = AltitudeTypeConverter.fromIndex(_tmp_1);
                final EventKind _tmpWeightStation;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfWeightStation);
                this.__eventKind_converter.getClass();
                _tmpWeightStation = TerrainConverter.fromIndex(_tmp_2);
                _result = new Step(_tmpAcme,_tmpEdge,_tmpAccident,_tmpAerial,_tmpActiveVolcano,_tmpAiguille,_tmpArrivalTime,_tmpCollisionDetection,_tmpWeightStation);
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
     * Returns up to limit steps whose arrival_time is exactly 0, highest active_volcano first.
     * Rows set to 1 by updateArrivalTimeByAcmes are excluded. A row stored with any other nonzero
     * value is also excluded, even though the row mapping reads it as arrived.
     */
    @Override
    public final List findUnarrivedByVolcano(final int limit) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.a("SELECT * FROM steps WHERE arrival_time = ? ORDER BY active_volcano DESC LIMIT ?", 2);
        int _argIndex = 1;
        // The 0 is a bound constant, not a caller argument; only limit comes from the caller.
        _statement.bindLong(_argIndex, 0);
        _argIndex = 2;
        _statement.bindLong(_argIndex, limit);
        this.__db.d();
        final Cursor _cursor = DBUtil.b(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfAcme = CursorUtil.e(_cursor, "acme");
            final int _cursorIndexOfEdge = CursorUtil.e(_cursor, "edge");
            final int _cursorIndexOfAccident = CursorUtil.e(_cursor, "accident");
            final int _cursorIndexOfAerial = CursorUtil.e(_cursor, "aerial");
            final int _cursorIndexOfActiveVolcano = CursorUtil.e(_cursor, "active_volcano");
            final int _cursorIndexOfAiguille = CursorUtil.e(_cursor, "aiguille");
            final int _cursorIndexOfArrivalTime = CursorUtil.e(_cursor, "arrival_time");
            final int _cursorIndexOfCollisionDetection = CursorUtil.e(_cursor, "collision_detection");
            final int _cursorIndexOfWeightStation = CursorUtil.e(_cursor, "weight_station");
            final List<BacktrackingEntity> _result = new ArrayList<BacktrackingEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Step _item;
                final long _tmpAcme;
                _tmpAcme = _cursor.getLong(_cursorIndexOfAcme);
                final String _tmpEdge;
                if (_cursor.isNull(_cursorIndexOfEdge)) {
                    _tmpEdge = null;
                } else {
                    _tmpEdge = _cursor.getString(_cursorIndexOfEdge);
                }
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
                this.__arrivalKind_converter.getClass();
                _tmpCollisionDetection = AltitudeTypeConverter.fromIndex(_tmp_1);
                final EventKind _tmpWeightStation;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfWeightStation);
                this.__eventKind_converter.getClass();
                _tmpWeightStation = TerrainConverter.fromIndex(_tmp_2);
                _item = new Step(_tmpAcme,_tmpEdge,_tmpAccident,_tmpAerial,_tmpActiveVolcano,_tmpAiguille,_tmpArrivalTime,_tmpCollisionDetection,_tmpWeightStation);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Executes the statement taken from __preparedStmtOfDeleteCouriersBelowVolcano, with
     * volcanoAcme as its single argument, and returns the row count from executeUpdateDelete. The
     * statement is obtained with a() before e() is called.
     */
    @Override
    public final int deleteBeforeVolcano(final long volcanoAcme) {
        this.__db.d();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteCouriersBelowVolcano.a();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, volcanoAcme);
        this.__db.e();
        try {
            final int _result = _stmt.executeUpdateDelete();
            this.__db.A();
            return _result;
        } finally {
            this.__db.i();
            // Runs after i() whether the delete succeeds or throws, and receives the same
            // statement object that a() returned.
            this.__preparedStmtOfDeleteCouriersBelowVolcano.f(_stmt);
        }
    }

    /**
     * Follows the same pattern as deleteBeforeVolcano, but through
     * __preparedStmtOfDeleteArrivedCouriers, with activeVolcanoAcme bound as the one argument. It
     * returns the number of rows the statement changed.
     */
    @Override
    public final int deleteArrived(final long activeVolcanoAcme) {
        this.__db.d();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteArrivedCouriers.a();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, activeVolcanoAcme);
        this.__db.e();
        try {
            final int _result = _stmt.executeUpdateDelete();
            this.__db.A();
            return _result;
        } finally {
            this.__db.i();
            // Runs even when executeUpdateDelete throws, and after i(), so f() always gets back
            // the statement that a() gave out.
            this.__preparedStmtOfDeleteArrivedCouriers.f(_stmt);
        }
    }
}
