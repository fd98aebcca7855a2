package astro;

/**
 * Where a body stands in the sky at a time: now, or at one of its events (rise, set, noon...)
 */
public final class SolarEvent {

    private static final SolarEvent NONE = new SolarEvent(0, Double.NaN, Double.NaN, Double.NaN, Double.NaN);

    private final long millis;
    private final double altitude;
    private final double azimuth;
    private final double distance;
    private final double angle;

    SolarEvent(long millis, double altitude, double azimuth, double distance, double angle) {
        this.millis = millis;
        this.altitude = altitude;
        this.azimuth = azimuth;
        this.distance = distance;
        this.angle = angle;
    }

    /** The event that does not happen that day */
    public static SolarEvent none() {
        return NONE;
    }

    /** UTC epoch milliseconds */
    public long millis() {
        return millis;
    }

    /** Apparent altitude above the horizon, in radians */
    public double altitude() {
        return altitude;
    }

    /** Azimuth in degrees, from north, clockwise */
    public double azimuth() {
        return azimuth;
    }

    /** Distance from the earth's centre, in km */
    public double distance() {
        return distance;
    }

    /** Parallactic angle, in radians */
    public double angle() {
        return angle;
    }
}
