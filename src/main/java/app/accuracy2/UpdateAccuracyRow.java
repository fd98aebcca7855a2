/*
 * A Room adapter that overwrites every column of the accuracy row whose acme matches the entity.
 * It binds eight SET values in column order, then the key for the WHERE clause.
 */
package app.accuracy2;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.AccuracyEntity;
import app.kind.ArrivalKind;
import app.kind.EventKind;
import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

import org.jetbrains.annotations.NotNull;

public final class UpdateAccuracyRow extends EntityDeletionOrUpdateAdapter<AccuracyEntity> {
    public final AccuracyDaoImpl dao;

    public UpdateAccuracyRow(AccuracyDaoImpl dao, AltitudeDB_Impl database) {
        super(database);
        this.dao = dao;
    }

    @Override // androidx.room.SharedSQLiteStatement
    @NotNull
    public String createQuery() {
        // OR ABORT stops this statement on a constraint violation. Unlike the inserts, there is no
        // nullif here, so an acme of 0 matches only a row stored with 0.
        return "UPDATE OR ABORT `accuracy` SET `acme` = ?,`accident` = ?,`aerial` = ?,`unit_foot` = ?,`active_volcano` = ?,`aiguille` = ?,`arrival_time` = ?,`collision_detection` = ? WHERE `acme` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public void bind(@NotNull SupportSQLiteStatement __statement, @NotNull AccuracyEntity entity) {
        __statement.bindLong(1, entity.acme);
        // Nullable text fields are bound explicitly as SQL NULL instead of being passed to
        // bindString.
        if (entity.accident == null) {
            __statement.bindNull(2);
        } else {
            __statement.bindString(2, entity.accident);
        }
        __statement.bindLong(3, entity.aerial);
        EventKind eventKind = entity.unitFoot;
        // Enums are stored by their numeric code, matching how the insert adapters write them.
        __statement.bindLong(4, eventKind.code);
        __statement.bindLong(5, entity.activeVolcano);
        if (entity.aiguille == null) {
            __statement.bindNull(6);
        } else {
            __statement.bindString(6, entity.aiguille);
        }
        __statement.bindLong(7, entity.arrivalTime ? 1L : 0L);
        ArrivalKind arrivalKind = entity.collisionDetection;
        __statement.bindLong(8, arrivalKind.value);
        // Index 9 binds acme again for the WHERE clause. Because index 1 sets the same value, this
        // adapter never changes a row's acme.
        __statement.bindLong(9, entity.acme);
    }
}
