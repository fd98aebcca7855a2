/*
 * Opens the settings screen and offers helpers that PurchaseTest, PurchasePremiumTest and
 * TutorialTest reuse: start the activity, find and click a preference, pick a time zone type, and
 * read the stored type. Every helper that acts idles the main looper afterwards, so dialogs and
 * preference listeners settle before the caller checks. The tests here cover the time zone type,
 * live updates on the day chart, and the feedback preference.
 */
package fr.brirorio.ephemeris;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.billing.ViewIds;

/** The settings screen: each preference changes what it says it changes */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    static EphemerisSettings start() {
        // setup carries the activity through create, start, resume and visible.
        EphemerisSettings activity = Robolectric.buildActivity(EphemerisSettings.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static Preference preference(EphemerisSettings activity, String key) {
        // The preference fragment sits in android.R.id.content; findPreference gives null for an
        // unknown key, and callers then throw.
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        return fragment.findPreference(key);
    }

    static void click(EphemerisSettings activity, String key) {
        preference(activity, key).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks an entry of the time zone type's dialog */
    static void chooseTimeZoneType(EphemerisSettings activity, int which) {
        click(activity, "pref_tz_type");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The position is also passed as the row id. As the tests assert, 0 is "device", 1 is
        // "utc" and 2 is "location".
        dialog.getListView().performItemClick(null, which, which);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String timeZoneType(EphemerisSettings activity) {
        // null when no type has ever been stored.
        return PreferenceManager.getDefaultSharedPreferences(activity).getString("pref_tz_type", null);
    }

    @Test
    public void theTimeZoneTypeSetsTheZoneOfTheTimes() {
        EphemerisSettings activity = start();
        chooseTimeZoneType(activity, 1);
        assertEquals("utc", timeZoneType(activity));
        assertEquals("UTC", EphemerisApplication.time().getValue().getTimeZone().getID());
        // The summary becomes the description at the same index as the chosen entry.
        assertEquals(activity.getResources().getStringArray(R.array.timezoneTypeDescriptions)[1], preference(activity, "pref_tz_type").getSummary());

        chooseTimeZoneType(activity, 0);
        assertEquals("device", timeZoneType(activity));
        // "device" follows the JVM's default zone.
        assertEquals(TimeZone.getDefault(), EphemerisApplication.time().getValue().getTimeZone());
    }

    private static void touch(View chart, int action, float fraction) {
        int[] onScreen = new int[2];
        chart.getLocationOnScreen(onScreen);
        // The event is built at screen coordinates, one pixel below the chart's top, with x at the
        // given fraction of its width (0.5 is the middle, 0.25 a quarter across).
        MotionEvent event = MotionEvent.obtain(0, 0, action, onScreen[0] + chart.getWidth() * fraction, onScreen[1] + 1, 0);
        // Shifting by the view's screen position turns it into chart-local coordinates before the
        // event is dispatched straight to the chart.
        event.offsetLocation(-onScreen[0], -onScreen[1]);
        chart.dispatchTouchEvent(event);
    }

    private static int hourOfDay() {
        return EphemerisApplication.time().getValue().get(Calendar.HOUR_OF_DAY);
    }

    @Test
    public void liveUpdatesLetADragOnTheDayChartMoveTheTime() {
        EphemerisSettings settings = start();
        click(settings, "pref_live_updates");
        View chart = EphemerisActivityTest.start(new Intent(Intent.ACTION_MAIN)).get().findViewById(ViewIds.day);
        touch(chart, MotionEvent.ACTION_DOWN, 0.5f);
        touch(chart, MotionEvent.ACTION_MOVE, 0.25f);
        // With live updates switched on, dragging from the middle to a quarter across gives hour
        // 11.
        assertEquals(11, hourOfDay());

        // A second click toggles live updates back; a new main activity is started so its chart
        // reads the new setting, and the same drag then gives hour 5.
        click(settings, "pref_live_updates");
        chart = EphemerisActivityTest.start(new Intent(Intent.ACTION_MAIN)).get().findViewById(ViewIds.day);
        touch(chart, MotionEvent.ACTION_DOWN, 0.5f);
        touch(chart, MotionEvent.ACTION_MOVE, 0.25f);
        assertEquals(5, hourOfDay());
    }

    @Test
    public void feedbackAsksForARating() {
        EphemerisSettings activity = start();
        click(activity, "pref_feedback");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Opening the rating dialog records "asked" in its own preferences file.
        assertTrue(activity.getSharedPreferences("ui.dialog2.rate", 0).getBoolean("asked", false));
    }
}
