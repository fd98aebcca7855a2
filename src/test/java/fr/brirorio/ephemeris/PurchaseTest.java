/*
 * Checks that a user who has not paid stays unpaid after trying to buy, either from the settings'
 * no-ads preference or from the main screen's subscription dialog. Each test drives the UI and
 * then idles the main looper so that posted purchase callbacks run before anything is checked.
 * assertUnpaid reads both places a purchase could be recorded.
 */
package fr.brirorio.ephemeris;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.startup.AppInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.billing.ViewIds;

/** The premium purchase of a user who has not paid, on the billing stand-in */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    /**
     * Unpaid means both at once: the settings state holds false, and the "billing.cache"
     * preferences have no "lifetime" key.
     */
    private static void assertUnpaid(Context context) {
        assertFalse(EphemerisApplication.settingsState().getValue());
        assertFalse(context.getSharedPreferences("billing.cache", Context.MODE_PRIVATE).contains("lifetime"));
    }

    @Test
    public void buyingFromTheSettingsLeavesTheAppUnpaid() {
        EphemerisSettings activity = SettingsTest.start();
        // Enabled before any purchase; PurchasePremiumTest asserts the same preference disabled
        // once the lifetime purchase is owned.
        assertTrue(SettingsTest.preference(activity, "pref_no_ads").isEnabled());
        SettingsTest.click(activity, "pref_no_ads");
        AlertDialog proDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        proDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Without this idle, the purchase flow's posted work would not have run, and the unpaid
        // check would pass trivially.
        shadowOf(Looper.getMainLooper()).idle();
        assertUnpaid(activity);

        // the place's time zone needs the purchase
        SettingsTest.chooseTimeZoneType(activity, 2);
        // Entry 2 is "location"; unpaid, the stored type keeps its earlier value.
        assertNotEquals("location", SettingsTest.timeZoneType(activity));
        // The refusal shows a further dialog, distinct from the pro dialog opened above.
        assertTrue(ShadowDialog.getLatestDialog() != proDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theSubscriptionDialogOffersTheStandInsProductWhichIsNotSold() {
        // the remote config defaults, as the startup provider gives them at process start
        AppInitializer.getInstance(RuntimeEnvironment.getApplication()).initializeComponent(EphemerisConfigInitializer.class);
        EphemerisActivity activity = EphemerisActivityTest.start(new Intent(Intent.ACTION_MAIN)).get();
        // The dialog is posted, so it is only attached after the idle below.
        activity.postSubscriptionDialog();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(EphemerisActivityTest.SUBSCRIPTION_DIALOG);
        // The lifetime button is shown under the config defaults installed above.
        View lifetime = dialog.requireDialog().findViewById(ViewIds.lifetimeButton);
        assertEquals(View.VISIBLE, lifetime.getVisibility());
        lifetime.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertUnpaid(activity);
    }
}
