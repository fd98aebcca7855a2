// Stand-in for the Google Mobile Ads SDK's AdRequest: an empty request, since no ad is ever fetched.
package com.google.android.gms.ads;

import android.location.Location;
import android.os.Bundle;

public final class AdRequest {
    /** Error code for "the request succeeded but no ad was returned". */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() { }

    /** Targeting and extras are accepted and dropped: nothing is sent anywhere. */
    public static final class Builder {
        public Builder setLocation(Location location) { return this; }
        public Builder addKeyword(String keyword) { return this; }
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) { return this; }
        public AdRequest build() { return new AdRequest(); }
    }
}
