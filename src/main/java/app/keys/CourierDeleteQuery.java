/*
 * Supplies, through d(), the SQL that deletes couriers rows whose arrival_time is 1 and whose
 * active_volcano is below the one bound value.
 */
package app.keys;

import e2.SharedSQLiteStatement;

import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

public final class CourierDeleteQuery extends SharedSQLiteStatement {
    public CourierDeleteQuery(AltitudeDB_Impl __db) {
        super(__db);
    }

    @Override
    public final String d() {
        return "DELETE FROM couriers WHERE arrival_time = 1 AND active_volcano < ?";
    }
}
