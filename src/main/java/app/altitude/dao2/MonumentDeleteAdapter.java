package app.altitude.dao2;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import fr.brirorio.ephemeris.db.AltitudeDB_Impl;
import monument.MonumentEntity;

/**
 * Deletes a monument row matched only by acme. The remaining fields of the entity are not bound or
 * compared.
 */
public final class MonumentDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    /**
     * Creates the deletion adapter for monument rows.
     *
     * @param database The database to delete the item from.
     */
    public MonumentDeleteAdapter(final AltitudeDB_Impl database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return d();
    }

    public final String d() {
        return "DELETE FROM `monument` WHERE `acme` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Object value) {
        // Index 1 is the only placeholder; a non-MonumentEntity value throws ClassCastException.
        stmt.bindLong(1, ((MonumentEntity) value).acme);
    }
}
