/*
 * Tests the drawer's saved places for a user who owns the lifetime purchase. Each test calls
 * Premium.ownLifetime before starting the main activity at a location and stores it in the
 * activity field, which every helper reads. Helpers find the open dialog, type names into the edit
 * dialog, and read the places list after forcing a layout so its rows exist. Saving, renaming,
 * bookmarking and deleting write the database off the main thread, so each check polls with
 * SavedPlacesTest.await until the list shows the change.
 */
package fr.brirorio.ephemeris;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.billing.ViewIds;
import app.coordinate.CoordinateFormat;
import ui.dialog.DeleteItemDialogFragment;
import ui.dialog.EditItemDialogFragment;

/** Saved places in the drawer, for a premium user (its own class: the purchase stays in the app's state) */
@RunWith(RobolectricTestRunner.class)
public class SavedPlacesPremiumTest {

    /**
     * Set by each test before any helper runs; calling a helper earlier throws a
     * NullPointerException.
     */
    private EphemerisActivity activity;

    /** The open dialog: the drawer's toolbar opens it over the screen, the list's buttons within the drawer */
    private DialogFragment dialog(Class<?> type) {
        // Dialog fragments are tagged with their class's simple name; the activity's manager is
        // checked first, then the drawer fragment's child manager, and null comes back when
        // neither holds one.
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag(type.getSimpleName());
        return (DialogFragment) (dialog != null ? dialog
                : SavedPlacesTest.drawer(activity).getChildFragmentManager().findFragmentByTag(type.getSimpleName()));
    }

    /** Types the name into the open edit dialog and presses its positive button */
    private AlertDialog enterName(String name) {
        // Throws if no edit dialog is open.
        AlertDialog dialog = (AlertDialog) dialog(EditItemDialogFragment.class).requireDialog();
        ((EditText) dialog.findViewById(android.R.id.input)).setText(name);
        // The returned dialog stays open when the name is refused, which anEmptyNameIsRefused
        // checks.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return dialog;
    }

    private void save(String name) throws InterruptedException {
        // tapSave is false when the save item is disabled.
        assertTrue(SavedPlacesTest.tapSave(activity));
        enterName(name);
        // The edit fragment's removal marks the save as accepted.
        SavedPlacesTest.await(() -> dialog(EditItemDialogFragment.class) == null);
    }

    private RecyclerView list() {
        // the fragment's view, which takes the id of its <fragment> tag
        RecyclerView list = (RecyclerView) SavedPlacesTest.drawer(activity).getChildFragmentManager()
                .findFragmentById(R.id.places_fragment).requireView();
        // A RecyclerView binds no rows until it is measured and laid out; without this,
        // getChildCount is 0. Only rows that fit in 1200 pixels are counted.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 1200);
        return list;
    }

    /**
     * Joins the shown titles in list order with ", ", e.g. "Berlin, Paris"; an empty list gives
     * "".
     */
    private String names() {
        RecyclerView list = list();
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            // The separator goes in only once the first title has been added.
            names.append(names.length() > 0 ? ", " : "")
                    .append(((TextView) list.getChildAt(i).findViewById(android.R.id.title)).getText());
        }
        return names.toString();
    }

    private View card(String name) {
        RecyclerView list = list();
        for (int i = 0; i < list.getChildCount(); i++) {
            View card = list.getChildAt(i);
            // contentEquals compares the text whatever CharSequence type the view holds.
            if (name.contentEquals(((TextView) card.findViewById(android.R.id.title)).getText())) {
                return card;
            }
        }
        // The failure lists what is shown, to make a missing row easy to diagnose.
        throw new AssertionError(name + " is not listed: " + names());
    }

    @Test
    public void placesAreSavedListedSelectedRenamedAndDeleted() throws Exception {
        // The purchase must be owned before the activity starts.
        Premium.ownLifetime();
        activity = EphemerisActivityTest.start(new Intent(Intent.ACTION_MAIN)
                .putExtra("ephemeris.SET_LOCATION", SavedPlacesTest.at(48.8566, 2.3522))).get();
        // Saves the start location under "Paris".
        save("Paris");
        // a new fix makes the current place unsaved again
        EphemerisApplication.locationRecorder().accept(SavedPlacesTest.at(52.52, 13.405));
        // The idle lets the new fix reach the screen before the second save.
        shadowOf(Looper.getMainLooper()).idle();
        save("Berlin");
        // Berlin is expected before Paris.
        SavedPlacesTest.await(() -> names().equals("Berlin, Paris"));

        // the coordinates, in the format that the screen hands the list
        activity.onCoordinateSystemChanged(CoordinateFormat.dd, true, null, null);
        // The expected text comes from the same format's formatCoordinates on Paris's coordinates,
        // so it is independent of how that format writes numbers.
        assertEquals(CoordinateFormat.dd.formatCoordinates(48.8566, 2.3522, activity, false).toString(),
                ((TextView) card("Paris").findViewById(android.R.id.content)).getText().toString());

        // select Paris: the place changes and the drawer closes
        DrawerLayout drawerLayout = activity.findViewById(R.id.drawer_layout);
        // false opens it without animation, so it is open at once.
        drawerLayout.openDrawer(GravityCompat.START, false);
        card("Paris").performClick();
        // the drawer slides shut, a frame at a time
        for (int i = 0; i < 100 && drawerLayout.isDrawerOpen(GravityCompat.START); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawerLayout.computeScroll();
        }
        // The selected card sets the app's last location to Paris, within 1e-9 degrees.
        assertEquals(48.8566, EphemerisApplication.lastLocation().getLatitude(), 1e-9);
        assertEquals(2.3522, EphemerisApplication.lastLocation().getLongitude(), 1e-9);
        assertFalse(drawerLayout.isDrawerOpen(GravityCompat.START));
        // the map, moved there, reports it back: Paris stays selected
        assertTrue(((MaterialCardView) card("Paris")).isChecked());

        // rename it
        card("Paris").findViewById(android.R.id.button2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        enterName("Paris 1er");
        SavedPlacesTest.await(() -> names().equals("Berlin, Paris 1er"));

        // the bookmark icon marks a place and keeps it
        card("Berlin").findViewById(android.R.id.button1).performClick();
        SavedPlacesTest.await(() -> ((ImageView) card("Berlin").findViewById(android.R.id.button1)).getDrawable()
                .getConstantState().equals(activity.getDrawable(R.drawable.bookmarked).getConstantState()));
        // Bookmarking leaves the names and their order unchanged.
        assertEquals("Berlin, Paris 1er", names());

        // delete the other, once confirmed
        card("Berlin").findViewById(android.R.id.button3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) dialog(DeleteItemDialogFragment.class).requireDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SavedPlacesTest.await(() -> names().equals("Paris 1er"));

        // a name with markup is asked about as typed
        card("Paris 1er").findViewById(android.R.id.button2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The name is kept as typed, tags included.
        enterName("<b>Paris</b>");
        SavedPlacesTest.await(() -> names().equals("<b>Paris</b>"));
        card("<b>Paris</b>").findViewById(android.R.id.button3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog confirm = (AlertDialog) dialog(DeleteItemDialogFragment.class).requireDialog();
        // The confirmation message shows the markup as plain characters, not as formatting.
        assertEquals("Delete the place <b>Paris</b>?", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void anEmptyNameIsRefused() throws Exception {
        Premium.ownLifetime();
        activity = EphemerisActivityTest.start(new Intent(Intent.ACTION_MAIN)
                .putExtra("ephemeris.SET_LOCATION", SavedPlacesTest.at(48.8566, 2.3522))).get();
        assertTrue(SavedPlacesTest.tapSave(activity));
        // A name of only spaces is refused.
        AlertDialog dialog = enterName("  ");
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog stays open and the input layout shows its end icon.
        assertTrue(dialog.isShowing());
        assertTrue(((TextInputLayout) dialog.findViewById(ViewIds.inputLayout)).isEndIconVisible());
        // a saved place would be selected
        assertEquals(-1L, (long) EphemerisApplication.placeSelection().getValue());
    }
}
