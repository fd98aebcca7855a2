/*
 * Computes the moon's position and illumination at the ephemeris's instant, and its rise and set
 * over the 24 hours after local midnight. Positions come from Sky with parallax and refraction
 * applied. Rise and set are searched once, under a lock, and cached.
 */
package astro;

import static java.lang.Math.acos;
import static java.lang.Math.atan2;
import static java.lang.Math.cos;
import static java.lang.Math.sin;

/**
 * The moon: where it stands, how it is lit, and when it rises and sets on the ephemeris's day
 */
public final class Moon {

    private final long millis;
    private final long midnightMillis;
    private final double latitude;
    private final double longitude;
    private SolarEvent position;
    private SolarEvent moonrise;
    private SolarEvent moonset;

    Moon(long millis, long midnightMillis, double latitude, double longitude) {
        this.millis = millis;
        this.midnightMillis = midnightMillis;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public SolarEvent position() {
        if (position == null) {
            position = Sky.position(millis, latitude, longitude, Sky.moon(Sky.days(millis)));
        }
        return position;
    }

    public SolarEvent moonrise() {
        computeEvents();
        return moonrise;
    }

    public SolarEvent moonset() {
        computeEvents();
        return moonset;
    }

    public Illumination illumination() {
        double days = Sky.days(millis);
        double[] sun = Sky.sun(days);
        double[] moon = Sky.moon(days);
        double elongation = acos(sin(sun[1]) * sin(moon[1]) + cos(sun[1]) * cos(moon[1]) * cos(sun[0] - moon[0]));
        double phaseAngle = atan2(sun[2] * sin(elongation), moon[2] - sun[2] * cos(elongation));
        double limb = atan2(cos(sun[1]) * sin(sun[0] - moon[0]),
                sin(sun[1]) * cos(moon[1]) - cos(sun[1]) * sin(moon[1]) * cos(sun[0] - moon[0]));
        // The fraction is (1 + cos phaseAngle) / 2, so 0 gives 1 and π gives 0; the limb's sign
        // picks the half-cycle, so π/2 with a negative limb gives phase 0.25.
        return new Illumination((1 + cos(phaseAngle)) / 2, limb,
                0.5 + 0.5 * phaseAngle * (limb < 0 ? -1 : 1) / Math.PI);
    }

    /**
     * The moon rises or sets when its centre, seen from the earth's centre, stands at 0.7275 of its parallax
     * less the refraction (34') above the horizon
     */
    private synchronized void computeEvents() {
        // A non-null moonrise means both events are set, since moonset is written first below.
        if (moonrise != null) {
            return;
        }
        double[] hours = Sky.crossings(hour -> {
            double days = Sky.days(midnightMillis) + hour / 24;
            double[] moon = Sky.moon(days);
            double altitude = Sky.altitude(Sky.hourAngle(days, longitude, moon[0]), latitude, moon[1]);
            // At 385000 km the parallax is about 0.949°, so the threshold is about 0.690° - 0.567°
            // = 0.124° above the horizon.
            return altitude - (0.7275 * Sky.parallax(moon[2]) - Sky.RAD * 34 / 60);
        }, 24);
        moonset = event(hours[1]);
        moonrise = event(hours[0]);
    }

    private SolarEvent event(double hours) {
        if (Double.isNaN(hours)) {
            return SolarEvent.none();
        }
        // A crossing at 6.5 hours lands 23,400,000 ms after midnight; a NaN, where the moon does
        // not cross, has already become SolarEvent.none().
        long at = midnightMillis + Math.round(hours * 3_600_000);
        return Sky.position(at, latitude, longitude, Sky.moon(Sky.days(at)));
    }
}
