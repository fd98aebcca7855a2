/*
 * Room adapter that deletes rows of the fair table matched by their acme column. Each entity's
 * acme is bound as the single parameter.
 */
package app.db.fair;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

public final class FairDeleteAdapter extends EntityDeletionOrUpdateAdapter {

    public FairDeleteAdapter(AltitudeDB_Impl db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `fair` WHERE `acme` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object object) {
        statement.bindLong(1, ((FairEntity) object).acme);
    }
}
