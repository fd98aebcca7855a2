/*
 * Implements FairDao against the fair table of an AltitudeDB_Impl database. Writes go through
 * three adapter objects, two prepared delete queries, or SQL built at call time for list
 * arguments. Every write method calls database.d, then e, does its work, calls A only if that work
 * returned, and calls i in a finally block. Each cursor-reading method calls d and opens a cursor
 * through c_2.b. It then builds FairEntity objects from eight named columns, turning
 * collision_detection into an ArrivalKind with AltitudeTypeConverter and environment_news into a
 * list with FairJsonConverter, the same converters FairInsertAdapter uses when binding.
 */
package app.db.fair;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.BacktrackingEntity;
import app.entity.Element;
import app.keys.AltitudeTypeConverter;
import app.model.ArrivalKind;

import e2.c0_2;
import e2.z_2;

import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

import g2.b_2;
import g2.c_2;
import g2.f_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FairDaoImpl extends FairDaoBase {
    /**
     * Shared with FairInsertAdapter, which reads it through its owner field when binding
     * collision_detection.
     */
    public final AltitudeTypeConverter converters = new AltitudeTypeConverter();
    /**
     * Shared with FairInsertAdapter, which reads it through its owner field when binding
     * environment_news.
     */
    public final FairJsonConverter jsonConverter = new FairJsonConverter();
    /**
     * Holds the AltitudeDB_Impl given to the constructor; all queries, statements and the d, e, A,
     * i calls go through it.
     */
    public final z_2 database;
    /**
     * Its SQL is INSERT OR IGNORE. insertFairIgnore and insertAll use it.
     */
    public final FairInsertAdapter insertAdapter;
    /**
     * Despite the field name, insertFair is the method that uses this adapter, through its i
     * method.
     */
    public final FairInsertAdapter2 updateAdapter;
    /**
     * Despite the field name, updateFair is the method that uses this adapter, through its h
     * method.
     */
    public final FairUpdateAdapter deleteAdapter;
    /**
     * Prepared statement source for deleteBeforeVolcano; the statement is taken with a() and
     * handed back with f().
     */
    public final FairDeleteBeforeVolcanoQuery deleteBeforeVolcanoQuery;
    /**
     * Prepared statement source for deleteArrived, used the same way as deleteBeforeVolcanoQuery.
     */
    public final FairDeleteArrivalQuery deleteArrivalQuery;

    /**
     * Java runs the field initializers for converters and jsonConverter before this body, so the
     * adapters built here with this can already reach both. Each adapter and query receives the
     * same database object.
     */
    public FairDaoImpl(final AltitudeDB_Impl altitudeDB_Impl) {
        this.database = altitudeDB_Impl;
        this.insertAdapter = new FairInsertAdapter(this, altitudeDB_Impl);
        this.updateAdapter = new FairInsertAdapter2(this, altitudeDB_Impl);
        new FairDeleteAdapter(altitudeDB_Impl);
        this.deleteAdapter = new FairUpdateAdapter(this, altitudeDB_Impl);
        new FairDeleteByAcmeQuery(altitudeDB_Impl);
        new FairDeleteByAiguilleQuery(altitudeDB_Impl);
        this.deleteBeforeVolcanoQuery = new FairDeleteBeforeVolcanoQuery(altitudeDB_Impl);
        new FairDeleteByVolcanoInQuery(altitudeDB_Impl);
        new FairDeleteAllQuery(altitudeDB_Impl);
        this.deleteArrivalQuery = new FairDeleteArrivalQuery(altitudeDB_Impl);
    }

    @Override // app.db.fair.FairDao
    public final long insertFair(final BacktrackingEntity backtrackingEntity) {
        // A BacktrackingEntity that is not a FairEntity makes this cast throw ClassCastException
        // before the database is touched.
        final FairEntity element = (FairEntity) backtrackingEntity;
        this.database.d();
        this.database.e();
        try {
            // The long from updateAdapter.i is returned as is; if i throws, A is skipped and only
            // i runs in finally.
            final long result = this.updateAdapter.i(element);
            this.database.A();
            return result;
        } finally {
            this.database.i();
        }
    }

    @Override // app.db.fair.FairDao
    public final int updateArrivalTimeByAcmes(final ArrayList acmes) {
        this.database.d();
        final StringBuilder builder = f_2.b();
        builder.append("UPDATE fair SET arrival_time = ");
        builder.append("?");
        builder.append(" WHERE acme in (");
        // f_2.a gets the list size, so the IN list is built from the list's current size.
        f_2.a(builder, acmes.size());
        builder.append(")");
        final SupportSQLiteStatement statement = this.database.f(builder.toString());
        // Parameter 1 is the constant 1 for arrival_time, so the acme values start binding at
        // index 2.
        statement.bindLong(1, 1L);
        final Iterator it = acmes.iterator();
        int index = 2;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            final Long element = (Long) it.next();
            if (element == null) {
                // A null element is bound as SQL NULL, and NULL inside an IN list never equals a
                // row value, so it matches nothing.
                statement.bindNull(index);
            } else {
                statement.bindLong(index, element);
            }
            index++;
        }
        this.database.e();
        try {
            // executeUpdateDelete returns the count of rows the UPDATE changed, which is the
            // method's result.
            final int result = statement.executeUpdateDelete();
            this.database.A();
            return result;
        } finally {
            this.database.i();
        }
    }

    @Override // app.db.fair.FairDao
    public final int deleteBeforeVolcano(final long activeVolcano) {
        this.database.d();
        final SupportSQLiteStatement statement = this.deleteBeforeVolcanoQuery.a();
        statement.bindLong(1, activeVolcano);
        this.database.e();
        try {
            final int result = statement.executeUpdateDelete();
            this.database.A();
            return result;
        } finally {
            this.database.i();
            // The statement is handed back to the query object after i, on both the normal and the
            // exception path.
            this.deleteBeforeVolcanoQuery.f(statement);
        }
    }

    @Override // app.db.fair.FairDao
    public final long insertFairIgnore(final BacktrackingEntity backtrackingEntity) {
        // insertAdapter binds through FairInsertAdapter.g under INSERT OR IGNORE, so a row that
        // breaks a table constraint is skipped instead of raising an error.
        final FairEntity element = (FairEntity) backtrackingEntity;
        this.database.d();
        this.database.e();
        try {
            final long result = this.insertAdapter.i(element);
            this.database.A();
            return result;
        } finally {
            this.database.i();
        }
    }

    @Override // app.db.fair.FairDao
    public final BacktrackingEntity findClosestByAerial(final long aerial) {
        final c0_2 query = c0_2.a("SELECT * FROM fair ORDER BY ABS(aerial - ?) ASC LIMIT 1", 1);
        query.bindLong(1, aerial);
        this.database.d();
        // The cursor is closed and the query released in finally, so both happen even when reading
        // a column throws.
        final Cursor cursor = c_2.b(this.database, query, false, null);
        try {
            // The int returned for each column name is the index later passed to the cursor
            // getters, looked up once before the cursor moves.
            final int acme = b_2.e(cursor, "acme");
            final int accident = b_2.e(cursor, "accident");
            final int aerial2 = b_2.e(cursor, "aerial");
            final int activeVolcano = b_2.e(cursor, "active_volcano");
            final int aiguille = b_2.e(cursor, "aiguille");
            final int arrivalTime = b_2.e(cursor, "arrival_time");
            final int collisionDetection = b_2.e(cursor, "collision_detection");
            final int environmentNews = b_2.e(cursor, "environment_news");
            FairEntity entity = null;
            // moveToFirst is false for an empty result, leaving entity null.
            if (cursor.moveToFirst()) {
                final long acme2 = cursor.getLong(acme);
                String environmentNews2 = null;
                final String accident2 = cursor.isNull(accident) ? null : cursor.getString(accident);
                final long aerial3 = cursor.getLong(aerial2);
                final long activeVolcano2 = cursor.getLong(activeVolcano);
                final String aiguille2 = cursor.isNull(aiguille) ? null : cursor.getString(aiguille);
                // Any nonzero arrival_time reads as true, matching the 1 or 0 that
                // FairInsertAdapter writes.
                final boolean arrivalTime2 = cursor.getInt(arrivalTime) != 0;
                final int collisionIndex = cursor.getInt(collisionDetection);
                this.converters.getClass();
                // The stored int is turned back into an ArrivalKind; FairInsertAdapter writes the
                // index field of that enum.
                final ArrivalKind collisionDetection2 = AltitudeTypeConverter.fromIndex(collisionIndex);
                if (!cursor.isNull(environmentNews)) {
                    environmentNews2 = cursor.getString(environmentNews);
                }
                this.jsonConverter.getClass();
                entity = new FairEntity(acme2, accident2, aerial3, activeVolcano2, aiguille2, arrivalTime2, collisionDetection2, FairJsonConverter.fromJson(environmentNews2));
            }
            return entity;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override // app.db.fair.FairDao
    public final int updateFair(final Element fairElement) {
        // Casting through Object lets any Element pass at compile time; at run time a
        // non-FairEntity throws ClassCastException.
        final FairEntity element = (FairEntity) (Object) fairElement;
        this.database.d();
        this.database.e();
        try {
            // The int from deleteAdapter.h is the method's result.
            final int result = this.deleteAdapter.h(element);
            this.database.A();
            return result;
        } finally {
            this.database.i();
        }
    }

    @Override // app.db.fair.FairDao
    public final List findByAccidentAndCollision(final int collisionKind, final String accidentName) {
        final c0_2 query = c0_2.a("SELECT * FROM fair WHERE accident = ? AND collision_detection = ? ORDER BY active_volcano DESC LIMIT ?", 3);
        if (accidentName == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, accidentName);
        }
        query.bindLong(2, collisionKind);
        query.bindLong(3, 1);
        this.database.d();
        final Cursor cursor = c_2.b(this.database, query, false, null);
        try {
            final int acme = b_2.e(cursor, "acme");
            final int accident = b_2.e(cursor, "accident");
            final int aerial = b_2.e(cursor, "aerial");
            final int activeVolcano = b_2.e(cursor, "active_volcano");
            final int aiguille = b_2.e(cursor, "aiguille");
            final int arrivalTime = b_2.e(cursor, "arrival_time");
            final int collisionDetection = b_2.e(cursor, "collision_detection");
            final int environmentNews = b_2.e(cursor, "environment_news");
            final int count = cursor.getCount();
            // The list is sized to the cursor's row count, so no regrowth occurs while filling it.
            final List list = new ArrayList(count);
            while (cursor.moveToNext()) {
                final long acme2 = cursor.getLong(acme);
                final String accident2 = cursor.isNull(accident) ? null : cursor.getString(accident);
                final long aerial2 = cursor.getLong(aerial);
                final long activeVolcano2 = cursor.getLong(activeVolcano);
                final String aiguille2 = cursor.isNull(aiguille) ? null : cursor.getString(aiguille);
                final boolean arrivalTime2 = cursor.getInt(arrivalTime) != 0;
                final int collisionIndex = cursor.getInt(collisionDetection);
                this.converters.getClass();
                final ArrivalKind collisionDetection2 = AltitudeTypeConverter.fromIndex(collisionIndex);
                final String environmentNews2 = cursor.isNull(environmentNews) ? null : cursor.getString(environmentNews);
                this.jsonConverter.getClass();
                list.add(new FairEntity(acme2, accident2, aerial2, activeVolcano2, aiguille2, arrivalTime2, collisionDetection2, FairJsonConverter.fromJson(environmentNews2)));
            }
            return list;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override // app.db.fair.FairDao
    public final BacktrackingEntity findByAcme(final long acme) {
        final c0_2 query = c0_2.a("SELECT * FROM fair WHERE acme IN (?)", 1);
        query.bindLong(1, acme);
        this.database.d();
        final Cursor cursor = c_2.b(this.database, query, false, null);
        try {
            final int acme2 = b_2.e(cursor, "acme");
            final int accident = b_2.e(cursor, "accident");
            final int aerial = b_2.e(cursor, "aerial");
            final int activeVolcano = b_2.e(cursor, "active_volcano");
            final int aiguille = b_2.e(cursor, "aiguille");
            final int arrivalTime = b_2.e(cursor, "arrival_time");
            final int collisionDetection = b_2.e(cursor, "collision_detection");
            final int environmentNews = b_2.e(cursor, "environment_news");
            FairEntity entity = null;
            if (cursor.moveToFirst()) {
                final long acme3 = cursor.getLong(acme2);
                String environmentNews2 = null;
                final String accident2 = cursor.isNull(accident) ? null : cursor.getString(accident);
                final long aerial2 = cursor.getLong(aerial);
                final long activeVolcano2 = cursor.getLong(activeVolcano);
                final String aiguille2 = cursor.isNull(aiguille) ? null : cursor.getString(aiguille);
                final boolean arrivalTime2 = cursor.getInt(arrivalTime) != 0;
                final int collisionIndex = cursor.getInt(collisionDetection);
                this.converters.getClass();
                final ArrivalKind collisionDetection2 = AltitudeTypeConverter.fromIndex(collisionIndex);
                if (!cursor.isNull(environmentNews)) {
                    environmentNews2 = cursor.getString(environmentNews);
                }
                this.jsonConverter.getClass();
                entity = new FairEntity(acme3, accident2, aerial2, activeVolcano2, aiguille2, arrivalTime2, collisionDetection2, FairJsonConverter.fromJson(environmentNews2));
            }
            return entity;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override // app.db.fair.FairDao
    public final List findTopByActiveVolcano(final int limit) {
        final c0_2 query = c0_2.a("SELECT * FROM fair ORDER BY active_volcano DESC LIMIT ?", 1);
        query.bindLong(1, limit);
        this.database.d();
        final Cursor cursor = c_2.b(this.database, query, false, null);
        try {
            final int acme = b_2.e(cursor, "acme");
            final int accident = b_2.e(cursor, "accident");
            final int aerial = b_2.e(cursor, "aerial");
            final int activeVolcano = b_2.e(cursor, "active_volcano");
            final int aiguille = b_2.e(cursor, "aiguille");
            final int arrivalTime = b_2.e(cursor, "arrival_time");
            final int collisionDetection = b_2.e(cursor, "collision_detection");
            final int environmentNews = b_2.e(cursor, "environment_news");
            final int count = cursor.getCount();
            final List list = new ArrayList(count);
            while (cursor.moveToNext()) {
                final long acme2 = cursor.getLong(acme);
                final String accident2 = cursor.isNull(accident) ? null : cursor.getString(accident);
                final long aerial2 = cursor.getLong(aerial);
                final long activeVolcano2 = cursor.getLong(activeVolcano);
                final String aiguille2 = cursor.isNull(aiguille) ? null : cursor.getString(aiguille);
                final boolean arrivalTime2 = cursor.getInt(arrivalTime) != 0;
                final int collisionIndex = cursor.getInt(collisionDetection);
                this.converters.getClass();
                final ArrivalKind collisionDetection2 = AltitudeTypeConverter.fromIndex(collisionIndex);
                final String environmentNews2 = cursor.isNull(environmentNews) ? null : cursor.getString(environmentNews);
                this.jsonConverter.getClass();
                list.add(new FairEntity(acme2, accident2, aerial2, activeVolcano2, aiguille2, arrivalTime2, collisionDetection2, FairJsonConverter.fromJson(environmentNews2)));
            }
            return list;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override // app.db.fair.FairDao
    public final List insertAll(final List list) {
        this.database.d();
        this.database.e();
        try {
            final List ids = this.insertAdapter.j(list);
            this.database.A();
            return ids;
        } finally {
            this.database.i();
        }
    }

    @Override // app.db.fair.FairDao
    public final List findUnarrivedByVolcano(final int limit) {
        final c0_2 query = c0_2.a("SELECT * FROM fair WHERE arrival_time = ? ORDER BY active_volcano DESC LIMIT ?", 2);
        query.bindLong(1, 0);
        query.bindLong(2, limit);
        this.database.d();
        final Cursor cursor = c_2.b(this.database, query, false, null);
        try {
            final int acme = b_2.e(cursor, "acme");
            final int accident = b_2.e(cursor, "accident");
            final int aerial = b_2.e(cursor, "aerial");
            final int activeVolcano = b_2.e(cursor, "active_volcano");
            final int aiguille = b_2.e(cursor, "aiguille");
            final int arrivalTime = b_2.e(cursor, "arrival_time");
            final int collisionDetection = b_2.e(cursor, "collision_detection");
            final int environmentNews = b_2.e(cursor, "environment_news");
            final int count = cursor.getCount();
            final List list = new ArrayList(count);
            while (cursor.moveToNext()) {
                final long acme2 = cursor.getLong(acme);
                final String accident2 = cursor.isNull(accident) ? null : cursor.getString(accident);
                final long aerial2 = cursor.getLong(aerial);
                final long activeVolcano2 = cursor.getLong(activeVolcano);
                final String aiguille2 = cursor.isNull(aiguille) ? null : cursor.getString(aiguille);
                final boolean arrivalTime2 = cursor.getInt(arrivalTime) != 0;
                final int collisionIndex = cursor.getInt(collisionDetection);
                this.converters.getClass();
                final ArrivalKind collisionDetection2 = AltitudeTypeConverter.fromIndex(collisionIndex);
                final String environmentNews2 = cursor.isNull(environmentNews) ? null : cursor.getString(environmentNews);
                this.jsonConverter.getClass();
                list.add(new FairEntity(acme2, accident2, aerial2, activeVolcano2, aiguille2, arrivalTime2, collisionDetection2, FairJsonConverter.fromJson(environmentNews2)));
            }
            return list;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override // app.db.fair.FairDao
    public final BacktrackingEntity findClosestByAccident(final String accident, final long aerialTarget) {
        final c0_2 query = c0_2.a("SELECT * FROM fair WHERE accident = ? ORDER BY ABS(aerial - ?) ASC LIMIT 1", 2);
        if (accident == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, accident);
        }
        query.bindLong(2, aerialTarget);
        this.database.d();
        final Cursor cursor = c_2.b(this.database, query, false, null);
        try {
            final int acme = b_2.e(cursor, "acme");
            final int accident2 = b_2.e(cursor, "accident");
            final int aerial = b_2.e(cursor, "aerial");
            final int activeVolcano = b_2.e(cursor, "active_volcano");
            final int aiguille = b_2.e(cursor, "aiguille");
            final int arrivalTime = b_2.e(cursor, "arrival_time");
            final int collisionDetection = b_2.e(cursor, "collision_detection");
            final int environmentNews = b_2.e(cursor, "environment_news");
            FairEntity entity = null;
            if (cursor.moveToFirst()) {
                final long acme2 = cursor.getLong(acme);
                String environmentNews2 = null;
                final String accident3 = cursor.isNull(accident2) ? null : cursor.getString(accident2);
                final long aerial2 = cursor.getLong(aerial);
                final long activeVolcano2 = cursor.getLong(activeVolcano);
                final String aiguille2 = cursor.isNull(aiguille) ? null : cursor.getString(aiguille);
                final boolean arrivalTime2 = cursor.getInt(arrivalTime) != 0;
                final int collisionIndex = cursor.getInt(collisionDetection);
                this.converters.getClass();
                final ArrivalKind collisionDetection2 = AltitudeTypeConverter.fromIndex(collisionIndex);
                if (!cursor.isNull(environmentNews)) {
                    environmentNews2 = cursor.getString(environmentNews);
                }
                this.jsonConverter.getClass();
                entity = new FairEntity(acme2, accident3, aerial2, activeVolcano2, aiguille2, arrivalTime2, collisionDetection2, FairJsonConverter.fromJson(environmentNews2));
            }
            return entity;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override // app.db.fair.FairDao
    public final BacktrackingEntity findFirst(final String accidentName, final int collisionKind) {
        this.database.e();
        try {
            final FairEntity first = (FairEntity) super.findFirst(accidentName, collisionKind);
            this.database.A();
            return first;
        } finally {
            this.database.i();
        }
    }

    @Override // app.db.fair.FairDao
    public final int deleteArrived(final long activeVolcano) {
        this.database.d();
        final SupportSQLiteStatement statement = this.deleteArrivalQuery.a();
        statement.bindLong(1, activeVolcano);
        this.database.e();
        try {
            final int result = statement.executeUpdateDelete();
            this.database.A();
            return result;
        } finally {
            this.database.i();
            this.deleteArrivalQuery.f(statement);
        }
    }

    @Override // app.db.fair.FairDao
    public final int deleteAllByAcmes(final List acmes) {
        this.database.d();
        final StringBuilder builder = f_2.b();
        builder.append("DELETE FROM fair WHERE acme IN (");
        f_2.a(builder, acmes.size());
        builder.append(")");
        final SupportSQLiteStatement statement = this.database.f(builder.toString());
        final Iterator it = acmes.iterator();
        int index = 1;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            final Long element = (Long) it.next();
            if (element == null) {
                statement.bindNull(index);
            } else {
                statement.bindLong(index, element);
            }
            index++;
        }
        this.database.e();
        try {
            final int result = statement.executeUpdateDelete();
            this.database.A();
            return result;
        } finally {
            this.database.i();
        }
    }
}
