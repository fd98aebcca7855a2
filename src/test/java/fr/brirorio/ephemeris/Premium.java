package fr.brirorio.ephemeris;

import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Test code only: stores that sell, standing behind the billing stand-ins */
final class Premium {

    private Premium() {
    }

    /** Buys the premium purchase through the Application's pro dialog, from a store that sells it */
    static void buy(EphemerisApplication application) throws Exception {
        ownLifetime();
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        AppCompatActivity activity = controller.setup().get();
        application.showProDialog(activity);
        shadowOf(Looper.getMainLooper()).idle();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The store of the current billing library owns the "lifetime" product for this user */
    static void ownLifetime() {
        v3.d_2.store = productId -> {
            try {
                return "lifetime".equals(productId) ? new com.android.billingclient.api.Purchase(
                        "{\"productId\":\"lifetime\",\"purchaseState\":1,\"purchaseToken\":\"t\",\"acknowledged\":true}") : null;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        };
    }
}
