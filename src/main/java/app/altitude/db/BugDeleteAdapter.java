/*
 * Deletes one bugs row by its key: d supplies the SQL, and g casts the entity to ScanConfig and
 * binds its raw durationMillis as the acme to match, with no nullif applied.
 */
package app.altitude.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

import wifi.scan.ScanConfig;

public final class BugDeleteAdapter extends e2.r_2 {

    public BugDeleteAdapter(AltitudeDB_Impl database) {
        super(database);
    }

    @Override
    public final String d() {
        return "DELETE FROM `bugs` WHERE `acme` = ?";
    }

    @Override
    public final void g(SupportSQLiteStatement statement, Object o) {
        statement.bindLong(1, ((ScanConfig) o).durationMillis);
    }
}
