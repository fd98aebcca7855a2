/*
 * Turns platform Location objects into the app's TimedLocation records and pulls locations out of
 * intents, dropping mock fixes along the way. fromPlatformLocation converts a single fix, and
 * extractLocations collects a list from an intent. Both rely on isMockLocation to pick the mock
 * check that matches the API level.
 */
package app.geo;

import android.content.Intent;
import android.location.Location;
import android.os.Build;

import com.google.android.gms.location.LocationResult;

import model.TimedLocation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import timeutil.TimeUtils;

import kotlin.collections.CollectionsKt;

public abstract class LocationUtils {
    /**
     * Returns null for a null or mock location, so callers must null-check. pushed is passed both
     * raw and through TimeUtils.fromMillis, while the fix's own time comes from getTime.
     */
    public static final TimedLocation fromPlatformLocation(Location location, long pushed) {
        Float vertAcc;
        TimedLocation result;
        if (location != null) {
            if (!isMockLocation(location)) {
                String rawProvider = location.getProvider();
                String provider;
                if (rawProvider != null) {
                    provider = rawProvider;
                } else {
                    // A missing provider becomes an empty string, so the record never holds null
                    // there.
                    provider = "";
                }

                // Each optional reading is null when the fix lacks it, instead of the 0 the getter
                // would report.
                Double msl;
                if (location.hasAltitude()) {
                    msl = location.getAltitude();
                } else {
                    msl = null;
                }

                Float bearing;
                if (location.hasBearing()) {
                    bearing = location.getBearing();
                } else {
                    bearing = null;
                }

                Float speed;
                if (location.hasSpeed()) {
                    speed = location.getSpeed();
                } else {
                    speed = null;
                }

                Float accuracy;
                if (location.hasAccuracy()) {
                    accuracy = location.getAccuracy();
                } else {
                    accuracy = null;
                }

                // Vertical accuracy exists only from API 26, so older devices always get null.
                if (Build.VERSION.SDK_INT >= 26 && location.hasVerticalAccuracy()) {
                    vertAcc = location.getVerticalAccuracyMeters();
                } else {
                    vertAcc = null;
                }

                // Every converted fix is given id 0 and a final flag of false.
                result = new TimedLocation(0L, pushed, location.getTime(), location.getLatitude(), location.getLongitude(), provider, msl, bearing, speed, accuracy, vertAcc, false, TimeUtils.fromMillis(pushed));
                return result;
            }
        }

        result = (TimedLocation)null;
        return result;
    }

    /**
     * Never returns null. A LocationResult in the intent takes precedence, then a single
     * "location" extra, and otherwise the list is empty. For example, a result holding three
     * fixes, one of them mock, yields a list of two.
     */
    public static final ArrayList extractLocations(Intent intent) {
        List rawLocations;
        if (LocationResult.hasResult(intent)) {
            LocationResult result = LocationResult.extractResult(intent);
            if (result != null) {
                // Null and mock entries are skipped while the result's locations are copied.
                Collection destination = (Collection)(new ArrayList());

                for (Object element : result.getLocations()) {
                    if ((Location)element != null) {
                        Location it = (Location)element;
                        Location filteredLocation = isMockLocation(it) ? (Location)null : it;
                        if (filteredLocation != null) {
                            destination.add(filteredLocation);
                        }
                    }
                }

                rawLocations = (List)destination;
            } else {
                rawLocations = (List)null;
            }

            if (rawLocations == null) {
                rawLocations = (List)CollectionsKt.emptyList();
            }
        } else if (intent.hasExtra("location")) {
            Location extraLocation;
            // The typed getParcelableExtra overload exists only from API 33.
            if (Build.VERSION.SDK_INT >= 33) {
                extraLocation = (Location)intent.getParcelableExtra("location", Location.class);
            } else {
                extraLocation = (Location)intent.getParcelableExtra("location");
            }

            // listOfNotNull gives an empty list when the extra reads as null.
            rawLocations = (List)CollectionsKt.listOfNotNull(extraLocation);
        } else {
            rawLocations = (List)CollectionsKt.emptyList();
        }

        // Mock locations are dropped a second time, whatever their source
        ArrayList filteredLocations = new ArrayList();
        Iterator iterator = rawLocations.iterator();

        while(true) {
            while(iterator.hasNext()) {
                Object el = iterator.next();
                if (el != null) {
                    Location location = (Location)el;
                    Location filteredLocation = isMockLocation(location) ? (Location)null : location;
                    if (filteredLocation != null) {
                        filteredLocations.add(filteredLocation);
                        continue;
                    }
                }
            }

            return filteredLocations;
        }
    }

    public static final boolean isMockLocation(Location location) {
        boolean mock;
        // isMock was added in API 31; earlier releases use isFromMockProvider.
        if (Build.VERSION.SDK_INT >= 31) {
            mock = location.isMock();
        } else {
            mock = location.isFromMockProvider();
        }

        return mock;
    }
}
