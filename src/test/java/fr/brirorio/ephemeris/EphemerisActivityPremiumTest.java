package fr.brirorio.ephemeris;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main screen for a premium user (its own class: the purchase stays in the app's state) */
@RunWith(RobolectricTestRunner.class)
public class EphemerisActivityPremiumTest {

    @Test
    public void aGeoIntentSetsThePlaceForPremiumUsers() {
        Premium.ownLifetime();
        EphemerisActivity activity = EphemerisActivityTest.start(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:35.6762,139.6503"))).get();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(EphemerisActivityTest.SUBSCRIPTION_DIALOG));
        assertEquals(35.6762, EphemerisApplication.lastLocation().getLatitude(), 1e-9);
        assertEquals(139.6503, EphemerisApplication.lastLocation().getLongitude(), 1e-9);
    }
}
