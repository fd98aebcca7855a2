/*
 * Checks the main screen once the lifetime purchase is owned. A geo link sets the place without
 * showing the purchase dialog, and choosing the place time zone in settings takes the zone of the
 * spot where the map camera ended. Each test first calls Premium.ownLifetime so the billing store
 * reports the product. It then starts the activity through the helpers of the other test classes
 * and reads or polls the application's static state.
 */
package fr.brirorio.ephemeris;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The main screen for a premium user (its own class: the purchase stays in the app's state) */
@RunWith(RobolectricTestRunner.class)
public class EphemerisActivityPremiumTest {

    @Test
    public void aGeoIntentSetsThePlaceForPremiumUsers() throws Exception {
        Premium.ownLifetime();
        // The geo URI carries latitude then longitude, so 35.6762 and 139.6503 are expected back
        // from lastLocation.
        ActivityController<EphemerisActivity> controller = EphemerisActivityTest.start(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:35.6762,139.6503")));
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag(EphemerisActivityTest.SUBSCRIPTION_DIALOG));
        assertEquals(35.6762, EphemerisApplication.lastLocation().getLatitude(), 1e-9);
        assertEquals(139.6503, EphemerisApplication.lastLocation().getLongitude(), 1e-9);

        // another place, then the screen stops and starts again: the link is not applied twice
        EphemerisApplication.locationRecorder().accept(SavedPlacesTest.at(48.8566, 2.3522));
        // The full pause, stop, start and resume cycle runs the start path again with the same
        // intent. Paris staying as the place shows the link was consumed on the first start.
        controller.pause().stop().start().resume();
        assertEquals(48.8566, EphemerisApplication.lastLocation().getLatitude(), 1e-9);
    }

    @Test
    public void choosingThePlaceTimeZoneTakesTheZoneOfThePlaceTheMapSettledOn() throws Exception {
        Premium.ownLifetime();
        // startAt fixes the solstice instant and the Paris place; MapTest.map gives the ready map
        // so its camera can be moved.
        GoogleMap map = MapTest.map(FooterTest.startAt(48.8566, 2.3522));
        map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder(map.getCameraPosition())
                .target(new LatLng(35.6762, 139.6503)).build()));
        // Tokyo's longitude, 139.6503 degrees, is about 9.3 hours east of Greenwich at 15 degrees
        // per hour, hence the GMT+09:00 awaited below.
        SettingsTest.chooseTimeZoneType(SettingsTest.start(), 2);
        // no address here: the zone of Tokyo's longitude
        EphemerisStateTest.await(() -> "GMT+09:00".equals(EphemerisApplication.timeZone().getValue().getID()));
    }
}
