// Stand-in for the Places SDK's Place: the fields the autocomplete stand-in can fill (position, UTC offset;
// either may be null).
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public final class Place {
    public enum Field {
        LAT_LNG,
        UTC_OFFSET
    }

    private final LatLng latLng;
    private final Integer utcOffsetMinutes;

    public Place(LatLng latLng, Integer utcOffsetMinutes) {
        this.latLng = latLng;
        this.utcOffsetMinutes = utcOffsetMinutes;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public Integer getUtcOffsetMinutes() {
        return utcOffsetMinutes;
    }
}
