/*
 * Fixes a time and place and builds the sun and moon calculators for it, which work in radians
 * while the ephemeris keeps degrees. The sun's events are found from the noon of the calendar's
 * day and the moon's from its midnight, both in the calendar's time zone. Equality needs the same
 * place, zone and day, plus the same instant.
 */
package astro;

import java.util.Calendar;

/**
 * Sun and moon positions and events for a place and a time
 */
public final class Ephemeris {

    private final Calendar calendar;
    private final double latitude;
    private final double longitude;
    private final Heliometer sun;
    private final Moon moon;

    public Ephemeris(Calendar calendar, double latitude, double longitude) {
        // Cloned so later changes to the caller's calendar don't move the ephemeris; calendar()
        // hands out clones for the same reason.
        this.calendar = (Calendar) calendar.clone();
        this.latitude = latitude;
        this.longitude = longitude;
        // Noon and midnight are set as fields on a second clone, so they fall in the calendar's
        // own zone.
        Calendar day = (Calendar) calendar.clone();
        day.set(Calendar.HOUR_OF_DAY, 12);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        long noon = day.getTimeInMillis();
        day.set(Calendar.HOUR_OF_DAY, 0);
        long midnight = day.getTimeInMillis();
        double lat = Math.toRadians(latitude);
        double lng = Math.toRadians(longitude);
        sun = new Heliometer(calendar.getTimeInMillis(), noon, lat, lng);
        moon = new Moon(calendar.getTimeInMillis(), midnight, lat, lng);
    }

    /** The time the ephemeris is for, in its time zone */
    public Calendar calendar() {
        return (Calendar) calendar.clone();
    }

    public double latitude() {
        return latitude;
    }

    public double longitude() {
        return longitude;
    }

    public Heliometer sun() {
        return sun;
    }

    public Moon moon() {
        return moon;
    }

    /** Whether the other is for the same place and the same day, so that the day's events are the same */
    public boolean isSameDay(Ephemeris other) {
        // Coordinates are compared exactly and day fields in the shared zone, so 23:00 and 01:00
        // the next day differ in DAY_OF_YEAR and are not the same day.
        return other != null && other.latitude == latitude && other.longitude == longitude
                && other.calendar.getTimeZone().equals(calendar.getTimeZone())
                && other.calendar.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
                && other.calendar.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Ephemeris)) {
            return false;
        }
        Ephemeris other = (Ephemeris) o;
        return isSameDay(other) && other.calendar.getTimeInMillis() == calendar.getTimeInMillis();
    }

    @Override
    public int hashCode() {
        return Long.hashCode(calendar.getTimeInMillis()) * 31 + Double.hashCode(latitude) * 17 + Double.hashCode(longitude);
    }
}
