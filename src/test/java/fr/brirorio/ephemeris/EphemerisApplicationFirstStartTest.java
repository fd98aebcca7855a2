package fr.brirorio.ephemeris;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.location.Location;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A first start, with no saved place (its own class: the Application's state is static, as in a new process) */
@RunWith(RobolectricTestRunner.class)
public class EphemerisApplicationFirstStartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        EphemerisApplicationTest.startServer();
    }

    @AfterClass
    public static void stopServer() {
        EphemerisApplicationTest.stopServer();
    }

    @Test
    public void takesTheServersPlaceForThisAddress() throws Exception {
        Location location = EphemerisApplicationTest.awaitPlace(64.1466);
        assertNotNull(location);
        assertEquals(64.1466, location.getLatitude(), 0);
        assertEquals(-21.9426, location.getLongitude(), 0);
    }
}
