// Stand-in for the Google Mobile Ads SDK's RequestConfiguration: an empty configuration.
package com.google.android.gms.ads;

public final class RequestConfiguration {
    private RequestConfiguration() { }

    public static final class Builder {
        public RequestConfiguration build() { return new RequestConfiguration(); }
    }
}
