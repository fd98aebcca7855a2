// Stand-in for the Places SDK's Autocomplete: builds the intent for the AutocompleteActivity stand-in and
// reads the chosen Place back from its result intent.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.List;

public final class Autocomplete {
    static final String EXTRA_WANT_LAT_LNG = "com.google.android.libraries.places.WANT_LAT_LNG";
    private static final String EXTRA_LATITUDE = "com.google.android.libraries.places.LATITUDE";
    private static final String EXTRA_LONGITUDE = "com.google.android.libraries.places.LONGITUDE";

    private Autocomplete() {
    }

    public static final class IntentBuilder {
        private final List<Place.Field> fields;

        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            this.fields = fields;
        }

        public Intent build(Context context) {
            return new Intent(context, AutocompleteActivity.class)
                    .putExtra(EXTRA_WANT_LAT_LNG, fields.contains(Place.Field.LAT_LNG));
        }
    }

    /** The result intent for a place found at the given position (its UTC offset is unknown). */
    static Intent resultIntent(double latitude, double longitude) {
        return new Intent().putExtra(EXTRA_LATITUDE, latitude).putExtra(EXTRA_LONGITUDE, longitude);
    }

    public static Place getPlaceFromIntent(Intent intent) {
        LatLng latLng = intent.hasExtra(EXTRA_LATITUDE) && intent.hasExtra(EXTRA_LONGITUDE)
                ? new LatLng(intent.getDoubleExtra(EXTRA_LATITUDE, 0), intent.getDoubleExtra(EXTRA_LONGITUDE, 0))
                : null;
        return new Place(latLng, null);
    }
}
