/*
 * A Room adapter that deletes one accuracy row for each entity passed to it, matching on acme.
 */
package app.accuracy2;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.AccuracyEntity;
import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

import org.jetbrains.annotations.NotNull;

public final class DeleteAccuracyRow extends EntityDeletionOrUpdateAdapter<AccuracyEntity> {
    public DeleteAccuracyRow(AltitudeDB_Impl database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    @NotNull
    public String createQuery() {
        return "DELETE FROM `accuracy` WHERE `acme` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public void bind(@NotNull SupportSQLiteStatement __statement, @NotNull AccuracyEntity entity) {
        // Only acme is bound, so any entity with the same acme deletes that row whatever its other
        // fields hold.
        __statement.bindLong(1, entity.acme);
    }
}
