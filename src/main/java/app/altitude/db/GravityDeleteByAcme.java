/*
 * Holds SQL that deletes every gravity row whose acme equals the one bound value; here the value
 * is bound directly, not taken from an Element.
 */
package app.altitude.db;

import androidx.annotation.NonNull;

import e2.f0_2;
import fr.brirorio.ephemeris.db.AltitudeDB_Impl;

public final class GravityDeleteByAcme extends f0_2 {
    public GravityDeleteByAcme(@NonNull AltitudeDB_Impl altitudeDB_Impl) {
        super(altitudeDB_Impl);
    }

    @Override
    @NonNull
    public final String d() {
        return "DELETE FROM gravity WHERE acme = ?";
    }
}
