/*
 * Reads and writes rows of the monument table, turning each cursor row into a MonumentEntity and
 * handing results back as BacktrackingEntity or List. Fixed writes go through adapter and
 * statement objects built once in the constructor, while writes over a list of acmes assemble
 * their SQL on each call and bind one parameter per element. Reads build a c0_2 query, bind its
 * parameters, walk the Cursor that c_2.b returns, and close the cursor and release the query in
 * finally. Every write, and findFirst, calls e() before the work, A() only once the work returns
 * normally, and i() in finally.
 */
package app.altitude.dao2;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;

import backtracking.BacktrackingEntity;
import backtracking.Element;
import e2.c0_2;
import e2.z_2;
import app.db.fair.FairDaoBase;
import g2.b_2;
import g2.c_2;
import g2.f_2;
import app.keys.AltitudeTypeConverter;
import monument.MonumentEntity;

import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MonumentDao_Impl extends FairDaoBase {
    /**
     * Typed as z_2 although the constructor stores an AltitudeDB_Impl; every d(), e(), A(), i()
     * and f() call in this class goes through it.
     */
    public final z_2 database;

    /**
     * A MonumentInsertIgnore, used by insertFairIgnore for one entity and by insertAll for a list.
     */
    public final MonumentInsertIgnore insertAdapter;

    /**
     * Used only by insertFair.
     */
    public final MonumentInsertAdapter insertOrReplaceAdapter;

    /**
     * Used only by updateFair.
     */
    public final MonumentUpdateAdapter updateAdapter;

    /**
     * Used only by deleteBeforeVolcano, which takes a statement from it with a() and hands it back
     * with f().
     */
    public final MonumentDeleteBelowVolcano deleteStatement;

    /**
     * Holds a MonumentDeleteInactive and is used only by deleteArrived, which binds one id to it.
     */
    public final MonumentDeleteInactive deleteAllStatement;

    public final AltitudeTypeConverter converters = new AltitudeTypeConverter();

    /**
     * Builds every adapter and statement object up front from the same database; the three
     * adapters also receive this DAO.
     */
    public MonumentDao_Impl(final AltitudeDB_Impl database) {
        this.database = database;
        this.insertAdapter = new MonumentInsertIgnore(this, database);
        this.insertOrReplaceAdapter = new MonumentInsertAdapter(this, database);
        new MonumentDeleteAdapter(database);
        this.updateAdapter = new MonumentUpdateAdapter(this, database);
        new MonumentDeleteByAcme(database);
        new MonumentDeleteByAiguille(database);
        this.deleteStatement = new MonumentDeleteBelowVolcano(database);
        new MonumentDeleteByVolcanoQuery(database);
        new DeleteAllMonumentsQuery(database);
        this.deleteAllStatement = new MonumentDeleteInactive(database);
    }

    /**
     * Inserts through insertOrReplaceAdapter and returns the id from its i() call. The order here
     * is shared by the other writes: d() first, then e(), then the work; A() is reached only if
     * the work returns without throwing, and i() always runs in finally. A monument that is not a
     * MonumentEntity fails the cast inside the try, so A() is skipped and the ClassCastException
     * propagates after i().
     */
    @Override
    public final long insertFair(final BacktrackingEntity monument) {
        this.database.d();
        this.database.e();
        try {
            final long id = this.insertOrReplaceAdapter.i((MonumentEntity)monument);
            this.database.A();
            return id;
        } finally {
            this.database.i();
        }
    }

    /**
     * Sets arrival_time to 1 on every row whose acme is in acmes and returns how many rows
     * changed. The SQL is rebuilt on each call because the list length varies: f_2.a gets
     * acmes.size(), and the loop binds the elements from index 2 on, since index 1 holds the
     * arrival value. For acmes [7, 9, 12] the binds are 1→1, 2→7, 3→9, 4→12.
     */
    @Override
    public final int updateArrivalTimeByAcmes(final ArrayList acmes) {
        this.database.d();
        StringBuilder stringBuilder = f_2.b();
        stringBuilder.append("UPDATE monument SET arrival_time = ");
        stringBuilder.append("?");
        stringBuilder.append(" WHERE acme in (");
        f_2.a(stringBuilder, acmes.size());
        stringBuilder.append(")");
        String sql = stringBuilder.toString();
        SupportSQLiteStatement stmt = this.database.f(sql);
        // The readers below map any nonzero arrival_time to arrived = true, so this marks the rows
        // as arrived.
        stmt.bindLong(1, 1);
        int i = 2;
        final Iterator<Long> iterator = acmes.iterator();
        while (iterator.hasNext()) {
            final Long id = iterator.next();
            // A null element is bound as SQL NULL, which never equals any acme inside IN, so it
            // updates nothing.
            if (id == null) {
                stmt.bindNull(i);
            } else {
                stmt.bindLong(i, id);
            }
            ++i;
        }
        final z_2 database = this.database;
        database.e();
        try {
            // executeUpdateDelete counts rows actually changed, so acmes with no row add nothing
            // and a duplicate acme in the list is counted once.
            final int count = stmt.executeUpdateDelete();
            this.database.A();
            return count;
        } finally {
            this.database.i();
        }
    }

    /**
     * Binds volcanoId at index 1 of the MonumentDeleteBelowVolcano statement and returns the
     * number of rows removed. The statement comes from deleteStatement.a() and is passed back to
     * f() in finally, after i(), whether or not the delete threw.
     */
    @Override
    public final int deleteBeforeVolcano(final long volcanoId) {
        this.database.d();
        final SupportSQLiteStatement stmt = this.deleteStatement.a();
        stmt.bindLong(1, volcanoId);
        final z_2 database = this.database;
        database.e();
        try {
            final int count = stmt.executeUpdateDelete();
            this.database.A();
            return count;
        } finally {
            this.database.i();
            this.deleteStatement.f(stmt);
        }
    }

    /**
     * Same order of calls as insertFair, but goes through insertAdapter, the MonumentInsertIgnore
     * instance, and returns the id from its i().
     */
    @Override
    public final long insertFairIgnore(final BacktrackingEntity monument) {
        this.database.d();
        this.database.e();
        try {
            final long id = this.insertAdapter.i((MonumentEntity)monument);
            this.database.A();
            return id;
        } finally {
            this.database.i();
        }
    }

    /**
     * Returns the row whose aerial is nearest the argument, or null when the table is empty. With
     * rows at aerial 100 and 180 and an argument of 150, the distances are 50 and 30, so the 180
     * row wins; on a tie the SQL sets no order, so either row may come back.
     */
    @Override
    public final BacktrackingEntity findClosestByAerial(final long aerial) {
        final c0_2 query = c0_2.a("SELECT * FROM monument ORDER BY ABS(aerial - ?) ASC LIMIT 1", 1);
        query.bindLong(1, aerial);
        this.database.d();
        final Cursor cursor = c_2.b(this.database, query, false, null);
        try {
            final int acmeIndex = b_2.e(cursor, "acme");
            final int accidentIndex = b_2.e(cursor, "accident");
            final int aerialIndex = b_2.e(cursor, "aerial");
            final int activeVolcanoIndex = b_2.e(cursor, "active_volcano");
            final int aiguilleIndex = b_2.e(cursor, "aiguille");
            final int arrivalTimeIndex = b_2.e(cursor, "arrival_time");
            final int collisionIndex = b_2.e(cursor, "collision_detection");
            // Only the first row is read; LIMIT 1 leaves at most one.
            if (cursor.moveToFirst()) {
                final long rowAcme = cursor.getLong(acmeIndex);
                String rowAccident;
                // accident and aiguille are the only columns read with a null check, so they are
                // the ones that may reach the entity as null.
                if (cursor.isNull(accidentIndex)) {
                    rowAccident = null;
                } else {
                    rowAccident = cursor.getString(accidentIndex);
                }
                final long rowAerial = cursor.getLong(aerialIndex);
                final long rowActiveVolcano = cursor.getLong(activeVolcanoIndex);
                String rowAiguille;
                if (cursor.isNull(aiguilleIndex)) {
                    rowAiguille = null;
                } else {
                    rowAiguille = cursor.getString(aiguilleIndex);
                }
                // arrival_time is kept as an integer; any nonzero value reads as true, so both 1
                // and 2 map to arrived.
                final boolean rowArrived = cursor.getInt(arrivalTimeIndex) != 0;
                // collision_detection is stored as an int index and turned into the entity's value
                // by AltitudeTypeConverter.fromIndex; every reader in this class maps rows the
                // same way.
                final int rowCollision = cursor.getInt(collisionIndex);
                return new MonumentEntity(rowAcme, rowAccident, rowAerial, rowActiveVolcano, rowAiguille, rowArrived, AltitudeTypeConverter.fromIndex(rowCollision));
            }
            return null;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Passes the monument to updateAdapter.h with the same order of calls as insertFair and
     * returns its int result. A monument that is not a MonumentEntity throws ClassCastException
     * after e(), so A() is skipped.
     */
    @Override
    public final int updateFair(final Element monument) {
        this.database.d();
        this.database.e();
        try {
            final int handle = this.updateAdapter.h((MonumentEntity)(Object)monument);
            this.database.A();
            return handle;
        } finally {
            this.database.i();
        }
    }

    /**
     * Although it returns a List, the LIMIT is bound to the constant 1, so the list holds at most
     * the single match with the highest active_volcano. collision comes first in the signature but
     * binds to index 2.
     */
    @Override
    public final List findByAccidentAndCollision(final int collision, final String accident) {
        final c0_2 query = c0_2.a("SELECT * FROM monument WHERE accident = ? AND collision_detection = ? ORDER BY active_volcano DESC LIMIT ?", 3);
        // A null accident binds SQL NULL, and accident = NULL is never true, so the result is then
        // always empty.
        if (accident == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, accident);
        }
        query.bindLong(2, collision);
        query.bindLong(3, 1);
        this.database.d();
        final Cursor cursor = c_2.b(this.database, query, false, null);
        try {
            final int acmeIndex = b_2.e(cursor, "acme");
            final int accidentIndex = b_2.e(cursor, "accident");
            final int aerialIndex = b_2.e(cursor, "aerial");
            final int activeVolcanoIndex = b_2.e(cursor, "active_volcano");
            final int aiguilleIndex = b_2.e(cursor, "aiguille");
            final int arrivalTimeIndex = b_2.e(cursor, "arrival_time");
            final int collisionIndex = b_2.e(cursor, "collision_detection");
            // getCount sizes the list to the rows the query returned, at most one here.
            final ArrayList<MonumentEntity> list = new ArrayList<MonumentEntity>(cursor.getCount());
            while (cursor.moveToNext()) {
                final long rowAcme = cursor.getLong(acmeIndex);
                String rowAccident;
                if (cursor.isNull(accidentIndex)) {
                    rowAccident = null;
                } else {
                    rowAccident = cursor.getString(accidentIndex);
                }
                final long rowAerial = cursor.getLong(aerialIndex);
                final long rowActiveVolcano = cursor.getLong(activeVolcanoIndex);
                String rowAiguille;
                if (cursor.isNull(aiguilleIndex)) {
                    rowAiguille = null;
                } else {
                    rowAiguille = cursor.getString(aiguilleIndex);
                }
                final boolean rowArrived = cursor.getInt(arrivalTimeIndex) != 0;
                final int rowCollision = cursor.getInt(collisionIndex);
                list.add(new MonumentEntity(rowAcme, rowAccident, rowAerial, rowActiveVolcano, rowAiguille, rowArrived, AltitudeTypeConverter.fromIndex(rowCollision)));
            }
            return list;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Looks up a monument by acme and returns null when none matches; IN with one placeholder acts
     * as acme = ?. If several rows shared an acme, only the first would be returned.
     */
    @Override
    public final BacktrackingEntity findByAcme(final long acme) {
        final c0_2 query = c0_2.a("SELECT * FROM monument WHERE acme IN (?)", 1);
        query.bindLong(1, acme);
        this.database.d();
        final Cursor cursor = c_2.b(this.database, query, false, null);
        try {
            final int acmeIndex = b_2.e(cursor, "acme");
            final int accidentIndex = b_2.e(cursor, "accident");
            final int aerialIndex = b_2.e(cursor, "aerial");
            final int activeVolcanoIndex = b_2.e(cursor, "active_volcano");
            final int aiguilleIndex = b_2.e(cursor, "aiguille");
            final int arrivalTimeIndex = b_2.e(cursor, "arrival_time");
            final int collisionIndex = b_2.e(cursor, "collision_detection");
            if (cursor.moveToFirst()) {
                final long rowAcme = cursor.getLong(acmeIndex);
                String rowAccident;
                if (cursor.isNull(accidentIndex)) {
                    rowAccident = null;
                } else {
                    rowAccident = cursor.getString(accidentIndex);
                }
                final long rowAerial = cursor.getLong(aerialIndex);
                final long rowActiveVolcano = cursor.getLong(activeVolcanoIndex);
                String rowAiguille;
                if (cursor.isNull(aiguilleIndex)) {
                    rowAiguille = null;
                } else {
                    rowAiguille = cursor.getString(aiguilleIndex);
                }
                final boolean rowArrived = cursor.getInt(arrivalTimeIndex) != 0;
                final int rowCollision = cursor.getInt(collisionIndex);
                return new MonumentEntity(rowAcme, rowAccident, rowAerial, rowActiveVolcano, rowAiguille, rowArrived, AltitudeTypeConverter.fromIndex(rowCollision));
            }
            return null;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns up to limit rows, highest active_volcano first. In SQLite a limit of 0 gives an
     * empty list and a negative limit removes the cap, so every row comes back.
     */
    @Override
    public final List findTopByActiveVolcano(final int limit) {
        final c0_2 query = c0_2.a("SELECT * FROM monument ORDER BY active_volcano DESC LIMIT ?", 1);
        query.bindLong(1, limit);
        this.database.d();
        final Cursor cursor = c_2.b(this.database, query, false, null);
        try {
            final int acmeIndex = b_2.e(cursor, "acme");
            final int accidentIndex = b_2.e(cursor, "accident");
            final int aerialIndex = b_2.e(cursor, "aerial");
            final int activeVolcanoIndex = b_2.e(cursor, "active_volcano");
            final int aiguilleIndex = b_2.e(cursor, "aiguille");
            final int arrivalTimeIndex = b_2.e(cursor, "arrival_time");
            final int collisionIndex = b_2.e(cursor, "collision_detection");
            final ArrayList<MonumentEntity> list = new ArrayList<MonumentEntity>(cursor.getCount());
            while (cursor.moveToNext()) {
                final long rowAcme = cursor.getLong(acmeIndex);
                String rowAccident;
                if (cursor.isNull(accidentIndex)) {
                    rowAccident = null;
                } else {
                    rowAccident = cursor.getString(accidentIndex);
                }
                final long rowAerial = cursor.getLong(aerialIndex);
                final long rowActiveVolcano = cursor.getLong(activeVolcanoIndex);
                String rowAiguille;
                if (cursor.isNull(aiguilleIndex)) {
                    rowAiguille = null;
                } else {
                    rowAiguille = cursor.getString(aiguilleIndex);
                }
                final boolean rowArrived = cursor.getInt(arrivalTimeIndex) != 0;
                final int rowCollision = cursor.getInt(collisionIndex);
                list.add(new MonumentEntity(rowAcme, rowAccident, rowAerial, rowActiveVolcano, rowAiguille, rowArrived, AltitudeTypeConverter.fromIndex(rowCollision)));
            }
            return list;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Inserts the whole list through insertAdapter.j under one e()/A()/i() sequence, so a throw on
     * any element skips A() for the whole call; returns the list that j gives.
     */
    @Override
    public final List insertAll(final List monuments) {
        this.database.d();
        this.database.e();
        try {
            final List ids = this.insertAdapter.j(monuments);
            this.database.A();
            return ids;
        } finally {
            this.database.i();
        }
    }

    /**
     * Returns up to limit rows whose arrival_time is exactly 0, the value the readers map to
     * arrived = false, highest active_volcano first. Rows marked by updateArrivalTimeByAcmes no
     * longer match; limit behaves as in findTopByActiveVolcano.
     */
    @Override
    public final List findUnarrivedByVolcano(final int limit) {
        final c0_2 query = c0_2.a("SELECT * FROM monument WHERE arrival_time = ? ORDER BY active_volcano DESC LIMIT ?", 2);
        query.bindLong(1, 0);
        query.bindLong(2, limit);
        this.database.d();
        final Cursor cursor = c_2.b(this.database, query, false, null);
        try {
            final int acmeIndex = b_2.e(cursor, "acme");
            final int accidentIndex = b_2.e(cursor, "accident");
            final int aerialIndex = b_2.e(cursor, "aerial");
            final int activeVolcanoIndex = b_2.e(cursor, "active_volcano");
            final int aiguilleIndex = b_2.e(cursor, "aiguille");
            final int arrivalTimeIndex = b_2.e(cursor, "arrival_time");
            final int collisionIndex = b_2.e(cursor, "collision_detection");
            final ArrayList<MonumentEntity> list = new ArrayList<MonumentEntity>(cursor.getCount());
            while (cursor.moveToNext()) {
                final long rowAcme = cursor.getLong(acmeIndex);
                String rowAccident;
                if (cursor.isNull(accidentIndex)) {
                    rowAccident = null;
                } else {
                    rowAccident = cursor.getString(accidentIndex);
                }
                final long rowAerial = cursor.getLong(aerialIndex);
                final long rowActiveVolcano = cursor.getLong(activeVolcanoIndex);
                String rowAiguille;
                if (cursor.isNull(aiguilleIndex)) {
                    rowAiguille = null;
                } else {
                    rowAiguille = cursor.getString(aiguilleIndex);
                }
                final boolean rowArrived = cursor.getInt(arrivalTimeIndex) != 0;
                final int rowCollision = cursor.getInt(collisionIndex);
                list.add(new MonumentEntity(rowAcme, rowAccident, rowAerial, rowActiveVolcano, rowAiguille, rowArrived, AltitudeTypeConverter.fromIndex(rowCollision)));
            }
            return list;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Keeps only rows with the given accident, then picks the one whose aerial is nearest the
     * argument, as findClosestByAerial does; returns null when no row has that accident.
     */
    @Override
    public final BacktrackingEntity findClosestByAccident(final String accident, final long aerial) {
        final c0_2 query = c0_2.a("SELECT * FROM monument WHERE accident = ? ORDER BY ABS(aerial - ?) ASC LIMIT 1", 2);
        // A null accident binds SQL NULL, which never matches, so the method then returns null.
        if (accident == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, accident);
        }
        query.bindLong(2, aerial);
        this.database.d();
        final Cursor cursor = c_2.b(this.database, query, false, null);
        try {
            final int acmeIndex = b_2.e(cursor, "acme");
            final int accidentIndex = b_2.e(cursor, "accident");
            final int aerialIndex = b_2.e(cursor, "aerial");
            final int activeVolcanoIndex = b_2.e(cursor, "active_volcano");
            final int aiguilleIndex = b_2.e(cursor, "aiguille");
            final int arrivalTimeIndex = b_2.e(cursor, "arrival_time");
            final int collisionIndex = b_2.e(cursor, "collision_detection");
            if (cursor.moveToFirst()) {
                final long rowAcme = cursor.getLong(acmeIndex);
                String rowAccident;
                if (cursor.isNull(accidentIndex)) {
                    rowAccident = null;
                } else {
                    rowAccident = cursor.getString(accidentIndex);
                }
                final long rowAerial = cursor.getLong(aerialIndex);
                final long rowActiveVolcano = cursor.getLong(activeVolcanoIndex);
                String rowAiguille;
                if (cursor.isNull(aiguilleIndex)) {
                    rowAiguille = null;
                } else {
                    rowAiguille = cursor.getString(aiguilleIndex);
                }
                final boolean rowArrived = cursor.getInt(arrivalTimeIndex) != 0;
                final int rowCollision = cursor.getInt(collisionIndex);
                return new MonumentEntity(rowAcme, rowAccident, rowAerial, rowActiveVolcano, rowAiguille, rowArrived, AltitudeTypeConverter.fromIndex(rowCollision));
            }
            return null;
        } finally {
            cursor.close();
            query.release();
        }
    }

    // Runs the base lookup inside a transaction.
    @Override
    public final BacktrackingEntity findFirst(final String accident, final int collision) {
        // Unlike every other method here, d() is not called first; an exception from
        // super.findFirst or from the cast to MonumentEntity skips A() and still reaches i().
        this.database.e();
        try {
            final MonumentEntity first = (MonumentEntity)super.findFirst(accident, collision);
            this.database.A();
            return first;
        } finally {
            this.database.i();
        }
    }

    /**
     * Binds id at index 1 of the MonumentDeleteInactive statement held in deleteAllStatement and
     * returns the deleted row count; the statement is passed to f() after i(), as in
     * deleteBeforeVolcano.
     */
    @Override
    public final int deleteArrived(final long id) {
        this.database.d();
        final SupportSQLiteStatement stmt = this.deleteAllStatement.a();
        stmt.bindLong(1, id);
        final z_2 database = this.database;
        database.e();
        try {
            final int count = stmt.executeUpdateDelete();
            this.database.A();
            return count;
        } finally {
            this.database.i();
            this.deleteAllStatement.f(stmt);
        }
    }

    /**
     * Deletes every monument whose acme is in the list, binding the elements from index 1. For [5,
     * null, 8] the binds are 1→5, 2→NULL, 3→8; the NULL matches nothing, so only rows for 5 and 8
     * can go, and the returned count covers just those.
     */
    @Override
    public final int deleteAllByAcmes(final List acmes) {
        this.database.d();
        StringBuilder stringBuilder = f_2.b();
        stringBuilder.append("DELETE FROM monument WHERE acme IN (");
        f_2.a(stringBuilder, acmes.size());
        stringBuilder.append(")");
        String sql = stringBuilder.toString();
        SupportSQLiteStatement stmt = this.database.f(sql);
        int i = 1;
        final Iterator<Long> iterator = acmes.iterator();
        while (iterator.hasNext()) {
            final Long id = iterator.next();
            if (id == null) {
                stmt.bindNull(i);
            } else {
                stmt.bindLong(i, id);
            }
            ++i;
        }
        final z_2 database = this.database;
        database.e();
        try {
            final int count = stmt.executeUpdateDelete();
            this.database.A();
            return count;
        } finally {
            this.database.i();
        }
    }
}
