/*
 * Follows the sun widget from a failed location update to the permission request and back to a
 * widget that shows the sun times. It binds a widget to SunWidgetProvider, triggers an update, and
 * polls, sleeping real time for background work and idling the looper, until the widget is drawn
 * with the location error. A tap opens the main activity with extras asking for permission; the
 * test then accepts the dialog, grants both foreground location permissions, and feeds fixes until
 * the sunrise view is visible.
 */
package fr.brirorio.ephemeris.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.work.WorkManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import fr.brirorio.ephemeris.EphemerisActivity;
import fr.brirorio.ephemeris.R;
import host.Providers;

/** The widget's location error (see WidgetTest for why this is a class of its own) */
@RunWith(RobolectricTestRunner.class)
public class WidgetPermissionTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void withoutPrecisePermissionTheWidgetAsksForItOnTap() throws Exception {
        // Installs the startup initializers, which set up the work scheduling used here.
        Providers.install(app);
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // Any id will do; it is bound to the sun widget provider just below.
        int id = 7;
        widgets.bindAppWidgetId(id, new ComponentName(app, SunWidgetProvider.class));

        // Sends the update request that schedules the widget's location work.
        WidgetLocationBroadcastReceiver.Companion.getRequestUpdateIntent(app).send();
        // the work fails at once, and draws the widget
        for (int i = 0; i < 1000 && widgets.getViewFor(id) == null; i++) {
            // Idling the looper runs main-thread callbacks, while the sleep gives the background
            // worker real time; at most 1000 rounds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }

        View widget = widgets.getViewFor(id);
        assertEquals(app.getString(R.string.sun_widget_location_error),
                ((TextView) widget.findViewById(R.id.sun_widget_message)).getText().toString());
        widget.findViewById(R.id.sun_widget_root).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(EphemerisActivity.class.getName(), opened.getComponent().getClassName());
        // Both extras must be set for the activity to ask and then update the widget.
        assertTrue(opened.getBooleanExtra("ephemeris.ASK_PERMISSION", false));
        assertTrue(opened.getBooleanExtra("ephemeris.UPDATE_WIDGET", false));

        // the app asks, and its widget work fails again; then Allow, the grant and a fix draw the sun times
        EphemerisActivity activity = Robolectric.buildActivity(EphemerisActivity.class, opened).setup().get();
        WorkManager work = WorkManager.getInstance(app);
        // Waits until the first entry of the named unique work has finished, so the retry has
        // failed before the dialog is answered.
        for (int i = 0; i < 1000 && !work.getWorkInfosForUniqueWork("com.example.altimeter.WidgetLocationWorker.NAME").get().get(0).getState().isFinished(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        ((AlertDialog) ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("LocationPermissionDialogFragment"))
                .requireDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String[] foreground = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        // The grant is recorded on the application first, then the result is delivered with the
        // request code of the last permission request.
        shadowOf(app).grantPermissions(foreground);
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, foreground,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        for (int i = 0; i < 300 && widgets.getViewFor(id).findViewById(R.id.sun_widget_sunrise).getVisibility() != View.VISIBLE; i++) {
            // Fixes are repeated each round, since the work may start listening only after some
            // delay; at most 300 rounds.
            shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(WidgetTest.place(48.8566, 2.3522));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals(View.VISIBLE, widgets.getViewFor(id).findViewById(R.id.sun_widget_sunrise).getVisibility());
    }
}
