package app.altitude.dao2;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import backtracking.BacktrackingEntity;
import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

/**
 * Deletes a backtracking row matched only by its acme; no other field of the entity is read.
 */
public final class BacktrackingDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    /**
     * Creates the deletion adapter for backtracking rows.
     *
     * @param database The database to delete the item from.
     */
    public BacktrackingDeleteAdapter(final AltitudeDB_Impl database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `backtracking` WHERE `acme` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Object value) {
        // acme fills the single placeholder; a value that is not a BacktrackingEntity throws
        // ClassCastException.
        stmt.bindLong(1, ((BacktrackingEntity) value).acme);
    }
}
