package astro;

import static java.lang.Math.PI;
import static java.lang.Math.sin;

import java.util.EnumMap;
import java.util.Map;

/**
 * The sun: where it stands, and its events on the ephemeris's day
 */
public final class Heliometer {

    /** The sun's events through the day, with the altitude of its centre at each (solar noon has none) */
    public enum SolarEventKind {
        nightEnd(-18), nauticalDawn(-12), dawn(-6), sunrise(-0.833), solarNoon(Double.NaN),
        sunset(-0.833), dusk(-6), nauticalDusk(-12), night(-18);

        final double altitude;

        SolarEventKind(double altitude) {
            this.altitude = altitude * Sky.RAD;
        }
    }

    private final long millis;
    private final long noonMillis;
    private final double latitude;
    private final double longitude;
    private SolarEvent position;
    private Map<SolarEventKind, SolarEvent> events;

    Heliometer(long millis, long noonMillis, double latitude, double longitude) {
        this.millis = millis;
        this.noonMillis = noonMillis;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public SolarEvent position() {
        if (position == null) {
            position = Sky.position(millis, latitude, longitude, Sky.sun(Sky.days(millis)));
        }
        return position;
    }

    /** Where the sun stands at that event of the day, or {@link SolarEvent#none()} where it has none */
    public synchronized SolarEvent eventPosition(SolarEventKind kind) {
        if (events == null) {
            events = computeEvents();
        }
        return events.get(kind);
    }

    /** From the transit nearest the local noon, each event stands before or after it by its hour angle */
    private Map<SolarEventKind, SolarEvent> computeEvents() {
        double cycle = Math.round(Sky.days(noonMillis) + longitude / (2 * PI));
        double approximateNoon = cycle - longitude / (2 * PI);
        double anomaly = Sky.sunMeanAnomaly(approximateNoon);
        double eclipticLongitude = Sky.sunEclipticLongitude(anomaly);
        double equationOfTime = 0.0053 * sin(anomaly) - 0.0069 * sin(2 * eclipticLongitude);
        double noon = approximateNoon + equationOfTime;
        double declination = Sky.declination(eclipticLongitude, 0);

        Map<SolarEventKind, SolarEvent> map = new EnumMap<>(SolarEventKind.class);
        for (SolarEventKind kind : SolarEventKind.values()) {
            double days;
            if (kind == SolarEventKind.solarNoon) {
                days = noon;
            } else {
                double halfArc = Sky.sunHourAngle(kind.altitude, latitude, declination) / (2 * PI);
                days = kind.ordinal() < SolarEventKind.solarNoon.ordinal() ? noon - halfArc : noon + halfArc;
            }
            if (Double.isNaN(days)) {
                map.put(kind, SolarEvent.none());
            } else {
                long at = Sky.millis(days);
                map.put(kind, Sky.position(at, latitude, longitude, Sky.sun(Sky.days(at))));
            }
        }
        return map;
    }
}
