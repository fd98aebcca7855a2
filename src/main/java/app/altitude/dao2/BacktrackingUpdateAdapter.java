/*
 * Binds one BacktrackingEntity to an UPDATE OR ABORT statement that rewrites ten backtracking
 * columns of the row found by acme. The statement text and the bind positions must stay in step:
 * placeholders 1 to 10 take the new column values in the order of the SET clause, and placeholder
 * 11 takes acme again for the WHERE match.
 */
package app.altitude.dao2;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import backtracking.BacktrackingEntity;
import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

public final class BacktrackingUpdateAdapter extends EntityDeletionOrUpdateAdapter {

    public final BacktrackingDao dao;

    /**
     * Creates the update adapter for backtracking rows.
     *
     * @param database The database to update the item in.
     */
    public BacktrackingUpdateAdapter(final BacktrackingDao dao, final AltitudeDB_Impl database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `backtracking` SET `acme` = ?,`accident` = ?,`aerial` = ?,`aiguille` = ?,`estuary` = ?,`schedule` = ?,`active_volcano` = ?,`arrival_time` = ?,`collision_detection` = ?,`x` = ? WHERE `acme` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Object value) {
        final BacktrackingEntity e = (BacktrackingEntity) value;
        stmt.bindLong(1, e.acme);
        if (e.accident == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, e.accident);
        }
        stmt.bindLong(3, e.aerial);
        if (e.aiguille == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, e.aiguille);
        }
        if (e.estuary == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, e.estuary);
        }
        if (e.schedule == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, e.schedule);
        }
        stmt.bindLong(7, e.activeVolcano);
        // arrivalTime is stored as 1 for true and 0 for false.
        final int _tmp;
        _tmp = e.arrivalTime ? 1 : 0;
        stmt.bindLong(8, _tmp);
        // collisionDetection is stored by its code, so a null collisionDetection throws
        // NullPointerException here.
        stmt.bindLong(9, e.collisionDetection.code);
        if (e.x == null) {
            stmt.bindNull(10);
        } else {
            stmt.bindString(10, e.x);
        }
        // Binding acme both as the new value and as the key keeps the row's key unchanged.
        stmt.bindLong(11, e.acme);
    }
}
