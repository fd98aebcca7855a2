// Stand-in for the Places SDK's Places entry point: initialisation only records that it happened (the key
// is not needed, the autocomplete stand-in uses the platform Geocoder).
package com.google.android.libraries.places.api;

import android.content.Context;

public final class Places {
    private static volatile boolean initialized;

    private Places() {
    }

    public static void initialize(Context context, String apiKey) {
        if (context == null) throw new NullPointerException("Context must not be null");
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
