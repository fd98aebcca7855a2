package geo.utm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.locationtech.proj4j.CRSFactory;
import org.locationtech.proj4j.CoordinateTransformFactory;
import org.locationtech.proj4j.ProjCoordinate;
import org.robolectric.RobolectricTestRunner;

import app.coordinate.CoordinateFormat;

/**
 * The seven coordinate formats, written as the coordinate dialog writes them, against independent references:
 * hand-worked sexagesimal values, a published MGRS reference, and proj4j's EPSG definitions of the grids.
 */
@RunWith(RobolectricTestRunner.class)
public class CoordinateFormatsTest {

    /** Geneva; the British National Grid writes nothing outside Great Britain, so it takes Westminster */
    private static final double[] GENEVA = {46.2044, 6.1432};
    private static final double[] WESTMINSTER = {51.5007, -0.1246};

    private static String format(CoordinateFormat format, double[] place) {
        CharSequence text = format.formatCoordinates(place[0], place[1], ApplicationProvider.getApplicationContext(), true);
        return text == null ? null : text.toString();
    }

    /**
     * A grid reference written as prefix, easting and northing in whole metres, against proj4j's projection of the
     * place in an EPSG system (the figures below the 100 km square where [square] is 100 000).
     */
    private static void assertGrid(String text, String prefix, String epsg, double[] place, double square) {
        assertTrue(text, text.startsWith(prefix));
        String[] figures = text.substring(prefix.length()).split(" ");
        CRSFactory crs = new CRSFactory();
        ProjCoordinate projected = new ProjCoordinate();
        new CoordinateTransformFactory().createTransform(crs.createFromName("EPSG:4326"), crs.createFromName(epsg))
                .transform(new ProjCoordinate(place[1], place[0]), projected);
        assertEquals(text, projected.x % square, Double.parseDouble(figures[0]), 1);
        assertEquals(text, projected.y % square, Double.parseDouble(figures[1]), 1);
    }

    @Test
    public void onePlaceInTheSevenFormats() {
        assertEquals("46.20440000 06.14320000", format(CoordinateFormat.dd, GENEVA));
        // 0.2044° = 12.264′ = 12′ 15.84″; 0.1432° = 8.592′ = 8′ 35.52″
        assertEquals("46°12.2640′N 6°08.5920′E", format(CoordinateFormat.dmm, GENEVA));
        assertEquals("46°12′15.84″N 6°08′35.52″E", format(CoordinateFormat.dms, GENEVA));
        assertGrid(format(CoordinateFormat.utm, GENEVA), "32 T ", "EPSG:32632", GENEVA, Double.MAX_VALUE);
        // zone 32's columns run J to R from 100 km east (K: 200 km); even zones letter rows from F (S: 5100 km)
        assertGrid(format(CoordinateFormat.mgrs, GENEVA), "32 T KS ", "EPSG:32632", GENEVA, 100_000);
        assertGrid(format(CoordinateFormat.mn95, GENEVA), "", "EPSG:2056", GENEVA, Double.MAX_VALUE);
        assertGrid(format(CoordinateFormat.osgb, WESTMINSTER), "TQ ", "EPSG:27700", WESTMINSTER, 100_000);
        // the 10 m square that the MGRS article gives for 21°24′35.43″N 157°54′57.89″W: 4Q FJ 1234 6789
        String honolulu = format(CoordinateFormat.mgrs, new double[] {21 + 24 / 60.0 + 35.43 / 3600, -(157 + 54 / 60.0 + 57.89 / 3600)});
        assertTrue(honolulu, honolulu.matches("04 Q FJ 1234\\d 6789\\d"));
    }

    @Test
    public void eachFormatReadsItsTextBackWithinAMetre() {
        for (CoordinateFormat format : CoordinateFormat.values()) {
            double[] place = format == CoordinateFormat.osgb ? WESTMINSTER : GENEVA;
            LatLonCoordinate back = format.getParser().parse(format(format, place)).toLatLon();
            // a metre north and a metre east, in degrees; the grids write whole metres
            assertEquals(format.name(), place[0], back.latitude(), 1 / 111_195.0);
            assertEquals(format.name(), place[1], back.longitude(), 1 / (111_195.0 * Math.cos(Math.toRadians(place[0]))));
        }
    }

    @Test
    public void theBritishGridReadsItsEasternSquares() {
        // the North Sea off Whitby lies in the 500 km square O (500 km east, 500 km north), which the grid writes too
        OsGridReference sea = OsGridReference.OsGridParser.parse("OV 16711 36501");
        assertEquals(516_711, sea.getEasting(), 0);
        assertEquals(536_501, sea.getNorthing(), 0);
    }

    @Test
    public void malformedEntriesAreRefused() {
        String[][] entries = {
                {"dd", "46.2"},
                {"dms", "46°12′N 6°09′N"},
                {"dmm", "46°72.5′N 6°09′E"},
                {"utm", "32 T 279611"},
                {"mgrs", "32 T KS 79611 2072"},
                {"mn95", "2500016 N"},
                {"osgb", "IA 30269 79640"},
        };
        for (String[] entry : entries) {
            try {
                CoordinateFormat.valueOf(entry[0]).getParser().parse(entry[1]).toLatLon();
                fail(entry[0] + " read " + entry[1]);
            } catch (IllegalArgumentException refused) {
                // the coordinate dialog tells the user so
            }
        }
    }
}
