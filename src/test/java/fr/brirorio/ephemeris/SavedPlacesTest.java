package fr.brirorio.ephemeris;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.MaterialToolbar;

import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.billing.ViewIds;
import fr.brirorio.ephemeris.room.EphemerisDB;
import ui.dialog.EditItemDialogFragment;

/** Saved places in the drawer, for a user who is not premium (SavedPlacesPremiumTest for the others) */
@RunWith(RobolectricTestRunner.class)
public class SavedPlacesTest {

    static Location at(double latitude, double longitude) {
        Location location = new Location("test");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    /** Waits (bounded) for the database work off the main thread and what it posts back */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static Fragment drawer(EphemerisActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
    }

    /** The drawer toolbar's save item, as the user taps it; false when it is disabled */
    static boolean tapSave(EphemerisActivity activity) {
        MaterialToolbar toolbar = drawer(activity).requireView().findViewById(ViewIds.drawerToolbar);
        boolean handled = toolbar.getMenu().performIdentifierAction(ViewIds.editItem, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return handled;
    }

    @Test
    public void savingShowsThePurchaseDialogAndWritesNothingToUsersWhoAreNotPremium() throws Exception {
        EphemerisActivity activity = EphemerisActivityTest.start(new Intent(Intent.ACTION_MAIN)
                .putExtra("ephemeris.SET_LOCATION", at(48.8566, 2.3522))).get();
        assertTrue(tapSave(activity));
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(EphemerisActivityTest.SUBSCRIPTION_DIALOG));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(EditItemDialogFragment.class.getSimpleName()));
        // the database is not read on the main thread
        assertEquals(0, (int) Executors.newSingleThreadExecutor().submit(() -> {
            try (Cursor places = EphemerisDB.getInstance(activity).dao().findAllCursor()) {
                return places.getCount();
            }
        }).get());
    }
}
