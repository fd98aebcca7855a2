// Stand-in for Play services' FusedLocationProviderClient: updates come from android.location.LocationManager's
// best enabled provider (gps, then network, then fused, then passive).
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderClient {
    /** Registered callbacks, shared by all clients as the real service does. */
    private static final Map<LocationCallback, Relay> ACTIVE = new HashMap<>();

    private final LocationManager manager;

    FusedLocationProviderClient(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The first enabled of gps, network, fused (and passive when allowed), or null. */
    static String enabledProvider(LocationManager manager, boolean allowPassive) {
        String[] order = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER,
                LocationManager.FUSED_PROVIDER, LocationManager.PASSIVE_PROVIDER};
        for (String p : order) {
            if (!allowPassive && p.equals(LocationManager.PASSIVE_PROVIDER)) continue;
            if (manager.getAllProviders().contains(p) && manager.isProviderEnabled(p)) return p;
        }
        return null;
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        if (looper == null) looper = Looper.myLooper();
        if (looper == null) return Tasks.forException(new IllegalStateException("No Looper on this thread"));
        String provider = request.priority == LocationRequest.PRIORITY_NO_POWER ? null : enabledProvider(manager, true);
        // With nothing enabled the request waits on the passive provider, as the fused one waits for location to come on.
        if (provider == null) provider = LocationManager.PASSIVE_PROVIDER;
        Relay relay = new Relay(manager, callback, request.numUpdates);
        try {
            removeLocationUpdates(callback);
            // The interval goes to LocationManager as its minimum time between fixes, and
            // smallestDisplacement as its minimum distance. This differs from Play services, where
            // the interval is only the preferred rate and fixes may come faster, down to the
            // fastest interval.
            manager.requestLocationUpdates(provider, request.interval, request.smallestDisplacement, relay, looper);
        } catch (RuntimeException e) { // SecurityException without permission, IllegalArgumentException, ...
            return Tasks.forException(e);
        }
        synchronized (ACTIVE) {
            ACTIVE.put(callback, relay);
        }
        if (request.expireAtElapsed != Long.MAX_VALUE) {
            long delay = Math.max(0, request.expireAtElapsed - SystemClock.elapsedRealtime());
            new Handler(looper).postDelayed(relay::stop, delay);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        Relay relay;
        synchronized (ACTIVE) {
            relay = ACTIVE.get(callback);
        }
        if (relay != null) relay.stop();
        return Tasks.forResult(null);
    }

    /** Passes each framework fix on as a one-fix LocationResult, and stops after numUpdates fixes. */
    private static final class Relay implements android.location.LocationListener {
        private final LocationManager manager;
        private final LocationCallback callback;
        private int remaining;
        private boolean stopped;

        Relay(LocationManager manager, LocationCallback callback, int numUpdates) {
            this.manager = manager;
            this.callback = callback;
            this.remaining = numUpdates;
        }

        @Override
        public void onLocationChanged(Location location) {
            synchronized (this) {
                if (stopped || remaining <= 0) return;
                remaining--;
            }
            callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
            synchronized (this) {
                if (remaining > 0) return;
            }
            stop();
        }

        void stop() {
            synchronized (this) {
                if (stopped) return;
                stopped = true;
            }
            manager.removeUpdates(this);
            synchronized (ACTIVE) {
                if (ACTIVE.get(callback) == this) ACTIVE.remove(callback);
            }
        }
    }
}
