// Stand-in for Play services' LocationRequest: the settings of a fused location request, as set by the app.
package com.google.android.gms.location;

import android.os.SystemClock;

public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;
    public static final int PRIORITY_LOW_POWER = 104;
    public static final int PRIORITY_NO_POWER = 105;

    // Read by FusedLocationProviderClient.
    int priority = PRIORITY_BALANCED_POWER_ACCURACY;
    long interval = 3_600_000L;
    float smallestDisplacement;
    int numUpdates = Integer.MAX_VALUE;
    long expireAtElapsed = Long.MAX_VALUE; // SystemClock.elapsedRealtime() base

    private LocationRequest() {
    }

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public LocationRequest setInterval(long millis) {
        this.interval = millis;
        return this;
    }

    /** LocationManager has no fastest rate; kept only for the caller's chain. */
    public LocationRequest setFastestInterval(long millis) {
        return this;
    }

    /** Fixes are not batched here; kept only for the caller's chain. */
    public LocationRequest setMaxWaitTime(long millis) {
        return this;
    }

    /** LocationManager has no such wait; kept only for the caller's chain. */
    public LocationRequest setWaitForAccurateLocation(boolean wait) {
        return this;
    }

    public LocationRequest setSmallestDisplacement(float meters) {
        this.smallestDisplacement = meters;
        return this;
    }

    public LocationRequest setNumUpdates(int numUpdates) {
        this.numUpdates = numUpdates;
        return this;
    }

    public LocationRequest setExpirationDuration(long millis) {
        long now = SystemClock.elapsedRealtime();
        this.expireAtElapsed = millis > Long.MAX_VALUE - now ? Long.MAX_VALUE : now + millis;
        return this;
    }

    /** millis is a SystemClock.elapsedRealtime() time. */
    public LocationRequest setExpirationTime(long millis) {
        this.expireAtElapsed = millis;
        return this;
    }
}
