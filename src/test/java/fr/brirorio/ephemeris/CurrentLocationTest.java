/*
 * Tests the floating button's path to the device's position: the permission check, the permission
 * dialog and its buttons, the location-settings request, and the fetch that sets the new place.
 * Most tests start the main screen in Paris through intent extras. They then feed a GPS fix for
 * Tokyo through the shadow location manager and wait until the application's last location
 * changes. Permission and settings results are delivered by calling onRequestPermissionsResult and
 * onActivityResult directly, with the request codes the tests assert. The threshold test changes
 * shared remote-config defaults and restores them in finally, so later tests see the earlier
 * value.
 */
package fr.brirorio.ephemeris;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.IndeterminateDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.config.RemoteConfig;

import astro.Heliometer.SolarEventKind;

/** The FAB asks for the device's position, which becomes the place */
@RunWith(RobolectricTestRunner.class)
public class CurrentLocationTest {

    /**
     * Both foreground permissions in the order the activity is expected to request them;
     * assertArrayEquals below checks that order.
     */
    private static final String[] FOREGROUND = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    private static Location location(String provider, double latitude, double longitude) {
        Location location = new Location(provider);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Stamps the fix with the current time instead of leaving the default of zero.
        location.setTime(System.currentTimeMillis());
        return location;
    }

    /** The main screen in Paris on 21 June 2024 */
    private static EphemerisActivity startInParis() {
        return EphemerisActivityTest.start(new Intent(Intent.ACTION_MAIN)
                .putExtra("ephemeris.SET_LOCATION", location("test", 48.8566, 2.3522))
                .putExtra("ephemeris.SET_INSTANT", 1718964000000L)).get();
    }

    private static void grant(String... permissions) {
        // Grants on the application's shadow, so permission checks through the activity see the
        // grant as well.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    private static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static long sunrise() {
        // Reads the sunrise of the ephemeris currently held in the shared application reference,
        // which changes when the place does.
        return EphemerisApplication.ephemerisRef.get().sun().eventPosition(SolarEventKind.sunrise).millis();
    }

    /** Feeds Tokyo through the location manager and waits for it to become the place */
    private static void feedTokyo() throws InterruptedException {
        shadowOf(locationManager()).simulateLocation(location(LocationManager.GPS_PROVIDER, 35.6762, 139.6503));
        // Exact equality works because the same double literal is fed in and compared.
        EphemerisStateTest.await(() -> EphemerisApplication.lastLocation().getLatitude() == 35.6762);
    }

    private static void tapFab(EphemerisActivity activity) {
        activity.findViewById(R.id.fab).performClick();
        idle();
    }

    private static AlertDialog permissionDialog(EphemerisActivity activity) {
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("LocationPermissionDialogFragment");
        return fragment == null ? null : (AlertDialog) fragment.getDialog();
    }

    private static String title(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    @Test
    public void theFabMakesTheDevicePositionThePlace() throws Exception {
        grant(FOREGROUND);
        EphemerisActivity activity = startInParis();
        // Waits until the Paris ephemeris exists before reading its sunrise.
        EphemerisStateTest.await(() -> EphemerisApplication.ephemerisRef.get() != null && EphemerisApplication.ephemerisRef.get().latitude() == 48.8566);
        long parisSunrise = sunrise();

        tapFab(activity);
        FloatingActionButton fab = activity.findViewById(R.id.fab);
        // While the request runs, the button shows an indeterminate progress drawable.
        assertTrue(fab.getDrawable() instanceof IndeterminateDrawable);
        feedTokyo();
        EphemerisStateTest.await(() -> EphemerisApplication.ephemerisRef.get().latitude() == 35.6762);

        String subtitle = activity.getSupportActionBar().getSubtitle().toString();
        // Only the start and the end of the subtitle are checked, so the separator between the two
        // coordinates is left unchecked.
        assertTrue(subtitle, subtitle.startsWith("35°40′34.32″N") && subtitle.endsWith("139°39′01.08″E"));
        assertEquals(139.6503, EphemerisApplication.ephemerisRef.get().longitude(), 0);
        // Tokyo's sun rises about 8 h before Paris's
        assertEquals(parisSunrise - 8 * 3_600_000L, sunrise(), 3_600_000L);
        // one fix ends the request: the place icon is back and the location manager is released
        assertEquals(R.drawable.drawable_place, shadowOf(fab.getDrawable()).getCreatedFromResId());
        assertTrue(shadowOf(locationManager()).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void withoutPermissionTheFabAsksAndADenialLeavesThePlace() {
        EphemerisActivity activity = startInParis();
        tapFab(activity);
        AlertDialog dialog = permissionDialog(activity);
        assertEquals("Location access", title(dialog));
        assertEquals(activity.getString(R.string.later), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

        press(dialog, DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The code the foreground request uses, which the denial below must repeat.
        assertEquals(4, request.requestCode);
        assertArrayEquals(FOREGROUND, request.requestedPermissions);
        // Both permissions are denied, so the place stays in Paris and no listener is left
        // registered.
        activity.onRequestPermissionsResult(4, FOREGROUND, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        idle();

        assertEquals(48.8566, EphemerisApplication.lastLocation().getLatitude(), 0);
        assertTrue(shadowOf(locationManager()).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void aGrantedRequestFetchesThePosition() throws Exception {
        EphemerisActivity activity = startInParis();
        tapFab(activity);
        press(permissionDialog(activity), DialogInterface.BUTTON_POSITIVE);
        grant(Manifest.permission.ACCESS_COARSE_LOCATION);
        // Only coarse is granted, and that is enough to fetch the fix that follows.
        activity.onRequestPermissionsResult(4, FOREGROUND, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        idle();
        feedTokyo();
        // coarse alone: the dialog asks again, for precise location
        AlertDialog dialog = permissionDialog(activity);
        // With only coarse granted, the dialog asks again, for precise location, under its own
        // request code.
        assertEquals("Precise location", title(dialog));
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(8, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    @Test
    public void theScreenLocatesAtLaunchWhenTheSettingSaysSo() throws Exception {
        grant(FOREGROUND);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("EphemerisConsentHelper.SHOWN", true)
                .putBoolean("pref_use_current_location", true).commit();
        startInParis();
        feedTokyo();
    }

    @Test
    public void withLocationOffTheSettingsScreenOpensAndItsOkFetches() throws Exception {
        grant(FOREGROUND);
        for (String provider : locationManager().getAllProviders()) {
            // Every provider is turned off, so the tap takes the location-settings path instead of
            // fetching.
            shadowOf(locationManager()).setProviderEnabled(provider, false);
        }
        EphemerisActivity activity = startInParis();
        tapFab(activity);
        // The tap starts an intent-sender request rather than a permission request.
        assertEquals(32, shadowOf(activity).getLastIntentSenderRequest().requestCode);
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // GPS is enabled before RESULT_OK is delivered, so the fetch that follows can get a fix.
        activity.onActivityResult(32, Activity.RESULT_OK, null);
        idle();
        feedTokyo();
    }

    @Test
    public void theSettingsButtonComesAtTheThresholdAndAGrantThereFetchesOnReturn() throws Exception {
        // A threshold of 1: the settings button is hidden on the first request and shown after one
        // denial.
        RemoteConfig.getInstance().getDefaults().put("settings_threshold", 1);
        RemoteConfig.getInstance().applyDefaults();
        try {
            EphemerisActivity activity = startInParis();
            tapFab(activity);
            assertNotEquals(View.VISIBLE, permissionDialog(activity).getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
            press(permissionDialog(activity), DialogInterface.BUTTON_POSITIVE);
            activity.onRequestPermissionsResult(4, FOREGROUND, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});

            // one Allow later, the dialog offers the app's settings page
            Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName()))
                    .addCategory(Intent.CATEGORY_DEFAULT);
            ResolveInfo settingsApp = new ResolveInfo();
            settingsApp.activityInfo = new ActivityInfo();
            settingsApp.activityInfo.packageName = "com.android.settings";
            settingsApp.activityInfo.name = "AppDetails";
            // Registers a settings app that resolves the details intent, so the neutral button can
            // start it.
            shadowOf(activity.getPackageManager()).addResolveInfoForIntent(details, settingsApp);
            tapFab(activity);
            press(permissionDialog(activity), DialogInterface.BUTTON_NEUTRAL);
            Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
            // The started intent carries the package URI of the app's details page.
            assertEquals(details.getData(), started.getData());

            grant(FOREGROUND);
            // The result is RESULT_CANCELED, yet because permission is now granted the fetch still
            // proceeds on return.
            shadowOf(activity).receiveResult(started, Activity.RESULT_CANCELED, null);
            idle();
            feedTokyo();
        } finally {
            // Restores a threshold of 0, so the settings button stays available in the other
            // tests.
            RemoteConfig.getInstance().getDefaults().put("settings_threshold", 0);
            RemoteConfig.getInstance().applyDefaults();
        }
    }

    @Test
    public void withoutASettingsAppTheSettingsButtonExplainsTheWay() {
        EphemerisActivity activity = startInParis();
        tapFab(activity);
        // With no settings app registered, the neutral button shows a dialog explaining the path
        // instead of starting an activity.
        press(permissionDialog(activity), DialogInterface.BUTTON_NEUTRAL);
        Dialog explanation = ShadowDialog.getLatestDialog();
        assertTrue(explanation.isShowing());
        assertEquals("Open the system Settings, then Apps, then Ephemeris, and allow Location.",
                ((TextView) explanation.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void askedForItTheScreenAsksOnceForBackgroundLocation() {
        grant(FOREGROUND);
        // The ASK_PERMISSION extra makes the screen ask for background location at start, with no
        // tap.
        EphemerisActivity activity = EphemerisActivityTest.start(new Intent(Intent.ACTION_MAIN).putExtra("ephemeris.ASK_PERMISSION", true)).get();
        AlertDialog dialog = permissionDialog(activity);
        assertEquals("Location all the time", title(dialog));
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(0x11, request.requestCode);
        // Only the background permission is requested, under its own code.
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION}, request.requestedPermissions);
        activity.onRequestPermissionsResult(0x11, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        // asked once: the next start with the extra does not ask again
        EphemerisActivity again = EphemerisActivityTest.start(new Intent(Intent.ACTION_MAIN).putExtra("ephemeris.ASK_PERMISSION", true)).get();
        // The ask is remembered beyond the first activity, so a second start with the same extra
        // shows no dialog.
        assertNull(permissionDialog(again));
    }
}
