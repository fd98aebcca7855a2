/*
 * Checks the Application's reactive state. A recorded place and a published time combine into an
 * Ephemeris, and with the purchase and time zone updates on, the zone follows the place. The class
 * serves an empty address table so only the places the tests record are used. await, also used by
 * other classes, alternates sleeping and idling the main looper, because results come from
 * background work delivered on the main thread.
 */
package fr.brirorio.ephemeris;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;

import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import astro.Ephemeris;
import astro.Heliometer.SolarEventKind;

@RunWith(RobolectricTestRunner.class)
public class EphemerisStateTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // no place for this address: the tests set their own
        EphemerisApplicationTest.serve("");
    }

    @AfterClass
    public static void stopServer() {
        EphemerisApplicationTest.stopServer();
    }

    /**
     * Up to 200 checks 50 ms apart, about 10 seconds; the final assert makes a timeout fail the
     * test.
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static Location location(String provider, double latitude, double longitude) {
        Location location = new Location(provider);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    @Test
    public void aPlaceAndATimePublishTheirEphemeris() throws Exception {
        AtomicReference<Ephemeris> published = new AtomicReference<>();
        // The subscriber keeps only the latest published ephemeris, overwriting earlier ones.
        EphemerisApplication.ephemerisUpdates().subscribe(published::set);

        EphemerisApplication.locationRecorder().accept(location("test", 48.8566, 2.3522));
        Calendar instant = Calendar.getInstance(TimeZone.getTimeZone("Europe/Paris"));
        instant.clear();
        instant.set(2024, Calendar.JUNE, 21, 15, 0);
        EphemerisApplication.time().onNext(instant);

        // Waits for the ephemeris whose calendar matches this instant, skipping any published for
        // an earlier time.
        await(() -> published.get() != null && published.get().calendar().getTimeInMillis() == instant.getTimeInMillis());
        Ephemeris ephemeris = published.get();
        assertEquals(48.8566, ephemeris.latitude(), 0);
        assertEquals(2.3522, ephemeris.longitude(), 0);
        // The published value must equal a direct compute for the same inputs, and its sunrise
        // must match a fresh Ephemeris, so the publishing path and the direct paths agree.
        assertEquals(EphemerisApplication.calculator().compute(instant, 48.8566, 2.3522), ephemeris);
        assertEquals(new Ephemeris(instant, 48.8566, 2.3522).sun().eventPosition(SolarEventKind.sunrise).millis(),
                ephemeris.sun().eventPosition(SolarEventKind.sunrise).millis());
        // the place is saved for the next start
        assertEquals("48.8566", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("lat", null));
    }

    @Test
    public void premiumTimeZoneUpdatesFollowThePlace() throws Exception {
        EphemerisApplication application = (EphemerisApplication) RuntimeEnvironment.getApplication();
        application.initialize();
        PreferenceManager.getDefaultSharedPreferences(application).edit().putBoolean("pref_update_timezones", true).commit();
        // The listener is called directly with the changed key, so the setting takes effect before
        // the next place is recorded.
        application.preferenceListener.onSharedPreferenceChanged(PreferenceManager.getDefaultSharedPreferences(application), "pref_update_timezones");

        // not premium: the time zone stays
        TimeZone before = EphemerisApplication.timeZone().getValue();
        EphemerisApplication.locationRecorder().accept(location("test", 35.6762, 139.6503));
        shadowOf(Looper.getMainLooper()).idle();
        // Without the purchase, recording Tokyo leaves the zone unchanged even with updates
        // switched on.
        assertEquals(before, EphemerisApplication.timeZone().getValue());

        Premium.buy(application);
        assertTrue(EphemerisApplication.settingsState().getValue());

        // a place found with its UTC offset takes that offset
        Location found = location("autocomplete", 19.0760, 72.8777);
        Bundle extras = new Bundle();
        // 330 minutes is UTC+5:30, so the expected raw offset is 330 × 60,000 = 19,800,000 ms.
        extras.putInt("UTC_OFFSET", 330);
        found.setExtras(extras);
        EphemerisApplication.locationRecorder().accept(found);
        await(() -> EphemerisApplication.timeZone().getValue().getRawOffset() == 330 * 60_000);
        // The published ephemeris calendar must switch to that offset too, not only the time zone
        // value.
        await(() -> EphemerisApplication.ephemerisRef.get().calendar().getTimeZone().getRawOffset() == 330 * 60_000);

        // another place: the server gives the time zone of its address
        Address tokyo = new Address(Locale.US);
        tokyo.setCountryCode("JP");
        tokyo.setCountryName("Japan");
        tokyo.setLatitude(35.6762);
        tokyo.setLongitude(139.6503);
        // Robolectric's shadow geocoder returns this address for the reverse lookup of the next
        // recorded place.
        shadowOf(application.geocoder).setFromLocation(Collections.singletonList(tokyo));
        EphemerisApplication.locationRecorder().accept(location("test", 35.6762, 139.6503));
        await(() -> "Asia/Tokyo".equals(EphemerisApplication.timeZone().getValue().getID()));

        // the server out of reach: the zone comes from the longitude
        EphemerisApplicationTest.stopServer();
        Address newYork = new Address(Locale.US);
        newYork.setCountryCode("US");
        newYork.setCountryName("United States");
        shadowOf(application.geocoder).setFromLocation(Collections.singletonList(newYork));
        EphemerisApplication.locationRecorder().accept(location("test", 40.7128, -74.0060));
        // New York's longitude, −74.006, is −4.93 hours at 15 degrees per hour, which gives
        // GMT-05:00 when the server cannot answer.
        await(() -> "GMT-05:00".equals(EphemerisApplication.timeZone().getValue().getID()));
    }
}
