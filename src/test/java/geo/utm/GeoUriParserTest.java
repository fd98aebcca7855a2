/*
 * Checks GeoUriParser.parser on geo: URIs. An accepted form must give the exact coordinates (delta
 * 0), even with altitude and parameters after the pair, or with a q= pair that replaces the 0,0
 * position. Each refused form must throw IllegalArgumentException: an address query, a single
 * number, a crs other than WGS84, and a latitude above 90.
 */
package geo.utm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

/** The geo: URIs that the main screen's VIEW intent brings */
public class GeoUriParserTest {

    private static void assertPlace(double latitude, double longitude, String uri) {
        LatLonCoordinate place = GeoUriParser.parser.parse(uri);
        assertEquals(uri, latitude, place.latitude(), 0);
        assertEquals(uri, longitude, place.longitude(), 0);
    }

    @Test
    public void theFormsThatCarryCoordinates() {
        assertPlace(46.2, 6.15, "geo:46.2,6.15");
        assertPlace(-33.8568, 151.2153, "geo:-33.8568,151.2153,12.5;crs=wgs84;u=30");
        // The 0,0 position is a placeholder; the pair in q= is taken, and the label in parentheses
        // is dropped.
        assertPlace(46.2044, 6.1432, "geo:0,0?q=46.2044,6.1432(Jet%20d'eau)");
    }

    @Test
    public void formsWithoutAPlaceAreRefused() {
        for (String uri : new String[] {"geo:0,0?q=rue+du+Rhone+Geneva", "geo:46.2", "geo:46.2,6.15;crs=ch1903", "geo:95,6.15"}) {
            try {
                GeoUriParser.parser.parse(uri);
                fail(uri);
            } catch (IllegalArgumentException refused) {
                // the main screen logs it and keeps its place
            }
        }
    }
}
