/*
 * Binds a FairEntity to an INSERT OR IGNORE into the fair table for its s_2 base. d() gives the
 * SQL text and g() fills its eight parameters in column order. Enum and list fields go through the
 * owning FairDaoImpl's converters, so what is written here is what that DAO's readers decode. A
 * row that breaks a table constraint is skipped rather than failing the insert.
 */
package app.db.fair;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.keys.AltitudeTypeConverter;
import app.model.ArrivalKind;

import e2.s_2;

import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

import java.util.List;

public final class FairInsertAdapter extends s_2 {
    public final FairDaoImpl owner;

    public FairInsertAdapter(final FairDaoImpl fairDaoImpl, final AltitudeDB_Impl altitudeDB_Impl) {
        super(altitudeDB_Impl);
        this.owner = fairDaoImpl;
    }

    @Override
    public final String d() {
        // nullif(?, 0) stores an acme of 0 as NULL; any other acme is stored as given.
        return "INSERT OR IGNORE INTO `fair` (`acme`,`accident`,`aerial`,`active_volcano`,`aiguille`,`arrival_time`,`collision_detection`,`environment_news`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }

    @Override
    public final void g(final SupportSQLiteStatement supportSQLiteStatement, final Object entity) {
        final FairEntity fairEntity = (FairEntity) entity;
        // Parameter 1 is the raw acme, which the SQL above turns into NULL when it is 0.
        supportSQLiteStatement.bindLong(1, fairEntity.acme);
        if (fairEntity.accident == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, fairEntity.accident);
        }
        supportSQLiteStatement.bindLong(3, fairEntity.aerial);
        supportSQLiteStatement.bindLong(4, fairEntity.activeVolcano);
        if (fairEntity.aiguille == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, fairEntity.aiguille);
        }
        // true is written as 1 and false as 0, which findUnarrivedByVolcano and deleteArrived
        // filter on.
        supportSQLiteStatement.bindLong(6, fairEntity.arrivalTime ? 1L : 0L);
        final AltitudeTypeConverter converters = this.owner.converters;
        ArrivalKind collisionDetection = fairEntity.collisionDetection;
        converters.getClass();
        // The index field of collisionDetection is read, so collisionDetection must not be null.
        supportSQLiteStatement.bindLong(7, collisionDetection.index);
        final FairJsonConverter jsonConverter = this.owner.jsonConverter;
        final List list = fairEntity.environmentNews;
        jsonConverter.getClass();
        // environmentNews must not be null, since toJson iterates it; an empty list is stored as
        // [].
        final String json = FairJsonConverter.toJson(list);

        if (json == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, json);
        }
    }
}
