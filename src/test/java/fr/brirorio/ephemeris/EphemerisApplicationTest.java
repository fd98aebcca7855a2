/*
 * Runs a local ApiServer built from a text address table and points the app at it through the
 * ephemeris.api system property. It then checks that the Application restores a place saved in
 * preferences. serve, stopServer and awaitPlace are shared with the first-start and state tests,
 * which start their own server per class.
 */
package fr.brirorio.ephemeris;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.os.Looper;
import android.preference.PreferenceManager;

import java.io.StringReader;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class EphemerisApplicationTest {

    /**
     * Static so the class-level hooks and calls from other classes share one server; each serve
     * replaces it.
     */
    private static ApiServer server;

    /** The Application of a device where a place was saved before */
    public static class SavedPlaceApplication extends EphemerisApplication {
        @Override
        public void onCreate() {
            // commit() writes synchronously, so the saved place is in the preferences before
            // super.onCreate reads them.
            PreferenceManager.getDefaultSharedPreferences(this).edit()
                    .putString("lat", "-33.8688").putString("lng", "151.2093").commit();
            super.onCreate();
        }
    }

    /** Starts the replacement server with an address table, and points the app at it */
    static void serve(String table) throws Exception {
        server = new ApiServer(ApiServer.readTable(new StringReader(table)));
        System.setProperty("ephemeris.api", server.base());
    }

    @BeforeClass
    public static void startServer() throws Exception {
        serve("# test table\n127.0.0.1 64.1466 -21.9426\n");
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    /** Waits (bounded) for the background work and the main thread to deliver a place */
    static Location awaitPlace(double latitude) throws InterruptedException {
        // Up to 200 rounds of 50 ms, about 10 seconds. Each round idles the main looper first so a
        // place posted from background work is delivered.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Location location = EphemerisApplication.placeState.location;
            if (location != null && location.getLatitude() == latitude) {
                return location;
            }
            Thread.sleep(50);
        }
        // On timeout it returns the current place, possibly null, and the caller's assertions
        // report the mismatch.
        return EphemerisApplication.placeState.location;
    }

    @Test
    @Config(application = SavedPlaceApplication.class)
    public void restoresTheSavedPlace() throws Exception {
        Location location = awaitPlace(-33.8688);
        assertNotNull(location);
        assertEquals(-33.8688, location.getLatitude(), 0);
        assertEquals(151.2093, location.getLongitude(), 0);
    }
}
