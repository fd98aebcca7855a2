package astro.ephemeris.calc;

import java.util.Calendar;

import astro.Ephemeris;

/**
 * Computes the {@link Ephemeris} of a place at a time
 */
public final class EphemerisCalculator {

    public Ephemeris compute(Calendar calendar, double latitude, double longitude) {
        return new Ephemeris(calendar, latitude, longitude);
    }
}
