/*
 * A Room insertion adapter that writes an AccuracyEntity into the accuracy table and skips any row
 * that would break a constraint. The bind method maps the entity's eight fields, in column order,
 * to the statement's positional parameters.
 */
package app.accuracy2;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.AccuracyEntity;
import app.kind.ArrivalKind;
import app.kind.EventKind;
import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

import org.jetbrains.annotations.NotNull;

public final class InsertIgnoreAccuracy extends EntityInsertionAdapter<AccuracyEntity> {
    public final AccuracyDaoImpl dao;

    public InsertIgnoreAccuracy(AccuracyDaoImpl dao, AltitudeDB_Impl database) {
        super(database);
        this.dao = dao;
    }

    @Override // androidx.room.SharedSQLiteStatement
    @NotNull
    public String createQuery() {
        // nullif(?, 0) stores an acme of 0 as NULL. Under OR IGNORE, a conflicting insert leaves
        // the existing row unchanged and adds nothing.
        return "INSERT OR IGNORE INTO `accuracy` (`acme`,`accident`,`aerial`,`unit_foot`,`active_volcano`,`aiguille`,`arrival_time`,`collision_detection`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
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
        // Enums are stored by their numeric code, so changing a code changes the meaning of rows
        // already stored.
        __statement.bindLong(4, eventKind.code);
        __statement.bindLong(5, entity.activeVolcano);
        if (entity.aiguille == null) {
            __statement.bindNull(6);
        } else {
            __statement.bindString(6, entity.aiguille);
        }
        // The boolean is stored as 1 or 0, and the stale-row delete query selects on arrival_time
        // = 1.
        __statement.bindLong(7, entity.arrivalTime ? 1L : 0L);
        ArrivalKind arrivalKind = entity.collisionDetection;
        __statement.bindLong(8, arrivalKind.value);
    }
}
