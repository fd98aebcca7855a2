/*
 * Deletes one gravity row chosen by the acme of an Element; d() gives the SQL and g() binds that
 * one value.
 */
package app.altitude.db;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteStatement;

import e2.r_2;
import entity.Element;
import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

public final class GravityDelete extends r_2 {
    public GravityDelete(@NonNull AltitudeDB_Impl altitudeDB_Impl) {
        super(altitudeDB_Impl);
    }

    @Override
    @NonNull
    public final String d() {
        return "DELETE FROM `gravity` WHERE `acme` = ?";
    }

    @Override
    public final void g(@NonNull SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // Only acme is read, and the cast throws ClassCastException if the object is not an
        // Element.
        supportSQLiteStatement.bindLong(1, ((Element) obj).acme);
    }
}
