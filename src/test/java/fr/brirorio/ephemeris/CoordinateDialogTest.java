/*
 * Tests the coordinate dialog and what it changes on the main screen. Setup puts the screen at
 * Geneva through an intent extra, checks the subtitle in the default format and opens the dialog
 * by calling the subtitle's clickable span. The tests then type a position, type a malformed one,
 * or switch the format with the spinner. They check the application's last location, a toast, the
 * clipboard, a saved preference and the places fragment's filter. The activity, dialog and text
 * fields are set by openDialog, which must run again after a button has closed the dialog.
 */
package fr.brirorio.ephemeris;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.coordinate.CoordinateFormat;
import fr.brirorio.ephemeris.fragment.inner.PlacesFragment;

/** The coordinate dialog, opened by a tap on the main screen's subtitle, and what it tells the screen */
@RunWith(RobolectricTestRunner.class)
public class CoordinateDialogTest {

    private EphemerisActivity activity;
    private AlertDialog dialog;
    private EditText text;

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search returning the first view of the given type, or null if there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Geneva's place on the main screen, then a tap on the subtitle that shows it */
    @Before
    public void openTheDialogOnGeneva() {
        Location geneva = new Location("test");
        geneva.setLatitude(46.2044);
        geneva.setLongitude(6.1432);
        activity = EphemerisActivityTest.start(new Intent(Intent.ACTION_MAIN).putExtra("ephemeris.SET_LOCATION", geneva)).get();
        // the format that no one has chosen yet is degrees, minutes and seconds
        assertEquals("46°12′15.84″N 6°08′35.52″E", subtitle());
        openDialog();
        // The dialog's field is filled with the same text as the subtitle.
        assertEquals("46°12′15.84″N 6°08′35.52″E", text.getText().toString());
    }

    @Test
    public void typedCoordinatesSetThePlace() {
        text.setText("46°57′08″N 7°26′50″E");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Location place = EphemerisApplication.lastLocation();
        // The expected decimal degrees come from the typed minutes and seconds: 46 + 57/60 +
        // 8/3600 gives about 46.952222.
        assertEquals(46 + 57 / 60.0 + 8 / 3600.0, place.getLatitude(), 1e-9);
        assertEquals(7 + 26 / 60.0 + 50 / 3600.0, place.getLongitude(), 1e-9);
        // The subtitle shows the seconds with two decimals even though none were typed.
        assertEquals("46°57′08.00″N 7°26′50.00″E", subtitle());
    }

    @Test
    public void aMalformedEntryIsRefused() {
        text.setText("Bern");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Not a position in Degrees, minutes, seconds", ShadowToast.getTextOfLatestToast());
        // The delta is 0, so a refused entry must leave the latitude exactly as it was.
        assertEquals(46.2044, EphemerisApplication.lastLocation().getLatitude(), 0);
    }

    @Test
    public void anotherFormatIsShownCopiedAndSaved() {
        // Selecting by ordinal relies on the spinner's entries following the order of
        // CoordinateFormat.
        find(dialog.getWindow().getDecorView(), Spinner.class).setSelection(CoordinateFormat.mn95.ordinal());
        idle();
        assertEquals("2500016 1117821", text.getText().toString());
        // The negative button copies the shown text to the clipboard. The dialog must be reopened
        // before the neutral button is used.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("2500016 1117821", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // saved: the setting, the subtitle and the saved places take the format
        openDialog();
        find(dialog.getWindow().getDecorView(), Spinner.class).setSelection(CoordinateFormat.mn95.ordinal());
        idle();
        // The neutral button saves the format as a preference, and the subtitle and the places
        // fragment both follow it.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        assertEquals("mn95", PreferenceManager.getDefaultSharedPreferences(activity).getString("pref_coordinates", null));
        assertEquals("2500016 1117821", subtitle());
        PlacesFragment places = (PlacesFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment)
                .getChildFragmentManager().findFragmentById(R.id.places_fragment);
        assertEquals(CoordinateFormat.mn95, places.getFilter());
    }

    private String subtitle() {
        // Replaces the narrow no-break space U+202F with a plain space, so the expected strings
        // can use ordinary spaces.
        return activity.getSupportActionBar().getSubtitle().toString().replace('\u202f', ' ');
    }

    /** A tap on the subtitle */
    private void openDialog() {
        Spanned subtitle = (Spanned) activity.getSupportActionBar().getSubtitle();
        // Calls the span's onClick directly, with the toolbar as the view, instead of simulating a
        // touch.
        subtitle.getSpans(0, subtitle.length(), CoordinatesActivity.CoordinateSpan.class)[0].onClick(activity.findViewById(app.billing.ViewIds.toolbar));
        idle();
        dialog = (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CoordinateDialogFragment.TAG")).getDialog();
        assertNotNull(dialog);
        text = find(dialog.getWindow().getDecorView(), EditText.class);
    }
}
