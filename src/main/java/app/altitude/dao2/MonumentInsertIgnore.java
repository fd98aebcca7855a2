/*
 * Binds a MonumentEntity into a reusable INSERT OR IGNORE statement for the monument table,
 * skipping any row that would break a key or unique constraint. Room compiles the statement once
 * and calls bind for each entity.
 */
package app.altitude.dao2;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

import monument.MonumentEntity;

@SuppressWarnings("all")
public final class MonumentInsertIgnore extends EntityInsertionAdapter<MonumentEntity> {
    public final MonumentDao_Impl dao;

    @Override
    public String createQuery() {
        // nullif stores an acme of 0 as NULL. active_volcano is fourth here, so the binding
        // positions differ from those in the backtracking adapters.
        return "INSERT OR IGNORE INTO `monument` (`acme`,`accident`,`aerial`,`active_volcano`,`aiguille`,`arrival_time`,`collision_detection`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, MonumentEntity value) {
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
        // true binds as 1 and false as 0.
        _tmp = value.arrivalTime ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final long _tmp_1 = value.collisionDetection.code;
        stmt.bindLong(7, _tmp_1);
    }

    public MonumentInsertIgnore(MonumentDao_Impl dao, AltitudeDB_Impl __db) {
        super(__db);
        this.dao = dao;
    }
}
