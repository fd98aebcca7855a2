package astro;

import static java.lang.Math.PI;
import static java.lang.Math.acos;
import static java.lang.Math.asin;
import static java.lang.Math.atan2;
import static java.lang.Math.cos;
import static java.lang.Math.sin;
import static java.lang.Math.sqrt;
import static java.lang.Math.tan;

/**
 * Low-precision positions of the sun and the moon (the largest terms of the classical series), good to a
 * minute or so for rise and set times
 */
final class Sky {

    static final double RAD = PI / 180;
    static final double DAY_MS = 86_400_000.0;
    /** Julian day of J2000.0 less the Julian day of the Unix epoch */
    static final double J2000_DAYS = 2451545.0 - 2440587.5;
    static final double OBLIQUITY = 23.4397 * RAD;
    static final double SUN_DISTANCE = 149_598_000;
    static final double EARTH_RADIUS = 6378.14;

    private Sky() {
    }

    /** Days since J2000.0 */
    static double days(long millis) {
        return millis / DAY_MS - J2000_DAYS;
    }

    static long millis(double days) {
        return Math.round((days + J2000_DAYS) * DAY_MS);
    }

    static double rightAscension(double longitude, double latitude) {
        return atan2(sin(longitude) * cos(OBLIQUITY) - tan(latitude) * sin(OBLIQUITY), cos(longitude));
    }

    static double declination(double longitude, double latitude) {
        return asin(sin(latitude) * cos(OBLIQUITY) + cos(latitude) * sin(OBLIQUITY) * sin(longitude));
    }

    /** Local mean sidereal time, in radians, for an east longitude in radians */
    static double siderealTime(double days, double longitude) {
        return RAD * (280.46061837 + 360.98564736629 * days) + longitude;
    }

    static double sunMeanAnomaly(double days) {
        return RAD * (357.5291 + 0.98560028 * days);
    }

    /** Ecliptic longitude of the sun for the equinox of J2000 */
    static double sunEclipticLongitude(double meanAnomaly) {
        double center = RAD * (1.9148 * sin(meanAnomaly) + 0.02 * sin(2 * meanAnomaly) + 0.0003 * sin(3 * meanAnomaly));
        return meanAnomaly + center + RAD * 102.9372 + PI;
    }

    /** Right ascension, declination (radians) and distance (km) of the sun, for the equinox of the date */
    static double[] sun(double days) {
        double longitude = sunEclipticLongitude(sunMeanAnomaly(days)) + RAD * 1.39697 * days / 36525;
        return new double[]{rightAscension(longitude, 0), declination(longitude, 0), SUN_DISTANCE};
    }

    /** Right ascension, declination (radians) and distance (km) of the moon, for the equinox of the date */
    static double[] moon(double days) {
        double meanLongitude = RAD * (218.3164 + 13.17639648 * days);
        double anomaly = RAD * (134.9634 + 13.06499295 * days);
        double argument = RAD * (93.2721 + 13.22935024 * days);
        double elongation = RAD * (297.8502 + 12.19074912 * days);
        double sunAnomaly = sunMeanAnomaly(days);
        double longitude = meanLongitude + RAD * (6.2888 * sin(anomaly) + 1.2740 * sin(2 * elongation - anomaly)
                + 0.6583 * sin(2 * elongation) + 0.2136 * sin(2 * anomaly) - 0.1851 * sin(sunAnomaly)
                - 0.1143 * sin(2 * argument));
        double latitude = RAD * (5.1281 * sin(argument) + 0.2806 * sin(anomaly + argument)
                + 0.2777 * sin(anomaly - argument) + 0.1732 * sin(2 * elongation - argument));
        double distance = 385000.6 - 20905.4 * cos(anomaly) - 3699.1 * cos(2 * elongation - anomaly)
                - 2956.0 * cos(2 * elongation) - 569.9 * cos(2 * anomaly);
        return new double[]{rightAscension(longitude, latitude), declination(longitude, latitude), distance};
    }

    /** Hour angle of a body */
    static double hourAngle(double days, double longitude, double rightAscension) {
        return siderealTime(days, longitude) - rightAscension;
    }

    /** Geometric altitude (radians) of a body seen from the earth's centre */
    static double altitude(double hourAngle, double latitude, double declination) {
        return asin(sin(latitude) * sin(declination) + cos(latitude) * cos(declination) * cos(hourAngle));
    }

    /** Azimuth in degrees from north, clockwise */
    static double azimuth(double hourAngle, double latitude, double declination) {
        double fromSouth = atan2(sin(hourAngle), cos(hourAngle) * sin(latitude) - tan(declination) * cos(latitude));
        return (Math.toDegrees(fromSouth) + 180) % 360;
    }

    static double parallacticAngle(double hourAngle, double latitude, double declination) {
        return atan2(sin(hourAngle), tan(latitude) * cos(declination) - sin(declination) * cos(hourAngle));
    }

    /** Atmospheric refraction (radians) at a true altitude; below the horizon, NOAA's, which fades with depth */
    static double refraction(double altitude) {
        double degrees = Math.toDegrees(altitude);
        if (degrees < -0.575) {
            return -20.772 / 3600 * RAD / tan(altitude);
        }
        return RAD * 1.02 / 60 / tan(RAD * (degrees + 10.3 / (degrees + 5.11)));
    }

    /** Horizontal parallax of a body at a distance in km */
    static double parallax(double distance) {
        return asin(EARTH_RADIUS / distance);
    }

    /** Where a body of the given equatorial coordinates stands for an observer, with parallax and refraction */
    static SolarEvent position(long millis, double latitude, double longitude, double[] body) {
        double days = days(millis);
        double hourAngle = hourAngle(days, longitude, body[0]);
        double altitude = altitude(hourAngle, latitude, body[1]);
        altitude -= parallax(body[2]) * cos(altitude);
        return new SolarEvent(millis, altitude + refraction(altitude), azimuth(hourAngle, latitude, body[1]), body[2],
                parallacticAngle(hourAngle, latitude, body[1]));
    }

    /** Hour angle at which the sun's centre reaches an altitude; NaN where it never does */
    static double sunHourAngle(double altitude, double latitude, double declination) {
        return acos((sin(altitude) - sin(latitude) * sin(declination)) / (cos(latitude) * cos(declination)));
    }

    /**
     * Times in hours after the start where f crosses zero upwards (index 0) and downwards (index 1), NaN
     * where it does not, sampling f every hour over the hours given and interpolating by parabolas
     */
    static double[] crossings(java.util.function.DoubleUnaryOperator f, int hours) {
        double rise = Double.NaN;
        double set = Double.NaN;
        double before = f.applyAsDouble(0);
        for (int i = 1; i < hours && (Double.isNaN(rise) || Double.isNaN(set)); i += 2) {
            double middle = f.applyAsDouble(i);
            double after = f.applyAsDouble(i + 1);
            double a = (before + after) / 2 - middle;
            double b = (after - before) / 2;
            double discriminant = b * b - 4 * a * middle;
            if (a != 0 && discriminant >= 0) {
                double extremum = -b / (2 * a);
                double half = sqrt(discriminant) / (2 * Math.abs(a));
                for (double x : new double[]{extremum - half, extremum + half}) {
                    if (Math.abs(x) <= 1) {
                        // the slope at x tells a rise from a set
                        if (2 * a * x + b > 0) {
                            rise = Double.isNaN(rise) ? i + x : rise;
                        } else {
                            set = Double.isNaN(set) ? i + x : set;
                        }
                    }
                }
            } else if (a == 0 && b != 0 && Math.abs(-middle / b) <= 1) {
                if (b > 0) {
                    rise = Double.isNaN(rise) ? i - middle / b : rise;
                } else {
                    set = Double.isNaN(set) ? i - middle / b : set;
                }
            }
            before = after;
        }
        return new double[]{rise, set};
    }
}
