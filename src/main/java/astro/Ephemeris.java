package astro;

import java.util.Calendar;

/**
 * Sun and moon positions and events for a place and a time
 */
public final class Ephemeris {

    private final Calendar calendar;
    private final double latitude;
    private final double longitude;

    public Ephemeris(Calendar calendar, double latitude, double longitude) {
        this.calendar = (Calendar) calendar.clone();
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public Calendar calendar() {
        return calendar;
    }

    public double latitude() {
        return latitude;
    }

    public double longitude() {
        return longitude;
    }
}
