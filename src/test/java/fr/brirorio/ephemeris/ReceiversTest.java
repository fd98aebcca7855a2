/*
 * Tests the app's broadcast receivers, its messaging service and its startup initializers.
 * broadcast() sends through the application and idles the main looper, so receivers have finished
 * before any assertion. Topic subscriptions are read back from log lines tagged
 * "FirebaseMessaging".
 */
package fr.brirorio.ephemeris;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.preference.PreferenceManager;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import app.config.RemoteConfig;
import app.debug.LogConfig;
import app.debug.Logger2;
import host.Providers;

@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {

    /**
     * Every broadcast and package query in these tests goes through this application.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private void broadcast(Intent intent) {
        app.sendBroadcast(intent);
        // Broadcasts are delivered on the main looper; without the idle, no receiver would have
        // run yet.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The topic subscriptions that the messaging stand-in was asked for */
    private static List<ShadowLog.LogItem> subscriptions() {
        return ShadowLog.getLogsForTag("FirebaseMessaging");
    }

    @Test
    public void messagingSubscribesToWakeupOnceUntilTheTokenChanges() {
        broadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        broadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Two boot broadcasts give one subscription: the second boot does not subscribe again.
        assertEquals(1, subscriptions().size());
        assertEquals("subscribe to topic wakeup", subscriptions().get(0).msg);

        // A new token clears that, so the service's onNewToken leads to a second subscription
        // line.
        Robolectric.buildService(EphemerisMessagingService.class).create().get().onNewToken("new token");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, subscriptions().size());
    }

    @Test
    public void sdkReceiversHandleTheirBroadcasts() {
        for (Class<?> receiver : new Class<?>[] {AltimeterBr.class, HorizonBr.class, MapBr.class}) {
            // An explicit intent with a made-up action must still resolve to the receiver class
            // through the manifest.
            Intent intent = new Intent("fr.brirorio.ephemeris.TEST").setClass(app, receiver);
            assertEquals(receiver.getName(),
                    app.getPackageManager().queryBroadcastReceivers(intent, 0).get(0).activityInfo.name);
            // Delivery must not throw for any of the three receivers.
            broadcast(intent);
        }
    }

    @Test
    public void initializersRunAtStart() throws Exception {
        // Runs the startup initializers as process start would.
        Providers.install(app);

        assertTrue(RemoteConfig.getInstance().getBoolean("rate_show_on_quit"));
        assertNotNull(EphemerisConsentInitializer.Companion.getConsentManager());
        // the settings listener gives error reports the changed setting
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("pref_coordinates", "utm").commit();
        Logger2.getInstance().error("report", null);
        List<ShadowLog.LogItem> errors = ShadowLog.getLogsForTag(LogConfig.tag);
        // The last line under the logger's tag is this report, which must carry the changed
        // setting.
        assertTrue(errors.get(errors.size() - 1).msg.contains("pref_coordinates=utm"));
    }
}
