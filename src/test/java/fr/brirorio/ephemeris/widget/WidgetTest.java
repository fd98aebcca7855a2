/*
 * Robolectric tests of the sun widget, driven the way the system drives it. The first two tests
 * store a place, bind a widget id to SunWidgetProvider through the shadow AppWidgetManager, and
 * send a system broadcast, idling the main looper. They then read the views drawn for that id and
 * compare them with lines computed independently from Ephemeris in the device's current zone. The
 * third test grants location permissions and installs the manifest's providers so WorkManager
 * exists. It sends the request-update PendingIntent, polls until a location listener registers,
 * simulates a fix, then polls the "sun_widget" preferences until the fix is stored.
 */
package fr.brirorio.ephemeris.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLocationManager;

import astro.Ephemeris;
import astro.Heliometer;
import fr.brirorio.ephemeris.R;
import host.Providers;

/** One test a class may start WorkManager (Providers.install): it keeps its instance in a static, and each test class
 * has a JVM of its own. */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

    /**
     * Each test gets a fresh instance, so these fields are rebuilt per test against the
     * Robolectric application of that test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

    /**
     * Builds a GPS fix with 10 m accuracy, stamped with the current wall-clock and
     * elapsed-realtime times. Package-private, so other tests in the package can reuse it.
     */
    static Location place(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(10);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }

    /** Puts a widget on the home screen; it shows nothing until the app draws it */
    private int placeWidget() {
        // Binds the fixed id 7 to the provider's component, so the provider's broadcasts treat it
        // as one of its widgets; each test binds it once.
        widgets.bindAppWidgetId(7, new ComponentName(app, SunWidgetProvider.class));
        return 7;
    }

    private void broadcast(String action) {
        app.sendBroadcast(new Intent(action));
        // Robolectric delivers the broadcast through the main looper, so idling runs the receivers
        // and their redraws before the caller reads any views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View widget, int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }

    /** The line the widget shows for today's event at that place, in the device's zone now */
    private String line(int label, Heliometer.SolarEventKind kind, double latitude, double longitude) {
        // Calendar.getInstance takes the default zone and the current instant, so the expected
        // line follows any TimeZone.setDefault made earlier in the test. The event's epoch millis
        // are formatted with the device's time format and put into the label string.
        long millis = new Ephemeris(Calendar.getInstance(), latitude, longitude).sun().eventPosition(kind).millis();
        return app.getString(label, DateFormat.getTimeFormat(app).format(new Date(millis)));
    }

    @Test
    public void bootDrawsTheStoredPlacesSunTimes() {
        SunWidgetProvider.Companion.storeLocation(app, place(48.8566, 2.3522), false);
        int id = placeWidget();

        // Only the boot broadcast triggers this draw; the widget was bound after the place was
        // stored.
        broadcast(Intent.ACTION_BOOT_COMPLETED);

        View widget = widgets.getViewFor(id);
        assertNotNull(widget);
        assertEquals(line(R.string.sun_widget_sunrise, Heliometer.SolarEventKind.sunrise, 48.8566, 2.3522),
                text(widget, R.id.sun_widget_sunrise));
        assertEquals(line(R.string.sun_widget_sunset, Heliometer.SolarEventKind.sunset, 48.8566, 2.3522),
                text(widget, R.id.sun_widget_sunset));
        // With a stored place, the message view is hidden and only the two times show.
        assertEquals(View.GONE, widget.findViewById(R.id.sun_widget_message).getVisibility());
    }

    @Test
    public void timeZoneChangeRedrawsTheTimesInTheNewZone() {
        // The zone is set before the first draw so that the Paris reading is in Paris time
        // whatever the machine's own zone is.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Paris"));
        SunWidgetProvider.Companion.storeLocation(app, place(48.8566, 2.3522), false);
        int id = placeWidget();
        broadcast(Intent.ACTION_BOOT_COMPLETED);
        String parisTime = text(widgets.getViewFor(id), R.id.sun_widget_sunrise);

        // The stored place stays Paris; only the zone used to write its sunrise changes.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
        broadcast(Intent.ACTION_TIMEZONE_CHANGED);

        String tokyoTime = text(widgets.getViewFor(id), R.id.sun_widget_sunrise);
        assertEquals(line(R.string.sun_widget_sunrise, Heliometer.SolarEventKind.sunrise, 48.8566, 2.3522), tokyoTime);
        // Tokyo is seven or eight hours ahead of Paris depending on daylight saving, so the same
        // instant must read as a different clock time once the widget has redrawn.
        assertNotEquals(parisTime, tokyoTime);
    }

    @Test
    public void requestUpdateRunsTheWorkerWhichStoresTheFix() throws Exception {
        // The worker asks the location manager for a fix, which needs these permissions granted
        // first.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Creates the manifest's content providers, among them WorkManager's initializer, which
        // the request-update path needs.
        Providers.install(app);
        ShadowLocationManager locations = shadowOf(app.getSystemService(LocationManager.class));
        SharedPreferences stored = app.getSharedPreferences("sun_widget", 0);

        // The PendingIntent goes through the broadcast receiver, which enqueues the location work.
        WidgetLocationBroadcastReceiver.Companion.getRequestUpdateIntent(app).send();
        // the work waits its initial delay, then asks the location manager for one fix
        for (int i = 0; i < 1000 && locations.getRequestLocationUpdateListeners().isEmpty(); i++) {
            // Advances the looper's fake clock 100 ms per round so the work's initial delay
            // elapses. The real 20 ms sleep lets WorkManager's background threads run. The loop
            // stops after 1000 rounds even if no listener appears.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // Sydney: a place far from the Paris used elsewhere, so a stored value cannot come from
        // another test.
        locations.simulateLocation(place(-33.8688, 151.2093));
        // The worker stores the fix off the main thread, so this loop polls the preferences, up to
        // 1000 rounds, until "lat" appears.
        for (int i = 0; i < 1000 && stored.getString("lat", null) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        // Coordinates are stored as strings holding the same decimal text as the fix, e.g.
        // -33.8688 reads back as "-33.8688".
        assertEquals("-33.8688", stored.getString("lat", null));
        assertEquals("151.2093", stored.getString("lng", null));
    }
}
