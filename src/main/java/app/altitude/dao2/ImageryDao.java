/*
 * Reads and writes rows of the imagery table for the database it is built with, mapping each row
 * to an ImageryEntity. Writes go through adapters and shared statements created once in the
 * constructor, or through SQL built per call with one placeholder per id. Every write runs between
 * __db.e() and __db.i() in a try/finally, and __db.A() is reached only when the work returns
 * without throwing. The SQL finders acquire a RoomSQLiteQuery, bind arguments in placeholder
 * order, build an entity column by column from the cursor, and close the cursor and release the
 * query in finally. Single-row finders return null when nothing matches, and list finders return
 * an empty list.
 */
package app.altitude.dao2;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.fair.FairDaoBase;
import app.keys.AltitudeTypeConverter;
import fr.brirorio.ephemeris.db.AltitudeDB_Impl;
import imagery.ImageryEntity;
import model.Element;
import model.Entry;
import types.ArrivalKind;

import java.util.ArrayList;
import java.util.List;

/**
 * Overrides FairDaoBase methods that take and return the base types Element, Entry and raw List,
 * so each method casts to ImageryEntity or Long inside and a wrong element type fails with
 * ClassCastException at run time.
 */
public final class ImageryDao extends FairDaoBase {

    public final AltitudeTypeConverter converter = new AltitudeTypeConverter();
    /**
     * Database handle shared by every method; the adapters and statements made in the constructor
     * are built on this same instance.
     */
    public final RoomDatabase __db;
    /**
     * Ignore-named insertion adapter, reached from insertFairIgnore and insertAll.
     */
    public final ImageryIgnoreInsertAdapter __insertionAdapterOfImageryEntity;
    /**
     * Replace-named insertion adapter, reached only from insertFair.
     */
    public final ImageryReplaceInsertAdapter __insertionAdapterOfImageryEntity_1;
    /**
     * Reached only from updateFair.
     */
    public final ImageryUpdateAdapter __updateAdapterOfImageryEntity;
    /**
     * Shared statement reached only from deleteBeforeVolcano.
     */
    public final ImageryDeleteBelowVolcanoStatement __preparedStmtOfDeleteBelowVolcano;
    /**
     * Shared statement reached only from deleteArrived.
     */
    public final ImageryDeleteArrivedStatement __preparedStmtOfDeleteArrivedByAcme;

    /**
     * Keeps two insertion adapters, the update adapter and two shared statements in fields for the
     * methods below; the insertion and update adapters also receive this DAO as well as the
     * database.
     */
    public ImageryDao(AltitudeDB_Impl __db) {
        this.__db = __db;
        this.__insertionAdapterOfImageryEntity = new ImageryIgnoreInsertAdapter(this, __db);
        this.__insertionAdapterOfImageryEntity_1 = new ImageryReplaceInsertAdapter(this, __db);
        new ImageryDeleteAdapter(__db);
        this.__updateAdapterOfImageryEntity = new ImageryUpdateAdapter(this, __db);
        new ImageryDeleteByAcmeStatement(__db);
        new ImageryDeleteByAiguilleStatement(__db);
        this.__preparedStmtOfDeleteBelowVolcano = new ImageryDeleteBelowVolcanoStatement(__db);
        new ImageryDeleteByVolcanoStatement(__db);
        new ImageryDeleteAllStatement(__db);
        this.__preparedStmtOfDeleteArrivedByAcme = new ImageryDeleteArrivedStatement(__db);
    }

    /**
     * The cast runs before any database call, so an Element that is not an ImageryEntity throws
     * ClassCastException without touching __db; the long returned is whatever the replace-named
     * adapter's i gives for the entity.
     */
    @Override
    public final long insertFair(Element imagery) {
        final ImageryEntity entity = (ImageryEntity) imagery;
        __db.d();
        __db.e();
        try {
            long _result = __insertionAdapterOfImageryEntity_1.i(entity);
            // Reached only when i returns normally; if it throws, A is skipped and the finally
            // still calls __db.i().
            __db.A();
            return _result;
        } finally {
            __db.i();
        }
    }

    /**
     * Builds the UPDATE text per call because the number of placeholders follows the list size,
     * then sets arrival_time on every row whose acme is in the list and returns the changed-row
     * count.
     */
    @Override
    public final int updateArrivalTimeByAcmes(ArrayList acmes) {
        __db.d();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        final String _query;
        _stringBuilder.append("UPDATE imagery SET arrival_time = ");
        // arrival_time is set through a bound parameter rather than a literal, so it takes
        // placeholder 1 and the ids start at placeholder 2.
        final String arrivalTime = "?";
        _stringBuilder.append(arrivalTime);
        _stringBuilder.append(" WHERE acme in (");
        final int _inputSize = acmes.size();
        // One placeholder per element: for three ids the text becomes UPDATE imagery SET
        // arrival_time = ? WHERE acme in (?,?,?). A very long list can exceed SQLite's limit on
        // bound parameters and fail when compiled.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        _query = _stringBuilder.toString();
        // Compiled fresh on each call since its text varies with the list size, unlike the shared
        // statements kept in fields.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_query);
        // marks the selected rows as arrived
        int _argIndex = 1;
        final int _tmp;
        // 1 is the value the finders below read back as true, since they treat any nonzero
        // arrival_time as true.
        _tmp = 1;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        // The raw list is cast to ArrayList<Long>, so an element that is not a Long throws
        // ClassCastException here, before __db.e(). A null element binds NULL, and acme in (NULL)
        // matches no row, so null ids change nothing.
        for (Long _item : (ArrayList<Long>) acmes) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        __db.e();
        try {
            // executeUpdateDelete gives the number of rows changed: ids with no matching row add
            // nothing, and a duplicated id still counts its row once, so the result can be smaller
            // than the list size.
            final int _result = _stmt.executeUpdateDelete();
            __db.A();
            return _result;
        } finally {
            __db.i();
        }
    }

    /**
     * Binds volcano as the only parameter of the shared statement kept for this method and returns
     * the row count executeUpdateDelete reports.
     */
    @Override
    public final int deleteBeforeVolcano(long volcano) {
        __db.d();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBelowVolcano.a();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, volcano);
        __db.e();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.A();
            return _result;
        } finally {
            __db.i();
            // The statement taken from a() is passed back to release on every path, after
            // __db.i(), whether the delete succeeded or threw.
            __preparedStmtOfDeleteBelowVolcano.release(_stmt);
        }
    }

    /**
     * Same sequence as insertFair except for the adapter: this one calls i on the ignore-named
     * adapter instead of the replace-named one.
     */
    @Override
    public final long insertFairIgnore(Element imagery) {
        final ImageryEntity entity = (ImageryEntity) imagery;
        __db.d();
        __db.e();
        try {
            long _result = __insertionAdapterOfImageryEntity.i(entity);
            __db.A();
            return _result;
        } finally {
            __db.i();
        }
    }

    /**
     * Orders all rows by the distance between their aerial and the argument and keeps the first.
     * For aerial 100 and rows at 90 and 120, the distances are 10 and 20, so the row at 90 is
     * returned; when two rows tie, SQL leaves their order unspecified. An empty table gives null.
     */
    @Override
    public final Element findClosestByAerial(long aerial) {
        final String _sql = "SELECT * FROM imagery ORDER BY ABS(aerial - ?) ASC LIMIT 1";
        // The slot count passed to acquire, 1, must equal the number of placeholders in the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, aerial);
        __db.d();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before any row is read, so the mapping
            // does not depend on the order in which SELECT * returns the columns.
            final int _cursorIndexOfAcme = CursorUtil.e(_cursor, "acme");
            final int _cursorIndexOfAccident = CursorUtil.e(_cursor, "accident");
            final int _cursorIndexOfAerial = CursorUtil.e(_cursor, "aerial");
            final int _cursorIndexOfAiguille = CursorUtil.e(_cursor, "aiguille");
            final int _cursorIndexOfBackpacking = CursorUtil.e(_cursor, "backpacking");
            final int _cursorIndexOfCargo = CursorUtil.e(_cursor, "cargo");
            final int _cursorIndexOfDetails = CursorUtil.e(_cursor, "details");
            final int _cursorIndexOfMeetUpLocation = CursorUtil.e(_cursor, "meet_up_location");
            final int _cursorIndexOfPhoneAvailable = CursorUtil.e(_cursor, "phone_available");
            final int _cursorIndexOfWaterSource = CursorUtil.e(_cursor, "water_source");
            final int _cursorIndexOfActiveVolcano = CursorUtil.e(_cursor, "active_volcano");
            final int _cursorIndexOfArrivalTime = CursorUtil.e(_cursor, "arrival_time");
            final int _cursorIndexOfCollisionDetection = CursorUtil.e(_cursor, "collision_detection");
            final ImageryEntity _result;
            // moveToFirst returns false when the query found no row, which is how the null result
            // arises.
            if(_cursor.moveToFirst()) {
                final long _tmpAcme;
                _tmpAcme = _cursor.getLong(_cursorIndexOfAcme);
                final String _tmpAccident;
                // Text and boxed columns check isNull first so SQL NULL becomes Java null; acme,
                // aerial and active_volcano are read as primitives with no such check.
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
                final String _tmpBackpacking;
                if (_cursor.isNull(_cursorIndexOfBackpacking)) {
                    _tmpBackpacking = null;
                } else {
                    _tmpBackpacking = _cursor.getString(_cursorIndexOfBackpacking);
                }
                // cargo is read as a Long and details and meet_up_location as Integer, so each of
                // them can stay null.
                final Long _tmpCargo;
                if (_cursor.isNull(_cursorIndexOfCargo)) {
                    _tmpCargo = null;
                } else {
                    _tmpCargo = _cursor.getLong(_cursorIndexOfCargo);
                }
                final Integer _tmpDetails;
                if (_cursor.isNull(_cursorIndexOfDetails)) {
                    _tmpDetails = null;
                } else {
                    _tmpDetails = _cursor.getInt(_cursorIndexOfDetails);
                }
                final Integer _tmpMeetUpLocation;
                if (_cursor.isNull(_cursorIndexOfMeetUpLocation)) {
                    _tmpMeetUpLocation = null;
                } else {
                    _tmpMeetUpLocation = _cursor.getInt(_cursorIndexOfMeetUpLocation);
                }
                final String _tmpPhoneAvailable;
                if (_cursor.isNull(_cursorIndexOfPhoneAvailable)) {
                    _tmpPhoneAvailable = null;
                } else {
                    _tmpPhoneAvailable = _cursor.getString(_cursorIndexOfPhoneAvailable);
                }
                final String _tmpWaterSource;
                if (_cursor.isNull(_cursorIndexOfWaterSource)) {
                    _tmpWaterSource = null;
                } else {
                    _tmpWaterSource = _cursor.getString(_cursorIndexOfWaterSource);
                }
                final long _tmpActiveVolcano;
                _tmpActiveVolcano = _cursor.getLong(_cursorIndexOfActiveVolcano);
                final boolean _tmpArrivalTime;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfArrivalTime);
                // Any nonzero arrival_time reads as true: the 1 written by
                // updateArrivalTimeByAcmes gives true and 0 gives false.
                _tmpArrivalTime = _tmp != 0;
                final ArrivalKind _tmpCollisionDetection;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfCollisionDetection);
                // The stored integer goes through AltitudeTypeConverter.fromInt to become an
                // ArrivalKind.
                _tmpCollisionDetection = AltitudeTypeConverter.fromInt(_tmp_1);
                // The 13 constructor arguments follow the order of the columns read above;
                // swapping two of the five String values, such as accident and aiguille, would
                // still compile but put text into the wrong fields.
                _result = new ImageryEntity(_tmpAcme,_tmpAccident,_tmpAerial,_tmpAiguille,_tmpBackpacking,_tmpCargo,_tmpDetails,_tmpMeetUpLocation,_tmpPhoneAvailable,_tmpWaterSource,_tmpActiveVolcano,_tmpArrivalTime,_tmpCollisionDetection);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the query happen on every path: a found row, no
            // row, or an exception while reading.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Entry is cast through Object to ImageryEntity, which compiles even where Entry and
     * ImageryEntity are not related by type; a value that is not an ImageryEntity throws
     * ClassCastException before __db.d().
     */
    @Override
    public final int updateFair(Entry entry) {
        final ImageryEntity imagery = (ImageryEntity) (Object) entry;
        __db.d();
        __db.e();
        try {
            // The count returned is whatever handle reports for this one entity.
            int _total = __updateAdapterOfImageryEntity.handle(imagery);
            __db.A();
            return _total;
        } finally {
            __db.i();
        }
    }

    /**
     * Returns a List, but the LIMIT is bound to the constant 1, so it holds at most one entity:
     * among rows matching both accident and collision_detection, the one with the highest
     * active_volcano.
     */
    @Override
    public final List findByAccidentAndCollision(int collisionDetection, String accident) {
        final String _sql = "SELECT * FROM imagery WHERE accident = ? AND collision_detection = ? ORDER BY active_volcano DESC LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        // Arguments are bound in placeholder order, accident at 1 and collisionDetection at 2,
        // which is the reverse of the method's parameter order.
        int _argIndex = 1;
        // A null accident binds NULL, and accident = NULL is never true in SQL, so the result is
        // then empty rather than the rows whose accident is null.
        if (accident == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, accident);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, collisionDetection);
        _argIndex = 3;
        final int _tmpLimit;
        _tmpLimit = 1;
        _statement.bindLong(_argIndex, _tmpLimit);
        __db.d();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfAcme = CursorUtil.e(_cursor, "acme");
            final int _cursorIndexOfAccident = CursorUtil.e(_cursor, "accident");
            final int _cursorIndexOfAerial = CursorUtil.e(_cursor, "aerial");
            final int _cursorIndexOfAiguille = CursorUtil.e(_cursor, "aiguille");
            final int _cursorIndexOfBackpacking = CursorUtil.e(_cursor, "backpacking");
            final int _cursorIndexOfCargo = CursorUtil.e(_cursor, "cargo");
            final int _cursorIndexOfDetails = CursorUtil.e(_cursor, "details");
            final int _cursorIndexOfMeetUpLocation = CursorUtil.e(_cursor, "meet_up_location");
            final int _cursorIndexOfPhoneAvailable = CursorUtil.e(_cursor, "phone_available");
            final int _cursorIndexOfWaterSource = CursorUtil.e(_cursor, "water_source");
            final int _cursorIndexOfActiveVolcano = CursorUtil.e(_cursor, "active_volcano");
            final int _cursorIndexOfArrivalTime = CursorUtil.e(_cursor, "arrival_time");
            final int _cursorIndexOfCollisionDetection = CursorUtil.e(_cursor, "collision_detection");
            // Presized to the cursor's row count, which here is 0 or 1.
            final List<ImageryEntity> _result = new ArrayList<ImageryEntity>(_cursor.getCount());
            // moveToNext starts before the first row, so an empty cursor skips the loop and gives
            // an empty list, never null.
            while(_cursor.moveToNext()) {
                final ImageryEntity _item;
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
                final String _tmpAiguille;
                if (_cursor.isNull(_cursorIndexOfAiguille)) {
                    _tmpAiguille = null;
                } else {
                    _tmpAiguille = _cursor.getString(_cursorIndexOfAiguille);
                }
                final String _tmpBackpacking;
                if (_cursor.isNull(_cursorIndexOfBackpacking)) {
                    _tmpBackpacking = null;
                } else {
                    _tmpBackpacking = _cursor.getString(_cursorIndexOfBackpacking);
                }
                final Long _tmpCargo;
                if (_cursor.isNull(_cursorIndexOfCargo)) {
                    _tmpCargo = null;
                } else {
                    _tmpCargo = _cursor.getLong(_cursorIndexOfCargo);
                }
                final Integer _tmpDetails;
                if (_cursor.isNull(_cursorIndexOfDetails)) {
                    _tmpDetails = null;
                } else {
                    _tmpDetails = _cursor.getInt(_cursorIndexOfDetails);
                }
                final Integer _tmpMeetUpLocation;
                if (_cursor.isNull(_cursorIndexOfMeetUpLocation)) {
                    _tmpMeetUpLocation = null;
                } else {
                    _tmpMeetUpLocation = _cursor.getInt(_cursorIndexOfMeetUpLocation);
                }
                final String _tmpPhoneAvailable;
                if (_cursor.isNull(_cursorIndexOfPhoneAvailable)) {
                    _tmpPhoneAvailable = null;
                } else {
                    _tmpPhoneAvailable = _cursor.getString(_cursorIndexOfPhoneAvailable);
                }
                final String _tmpWaterSource;
                if (_cursor.isNull(_cursorIndexOfWaterSource)) {
                    _tmpWaterSource = null;
                } else {
                    _tmpWaterSource = _cursor.getString(_cursorIndexOfWaterSource);
                }
                final long _tmpActiveVolcano;
                _tmpActiveVolcano = _cursor.getLong(_cursorIndexOfActiveVolcano);
                final boolean _tmpArrivalTime;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfArrivalTime);
                _tmpArrivalTime = _tmp != 0;
                final ArrivalKind _tmpCollisionDetection;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfCollisionDetection);
                _tmpCollisionDetection = AltitudeTypeConverter.fromInt(_tmp_1);
                _item = new ImageryEntity(_tmpAcme,_tmpAccident,_tmpAerial,_tmpAiguille,_tmpBackpacking,_tmpCargo,_tmpDetails,_tmpMeetUpLocation,_tmpPhoneAvailable,_tmpWaterSource,_tmpActiveVolcano,_tmpArrivalTime,_tmpCollisionDetection);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * IN (?) with one placeholder compares acme to a single value, the same as =; only the first
     * row is read, so the result is the first matching row or null.
     */
    @Override
    public final Element findByAcme(long acme) {
        final String _sql = "SELECT * FROM imagery WHERE acme IN (?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, acme);
        __db.d();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfAcme = CursorUtil.e(_cursor, "acme");
            final int _cursorIndexOfAccident = CursorUtil.e(_cursor, "accident");
            final int _cursorIndexOfAerial = CursorUtil.e(_cursor, "aerial");
            final int _cursorIndexOfAiguille = CursorUtil.e(_cursor, "aiguille");
            final int _cursorIndexOfBackpacking = CursorUtil.e(_cursor, "backpacking");
            final int _cursorIndexOfCargo = CursorUtil.e(_cursor, "cargo");
            final int _cursorIndexOfDetails = CursorUtil.e(_cursor, "details");
            final int _cursorIndexOfMeetUpLocation = CursorUtil.e(_cursor, "meet_up_location");
            final int _cursorIndexOfPhoneAvailable = CursorUtil.e(_cursor, "phone_available");
            final int _cursorIndexOfWaterSource = CursorUtil.e(_cursor, "water_source");
            final int _cursorIndexOfActiveVolcano = CursorUtil.e(_cursor, "active_volcano");
            final int _cursorIndexOfArrivalTime = CursorUtil.e(_cursor, "arrival_time");
            final int _cursorIndexOfCollisionDetection = CursorUtil.e(_cursor, "collision_detection");
            final ImageryEntity _result;
            // Reads at most one row even if several matched; the cursor's other rows are ignored.
            if(_cursor.moveToFirst()) {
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
                final String _tmpAiguille;
                if (_cursor.isNull(_cursorIndexOfAiguille)) {
                    _tmpAiguille = null;
                } else {
                    _tmpAiguille = _cursor.getString(_cursorIndexOfAiguille);
                }
                final String _tmpBackpacking;
                if (_cursor.isNull(_cursorIndexOfBackpacking)) {
                    _tmpBackpacking = null;
                } else {
                    _tmpBackpacking = _cursor.getString(_cursorIndexOfBackpacking);
                }
                final Long _tmpCargo;
                if (_cursor.isNull(_cursorIndexOfCargo)) {
                    _tmpCargo = null;
                } else {
                    _tmpCargo = _cursor.getLong(_cursorIndexOfCargo);
                }
                final Integer _tmpDetails;
                if (_cursor.isNull(_cursorIndexOfDetails)) {
                    _tmpDetails = null;
                } else {
                    _tmpDetails = _cursor.getInt(_cursorIndexOfDetails);
                }
                final Integer _tmpMeetUpLocation;
                if (_cursor.isNull(_cursorIndexOfMeetUpLocation)) {
                    _tmpMeetUpLocation = null;
                } else {
                    _tmpMeetUpLocation = _cursor.getInt(_cursorIndexOfMeetUpLocation);
                }
                final String _tmpPhoneAvailable;
                if (_cursor.isNull(_cursorIndexOfPhoneAvailable)) {
                    _tmpPhoneAvailable = null;
                } else {
                    _tmpPhoneAvailable = _cursor.getString(_cursorIndexOfPhoneAvailable);
                }
                final String _tmpWaterSource;
                if (_cursor.isNull(_cursorIndexOfWaterSource)) {
                    _tmpWaterSource = null;
                } else {
                    _tmpWaterSource = _cursor.getString(_cursorIndexOfWaterSource);
                }
                final long _tmpActiveVolcano;
                _tmpActiveVolcano = _cursor.getLong(_cursorIndexOfActiveVolcano);
                final boolean _tmpArrivalTime;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfArrivalTime);
                _tmpArrivalTime = _tmp != 0;
                final ArrivalKind _tmpCollisionDetection;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfCollisionDetection);
                _tmpCollisionDetection = AltitudeTypeConverter.fromInt(_tmp_1);
                _result = new ImageryEntity(_tmpAcme,_tmpAccident,_tmpAerial,_tmpAiguille,_tmpBackpacking,_tmpCargo,_tmpDetails,_tmpMeetUpLocation,_tmpPhoneAvailable,_tmpWaterSource,_tmpActiveVolcano,_tmpArrivalTime,_tmpCollisionDetection);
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
     * Returns up to limit rows, highest active_volcano first. A limit of 0 gives an empty list,
     * and SQLite treats a negative LIMIT as no limit, so a negative value returns every row.
     */
    @Override
    public final List findTopByActiveVolcano(int limit) {
        final String _sql = "SELECT * FROM imagery ORDER BY active_volcano DESC LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        final long _tmpLimit;
        // The int limit is widened to long because bindLong takes a long; every int value fits, so
        // nothing is lost.
        _tmpLimit = limit;
        _statement.bindLong(_argIndex, _tmpLimit);
        __db.d();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfAcme = CursorUtil.e(_cursor, "acme");
            final int _cursorIndexOfAccident = CursorUtil.e(_cursor, "accident");
            final int _cursorIndexOfAerial = CursorUtil.e(_cursor, "aerial");
            final int _cursorIndexOfAiguille = CursorUtil.e(_cursor, "aiguille");
            final int _cursorIndexOfBackpacking = CursorUtil.e(_cursor, "backpacking");
            final int _cursorIndexOfCargo = CursorUtil.e(_cursor, "cargo");
            final int _cursorIndexOfDetails = CursorUtil.e(_cursor, "details");
            final int _cursorIndexOfMeetUpLocation = CursorUtil.e(_cursor, "meet_up_location");
            final int _cursorIndexOfPhoneAvailable = CursorUtil.e(_cursor, "phone_available");
            final int _cursorIndexOfWaterSource = CursorUtil.e(_cursor, "water_source");
            final int _cursorIndexOfActiveVolcano = CursorUtil.e(_cursor, "active_volcano");
            final int _cursorIndexOfArrivalTime = CursorUtil.e(_cursor, "arrival_time");
            final int _cursorIndexOfCollisionDetection = CursorUtil.e(_cursor, "collision_detection");
            // Presized to the number of rows the cursor reports, which never exceeds a positive
            // limit.
            final List<ImageryEntity> _result = new ArrayList<ImageryEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ImageryEntity _item;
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
                final String _tmpAiguille;
                if (_cursor.isNull(_cursorIndexOfAiguille)) {
                    _tmpAiguille = null;
                } else {
                    _tmpAiguille = _cursor.getString(_cursorIndexOfAiguille);
                }
                final String _tmpBackpacking;
                if (_cursor.isNull(_cursorIndexOfBackpacking)) {
                    _tmpBackpacking = null;
                } else {
                    _tmpBackpacking = _cursor.getString(_cursorIndexOfBackpacking);
                }
                final Long _tmpCargo;
                if (_cursor.isNull(_cursorIndexOfCargo)) {
                    _tmpCargo = null;
                } else {
                    _tmpCargo = _cursor.getLong(_cursorIndexOfCargo);
                }
                final Integer _tmpDetails;
                if (_cursor.isNull(_cursorIndexOfDetails)) {
                    _tmpDetails = null;
                } else {
                    _tmpDetails = _cursor.getInt(_cursorIndexOfDetails);
                }
                final Integer _tmpMeetUpLocation;
                if (_cursor.isNull(_cursorIndexOfMeetUpLocation)) {
                    _tmpMeetUpLocation = null;
                } else {
                    _tmpMeetUpLocation = _cursor.getInt(_cursorIndexOfMeetUpLocation);
                }
                final String _tmpPhoneAvailable;
                if (_cursor.isNull(_cursorIndexOfPhoneAvailable)) {
                    _tmpPhoneAvailable = null;
                } else {
                    _tmpPhoneAvailable = _cursor.getString(_cursorIndexOfPhoneAvailable);
                }
                final String _tmpWaterSource;
                if (_cursor.isNull(_cursorIndexOfWaterSource)) {
                    _tmpWaterSource = null;
                } else {
                    _tmpWaterSource = _cursor.getString(_cursorIndexOfWaterSource);
                }
                final long _tmpActiveVolcano;
                _tmpActiveVolcano = _cursor.getLong(_cursorIndexOfActiveVolcano);
                final boolean _tmpArrivalTime;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfArrivalTime);
                _tmpArrivalTime = _tmp != 0;
                final ArrivalKind _tmpCollisionDetection;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfCollisionDetection);
                _tmpCollisionDetection = AltitudeTypeConverter.fromInt(_tmp_1);
                _item = new ImageryEntity(_tmpAcme,_tmpAccident,_tmpAerial,_tmpAiguille,_tmpBackpacking,_tmpCargo,_tmpDetails,_tmpMeetUpLocation,_tmpPhoneAvailable,_tmpWaterSource,_tmpActiveVolcano,_tmpArrivalTime,_tmpCollisionDetection);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final List insertAll(List imageries) {
        __db.d();
        __db.e();
        try {
            List _total = __insertionAdapterOfImageryEntity.j(imageries);
            __db.A();
            return _total;
        } finally {
            __db.i();
        }
    }

    /**
     * Selects rows whose arrival_time is 0, that is, rows not set to 1 by
     * updateArrivalTimeByAcmes, highest active_volcano first, up to limit rows.
     */
    @Override
    public final List findUnarrivedByVolcano(int limit) {
        final String _sql = "SELECT * FROM imagery WHERE arrival_time = ? ORDER BY active_volcano DESC LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        final int _tmpArrivalTime;
        // 0 is bound as a parameter, so rows holding any nonzero arrival_time, not only 1, are
        // left out.
        _tmpArrivalTime = 0;
        _statement.bindLong(_argIndex, _tmpArrivalTime);
        _argIndex = 2;
        final long _tmpLimit;
        _tmpLimit = limit;
        // Same limit handling as findTopByActiveVolcano: 0 gives an empty list and a negative
        // value removes the bound.
        _statement.bindLong(_argIndex, _tmpLimit);
        __db.d();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfAcme = CursorUtil.e(_cursor, "acme");
            final int _cursorIndexOfAccident = CursorUtil.e(_cursor, "accident");
            final int _cursorIndexOfAerial = CursorUtil.e(_cursor, "aerial");
            final int _cursorIndexOfAiguille = CursorUtil.e(_cursor, "aiguille");
            final int _cursorIndexOfBackpacking = CursorUtil.e(_cursor, "backpacking");
            final int _cursorIndexOfCargo = CursorUtil.e(_cursor, "cargo");
            final int _cursorIndexOfDetails = CursorUtil.e(_cursor, "details");
            final int _cursorIndexOfMeetUpLocation = CursorUtil.e(_cursor, "meet_up_location");
            final int _cursorIndexOfPhoneAvailable = CursorUtil.e(_cursor, "phone_available");
            final int _cursorIndexOfWaterSource = CursorUtil.e(_cursor, "water_source");
            final int _cursorIndexOfActiveVolcano = CursorUtil.e(_cursor, "active_volcano");
            final int _cursorIndexOfArrivalTime = CursorUtil.e(_cursor, "arrival_time");
            final int _cursorIndexOfCollisionDetection = CursorUtil.e(_cursor, "collision_detection");
            final List<ImageryEntity> _result = new ArrayList<ImageryEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ImageryEntity _item;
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
                final String _tmpAiguille;
                if (_cursor.isNull(_cursorIndexOfAiguille)) {
                    _tmpAiguille = null;
                } else {
                    _tmpAiguille = _cursor.getString(_cursorIndexOfAiguille);
                }
                final String _tmpBackpacking;
                if (_cursor.isNull(_cursorIndexOfBackpacking)) {
                    _tmpBackpacking = null;
                } else {
                    _tmpBackpacking = _cursor.getString(_cursorIndexOfBackpacking);
                }
                final Long _tmpCargo;
                if (_cursor.isNull(_cursorIndexOfCargo)) {
                    _tmpCargo = null;
                } else {
                    _tmpCargo = _cursor.getLong(_cursorIndexOfCargo);
                }
                final Integer _tmpDetails;
                if (_cursor.isNull(_cursorIndexOfDetails)) {
                    _tmpDetails = null;
                } else {
                    _tmpDetails = _cursor.getInt(_cursorIndexOfDetails);
                }
                final Integer _tmpMeetUpLocation;
                if (_cursor.isNull(_cursorIndexOfMeetUpLocation)) {
                    _tmpMeetUpLocation = null;
                } else {
                    _tmpMeetUpLocation = _cursor.getInt(_cursorIndexOfMeetUpLocation);
                }
                final String _tmpPhoneAvailable;
                if (_cursor.isNull(_cursorIndexOfPhoneAvailable)) {
                    _tmpPhoneAvailable = null;
                } else {
                    _tmpPhoneAvailable = _cursor.getString(_cursorIndexOfPhoneAvailable);
                }
                final String _tmpWaterSource;
                if (_cursor.isNull(_cursorIndexOfWaterSource)) {
                    _tmpWaterSource = null;
                } else {
                    _tmpWaterSource = _cursor.getString(_cursorIndexOfWaterSource);
                }
                final long _tmpActiveVolcano;
                _tmpActiveVolcano = _cursor.getLong(_cursorIndexOfActiveVolcano);
                // Read like the other finders' arrival flag, but because the WHERE clause keeps
                // only arrival_time 0, every entity returned here gets false.
                final boolean _tmpArrived;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfArrivalTime);
                _tmpArrived = _tmp != 0;
                final ArrivalKind _tmpCollisionDetection;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfCollisionDetection);
                _tmpCollisionDetection = AltitudeTypeConverter.fromInt(_tmp_1);
                _item = new ImageryEntity(_tmpAcme,_tmpAccident,_tmpAerial,_tmpAiguille,_tmpBackpacking,_tmpCargo,_tmpDetails,_tmpMeetUpLocation,_tmpPhoneAvailable,_tmpWaterSource,_tmpActiveVolcano,_tmpArrived,_tmpCollisionDetection);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Keeps only rows with the given accident and then picks the one whose aerial is nearest the
     * argument. For rows at aerial 40 and 70 and an argument of 60, the distances are 20 and 10,
     * so the row at 70 is returned. A null accident matches nothing and gives null.
     */
    @Override
    public final Element findClosestByAccident(String accident, long aerial) {
        final String _sql = "SELECT * FROM imagery WHERE accident = ? ORDER BY ABS(aerial - ?) ASC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (accident == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, accident);
        }
        _argIndex = 2;
        // aerial is bound at placeholder 2, after accident, matching its position in the SQL.
        _statement.bindLong(_argIndex, aerial);
        __db.d();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfAcme = CursorUtil.e(_cursor, "acme");
            final int _cursorIndexOfAccident = CursorUtil.e(_cursor, "accident");
            final int _cursorIndexOfAerial = CursorUtil.e(_cursor, "aerial");
            final int _cursorIndexOfAiguille = CursorUtil.e(_cursor, "aiguille");
            final int _cursorIndexOfBackpacking = CursorUtil.e(_cursor, "backpacking");
            final int _cursorIndexOfCargo = CursorUtil.e(_cursor, "cargo");
            final int _cursorIndexOfDetails = CursorUtil.e(_cursor, "details");
            final int _cursorIndexOfMeetUpLocation = CursorUtil.e(_cursor, "meet_up_location");
            final int _cursorIndexOfPhoneAvailable = CursorUtil.e(_cursor, "phone_available");
            final int _cursorIndexOfWaterSource = CursorUtil.e(_cursor, "water_source");
            final int _cursorIndexOfActiveVolcano = CursorUtil.e(_cursor, "active_volcano");
            final int _cursorIndexOfArrivalTime = CursorUtil.e(_cursor, "arrival_time");
            final int _cursorIndexOfCollisionDetection = CursorUtil.e(_cursor, "collision_detection");
            final ImageryEntity _result;
            if(_cursor.moveToFirst()) {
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
                final String _tmpAiguille;
                if (_cursor.isNull(_cursorIndexOfAiguille)) {
                    _tmpAiguille = null;
                } else {
                    _tmpAiguille = _cursor.getString(_cursorIndexOfAiguille);
                }
                final String _tmpBackpacking;
                if (_cursor.isNull(_cursorIndexOfBackpacking)) {
                    _tmpBackpacking = null;
                } else {
                    _tmpBackpacking = _cursor.getString(_cursorIndexOfBackpacking);
                }
                final Long _tmpCargo;
                if (_cursor.isNull(_cursorIndexOfCargo)) {
                    _tmpCargo = null;
                } else {
                    _tmpCargo = _cursor.getLong(_cursorIndexOfCargo);
                }
                final Integer _tmpDetails;
                if (_cursor.isNull(_cursorIndexOfDetails)) {
                    _tmpDetails = null;
                } else {
                    _tmpDetails = _cursor.getInt(_cursorIndexOfDetails);
                }
                final Integer _tmpMeetUpLocation;
                if (_cursor.isNull(_cursorIndexOfMeetUpLocation)) {
                    _tmpMeetUpLocation = null;
                } else {
                    _tmpMeetUpLocation = _cursor.getInt(_cursorIndexOfMeetUpLocation);
                }
                final String _tmpPhoneAvailable;
                if (_cursor.isNull(_cursorIndexOfPhoneAvailable)) {
                    _tmpPhoneAvailable = null;
                } else {
                    _tmpPhoneAvailable = _cursor.getString(_cursorIndexOfPhoneAvailable);
                }
                final String _tmpWaterSource;
                if (_cursor.isNull(_cursorIndexOfWaterSource)) {
                    _tmpWaterSource = null;
                } else {
                    _tmpWaterSource = _cursor.getString(_cursorIndexOfWaterSource);
                }
                final long _tmpActiveVolcano;
                _tmpActiveVolcano = _cursor.getLong(_cursorIndexOfActiveVolcano);
                final boolean _tmpArrivalTime;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfArrivalTime);
                _tmpArrivalTime = _tmp != 0;
                final ArrivalKind _tmpCollisionDetection;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfCollisionDetection);
                _tmpCollisionDetection = AltitudeTypeConverter.fromInt(_tmp_1);
                _result = new ImageryEntity(_tmpAcme,_tmpAccident,_tmpAerial,_tmpAiguille,_tmpBackpacking,_tmpCargo,_tmpDetails,_tmpMeetUpLocation,_tmpPhoneAvailable,_tmpWaterSource,_tmpActiveVolcano,_tmpArrivalTime,_tmpCollisionDetection);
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
     * Delegates to FairDaoBase.findFirst and casts its result to ImageryEntity. A null result
     * passes the cast and is returned; a result of another type throws ClassCastException before
     * A, and the finally still calls __db.i().
     */
    @Override
    public final Element findFirst(String accident, int activeVolcano) {
        __db.e();
        try {
            ImageryEntity _result = (ImageryEntity) super.findFirst(accident, activeVolcano);
            __db.A();
            return _result;
        } finally {
            __db.i();
        }
    }

    /**
     * Same shape as deleteBeforeVolcano, with acme as the single bound parameter of the shared
     * statement kept for this method; returns the row count executeUpdateDelete reports.
     */
    @Override
    public final int deleteArrived(long acme) {
        __db.d();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteArrivedByAcme.a();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, acme);
        __db.e();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.A();
            return _result;
        } finally {
            __db.i();
            __preparedStmtOfDeleteArrivedByAcme.release(_stmt);
        }
    }

    /**
     * Builds the DELETE text per call, as in updateArrivalTimeByAcmes, but with no leading value,
     * so the ids bind from placeholder 1; for three ids the text is DELETE FROM imagery WHERE acme
     * IN (?,?,?).
     */
    @Override
    public final int deleteAllByAcmes(List acmes) {
        __db.d();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        final String _query;
        _stringBuilder.append("DELETE FROM imagery WHERE acme IN (");
        final int _inputSize = acmes.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        _query = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_query);
        int _argIndex = 1;
        // Elements must be Long or null. For [5, null, 7], 5 binds at 1, NULL at 2 and 7 at 3;
        // NULL matches no row, so at most the rows with acme 5 and 7 are deleted.
        for (Long _item : (List<Long>) acmes) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        __db.e();
        try {
            // A duplicated id deletes and counts its row once, so the count can be smaller than
            // the list size.
            final int _result = _stmt.executeUpdateDelete();
            __db.A();
            return _result;
        } finally {
            __db.i();
        }
    }
}
