// Stand-in for Play services' LocationResult: a batch of fixes, oldest first.
package com.google.android.gms.location;

import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Parcelable;
import androidx.annotation.Nullable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LocationResult {
    private final List<Location> locations;

    private LocationResult(List<Location> locations) {
        this.locations = Collections.unmodifiableList(new ArrayList<>(locations));
    }

    public static LocationResult create(List<Location> locations) {
        return new LocationResult(locations);
    }

    public List<Location> getLocations() {
        return locations;
    }

    @Nullable
    public Location getLastLocation() {
        return locations.isEmpty() ? null : locations.get(locations.size() - 1);
    }

    /** Reads the fixes that LocationManager puts in a PendingIntent's broadcast; null when there are none. */
    @Nullable
    public static LocationResult extractResult(Intent intent) {
        if (intent == null) return null;
        List<Location> found = new ArrayList<>();
        Parcelable[] many = intent.getParcelableArrayExtra(LocationManager.KEY_LOCATIONS);
        if (many != null) {
            for (Parcelable p : many) if (p instanceof Location) found.add((Location) p);
        } else {
            Parcelable one = intent.getParcelableExtra(LocationManager.KEY_LOCATION_CHANGED);
            if (one instanceof Location) found.add((Location) one);
        }
        return found.isEmpty() ? null : new LocationResult(found);
    }
}
