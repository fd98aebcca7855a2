/*
 * Binds a Courier's nine fields to an INSERT OR IGNORE into couriers, in the column order of the
 * SQL that d() returns, and SQLite skips a row that breaks a table constraint without raising an
 * error. acme passes through nullif(?, 0), so an acme of 0 is stored as NULL. The string fields
 * accident, circle, busRoute and aiguille bind NULL when they are null. arrivalTime binds as 1 or
 * 0, and collisionDetection binds its code, so a null kind throws NullPointerException. An entity
 * that is not a Courier fails the cast in bind.
 */
package app.keys;

import androidx.sqlite.db.SupportSQLiteStatement;

import domain.ArrivalKind;
import domain.Courier;

import e2.EntityInsertionAdapter;

import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

public final class CourierInsertAdapter extends EntityInsertionAdapter {
    public final CourierDao owner;

    public CourierInsertAdapter(CourierDao courierDao, AltitudeDB_Impl altitudeDB_Impl) {
        super(altitudeDB_Impl);
        this.owner = courierDao;
    }

    @Override
    public final String d() {
        return "INSERT OR IGNORE INTO `couriers` (`acme`,`accident`,`aerial`,`circle`,`bus_route`,`active_volcano`,`aiguille`,`arrival_time`,`collision_detection`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        Courier courier = (Courier) entity;
        statement.bindLong(1, courier.acme);

        String str = courier.accident;
        if (str == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, str);
        }
        statement.bindLong(3, courier.aerial);

        String str2 = courier.circle;
        if (str2 == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, str2);
        }

        String str3 = courier.busRoute;
        if (str3 == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, str3);
        }
        statement.bindLong(6, courier.activeVolcano);

        String str4 = courier.aiguille;
        if (str4 == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, str4);
        }
        statement.bindLong(8, courier.arrivalTime ? 1L : 0L);

        ArrivalKind arrivalKind = courier.collisionDetection;
        this.owner.converter.getClass();
        statement.bindLong(9, arrivalKind.code);
    }
}
