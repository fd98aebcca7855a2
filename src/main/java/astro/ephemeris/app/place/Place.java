package astro.ephemeris.app.place;

import android.location.Location;

/**
 * The place the ephemeris is computed for: a location, or none yet
 */
public final class Place {

    private static final Place EMPTY = new Place(null);

    public final Location location;

    private Place(Location location) {
        this.location = location;
    }

    public static Place empty() {
        return EMPTY;
    }

    public static Place of(Location location) {
        return location == null ? EMPTY : new Place(location);
    }
}
