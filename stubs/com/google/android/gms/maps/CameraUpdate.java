// Stand-in for the Google Maps SDK's CameraUpdate: a change to apply to a camera position
// (made by CameraUpdateFactory, applied by GoogleMap).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public abstract class CameraUpdate {
    CameraUpdate() {
    }

    abstract CameraPosition applyTo(CameraPosition current);
}
