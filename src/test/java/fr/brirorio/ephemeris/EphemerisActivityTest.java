/*
 * Drives the main screen with Robolectric as the launcher or a link would start it, and checks the
 * application-wide time and place the screen writes. start builds and sets up the activity, then
 * drains the main looper so posted work has run before any assertion. The other test classes reuse
 * start and SUBSCRIPTION_DIALOG.
 */
package fr.brirorio.ephemeris;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.billing.ViewIds;

/** The main screen, started as the launcher starts it, with the intents it takes */
@RunWith(RobolectricTestRunner.class)
public class EphemerisActivityTest {

    /**
     * Fragment tag under which the purchase dialog is looked up in the support fragment manager.
     */
    static final String SUBSCRIPTION_DIALOG = "fr.brirorio.SubscriptionDialogFragment";

    static ActivityController<EphemerisActivity> start(Intent intent) {
        ActivityController<EphemerisActivity> controller = Robolectric.buildActivity(EphemerisActivity.class, intent).setup();
        // setup() runs create, start and resume; idling the main looper afterwards runs the work
        // those callbacks posted.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static Intent launch() {
        return new Intent(Intent.ACTION_MAIN);
    }

    /**
     * Reads the application's current time value, so every check sees what the screen last
     * published.
     */
    private static long now() {
        return EphemerisApplication.time().getValue().getTimeInMillis();
    }

    @Test
    public void setInstantAndSetLocationApplyOnce() {
        Location paris = new Location("test");
        paris.setLatitude(48.8566);
        paris.setLongitude(2.3522);
        Calendar instant = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // clear() zeroes every field, so the instant is exactly 12:00:00.000 UTC and compares
        // equal to the published millis.
        instant.clear();
        instant.set(2024, Calendar.JUNE, 21, 12, 0);
        ActivityController<EphemerisActivity> controller = start(launch()
                .putExtra("ephemeris.SET_INSTANT", instant.getTimeInMillis())
                .putExtra("ephemeris.SET_LOCATION", paris));

        assertEquals(instant.getTimeInMillis(), now());
        assertEquals(48.8566, EphemerisApplication.lastLocation().getLatitude(), 0);
        // The extra is removed from the intent after use, which is what keeps a restart from
        // applying it again.
        assertFalse(controller.get().getIntent().hasExtra("ephemeris.SET_INSTANT"));

        // another time, then the screen stops and starts again: the extra is not applied twice
        controller.get().findViewById(ViewIds.nextDay).performClick();
        controller.pause().stop().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // The one-day step from the nextDay click (86,400,000 ms) survives the restart, so
        // SET_INSTANT was not applied a second time.
        assertEquals(instant.getTimeInMillis() + 86_400_000L, now());
    }

    @Test
    public void theDateBarMovesTheTimeByDaysAndWeeks() {
        EphemerisActivity activity = start(launch()).get();
        long before = now();
        activity.findViewById(ViewIds.nextDay).performClick();
        // Checked with one hour (3,600,000 ms) of tolerance; previousWeek then brings +1 day down
        // to 1 − 7 = −6 days.
        assertEquals(before + 86_400_000L, now(), 3_600_000L);
        activity.findViewById(ViewIds.previousWeek).performClick();
        assertEquals(before - 6 * 86_400_000L, now(), 3_600_000L);
        activity.findViewById(ViewIds.nextWeek).performClick();
        activity.findViewById(ViewIds.previousDay).performClick();
        // nextWeek and previousDay undo the remaining −6 days (−6 + 7 − 1 = 0), checked with no
        // tolerance.
        assertEquals(before, now());
    }

    @Test
    public void aGeoIntentShowsThePurchaseDialogToUsersWhoAreNotPremium() {
        EphemerisActivity activity = start(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:35.6762,139.6503"))).get();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(SUBSCRIPTION_DIALOG));
        Location place = EphemerisApplication.lastLocation();
        // Passes when no place is set or the place is not the link's: without the purchase the
        // link must not be applied.
        assertFalse(place != null && place.getLatitude() == 35.6762);
    }

    @Test
    public void aPressOnTheDayChartSetsTheTimeOfDay() {
        EphemerisActivity activity = start(launch()).get();
        View chart = activity.findViewById(ViewIds.day);
        int[] onScreen = new int[2];
        chart.getLocationOnScreen(onScreen);
        // the middle of the chart, as the screen gives it and as the view receives it
        MotionEvent press = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, onScreen[0] + chart.getWidth() / 2f, onScreen[1] + 1, 0);
        press.offsetLocation(-onScreen[0], -onScreen[1]);
        chart.dispatchTouchEvent(press);
        Calendar time = EphemerisApplication.time().getValue();
        // The middle of the chart maps to about midday: 11:59, give or take a minute.
        assertEquals(11, time.get(Calendar.HOUR_OF_DAY));
        assertEquals(59, time.get(Calendar.MINUTE), 1);
    }
}
