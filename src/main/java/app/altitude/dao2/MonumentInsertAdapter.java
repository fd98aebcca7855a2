/*
 * Binds a MonumentEntity to an INSERT OR REPLACE statement over seven monument columns, where an
 * existing row with a conflicting key is replaced instead of raising an error.
 */
package app.altitude.dao2;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import fr.brirorio.ephemeris.db.AltitudeDB_Impl;
import monument.MonumentEntity;

public final class MonumentInsertAdapter extends EntityInsertionAdapter {

    public final MonumentDao_Impl dao;

    /**
     * Creates an InsertionAdapter.
     *
     * @param database The database to insert into.
     */
    public MonumentInsertAdapter(MonumentDao_Impl dao, AltitudeDB_Impl database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        // nullif sends an acme of 0 as NULL, so a zero key is never written literally and the
        // table's key rule decides it; any other acme is written as given.
        return "INSERT OR REPLACE INTO `monument` (`acme`,`accident`,`aerial`,`active_volcano`,`aiguille`,`arrival_time`,`collision_detection`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Object entity) {
        final MonumentEntity value = (MonumentEntity) entity;
        stmt.bindLong(1, value.acme);
        if (value.accident == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.accident);
        }
        stmt.bindLong(3, value.aerial);
        stmt.bindLong(4, value.activeVolcano);
        if (value.aiguille == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.aiguille);
        }
        final int _tmp;
        // arrivalTime becomes 1 or 0; active_volcano is bound at 4, before aiguille at 5, to match
        // this statement's column list.
        _tmp = value.arrivalTime ? 1 : 0;
        stmt.bindLong(6, _tmp);
        stmt.bindLong(7, value.collisionDetection.code);
    }
}
