/*
 * Drives the main screen's consent dialog and the two consent settings screens, and checks what
 * each writes. After each UI action the main looper is idled so posted work such as dialog
 * dismissal and fragment changes runs before the asserts. The main-screen tests read the default
 * shared preferences and the activity's needsConsent. The settings tests read a separate named
 * preferences file. The upgrade test also sends touch events to a link in the message text to tell
 * a cancelled press from a tap.
 */
package fr.brirorio.ephemeris;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.Layout;
import android.text.Spannable;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.billing.ViewIds;
import fr.brirorio.consent.ConsentOptOutSettings;
import fr.brirorio.consent.ConsentPurposeSettings;

/** The consent dialog of the main screen and the consent settings screens */
@RunWith(RobolectricTestRunner.class)
public class ConsentTest {

    private static Dialog consentDialog(EphemerisActivity activity) {
        // The dialog fragment is found by its tag. The null check fails here with a clear assert
        // instead of a NullPointerException in requireDialog.
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("fr.brirorio.ConsentOrUpgradeDialogFragment");
        assertNotNull(fragment);
        return fragment.requireDialog();
    }

    private static SharedPreferences preferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Test
    public void acceptingTheConsentDialogRecordsConsent() {
        EphemerisActivity activity = EphemerisActivityTest.start(new Intent(Intent.ACTION_MAIN)).get();
        assertTrue(activity.needsConsent());
        consentDialog(activity).findViewById(ViewIds.consentButton).performClick();
        // Without idling, the effects that the click posts would not have run, and needsConsent
        // would still report true.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.needsConsent());
        // Accepting both sets the shown flag and removes the dialog fragment.
        assertTrue(preferences(activity).getBoolean("EphemerisConsentHelper.SHOWN", false));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("fr.brirorio.ConsentOrUpgradeDialogFragment"));
    }

    @Test
    public void upgradeShowsTheUpgradeDialogWhichRemembersTheConsentDialog() {
        EphemerisActivity activity = EphemerisActivityTest.start(new Intent(Intent.ACTION_MAIN)).get();
        consentDialog(activity).findViewById(ViewIds.upgradeButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The upgrade button replaces the consent dialog with a fragment under another tag.
        DialogFragment upgrade = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("fr.brirorio.UpgradeDialogFragment");

        // a press on the link that the system cancels opens nothing; a tap opens the link
        TextView message = upgrade.requireDialog().findViewById(android.R.id.text1);
        Spannable text = (Spannable) message.getText();
        URLSpan link = text.getSpans(0, text.length(), URLSpan.class)[0];
        Layout layout = message.getLayout();
        // One character past the span start lands inside the link rather than on its edge.
        int offset = text.getSpanStart(link) + 1;
        int line = layout.getLineForOffset(offset);
        float x = message.getTotalPaddingLeft() + layout.getPrimaryHorizontal(offset);
        // The y value is midway between the line's top and bottom, and the padding is added to
        // both coordinates, so the touch falls on the link's glyphs in view coordinates.
        float y = message.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
        press(message, x, y, MotionEvent.ACTION_CANCEL);
        // A down followed by ACTION_CANCEL must start no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
        press(message, x, y, MotionEvent.ACTION_UP);
        // A real tap starts an activity whose data is exactly the span's URL.
        assertEquals(link.getURL(), shadowOf(activity).getNextStartedActivity().getDataString());

        upgrade.requireDialog().findViewById(android.R.id.closeButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Closing the upgrade dialog records the dialog as shown but leaves consent still needed,
        // so the shown flag and needsConsent are separate states.
        assertTrue(preferences(activity).getBoolean("EphemerisConsentHelper.SHOWN", false));
        assertTrue(activity.needsConsent());
    }

    /** A press at the place, ended by the action */
    private static void press(TextView view, float x, float y, int end) {
        // Events go straight to the movement method rather than through the view's dispatch, so
        // only the link handling runs. The down is at time 0.
        view.getMovementMethod().onTouchEvent(view, (Spannable) view.getText(), MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // The ending event comes 10 ms later at the same point, so it reads as a press ended in
        // place.
        view.getMovementMethod().onTouchEvent(view, (Spannable) view.getText(), MotionEvent.obtain(0, 10, end, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search for the first Button whose text matches exactly, returning null if there
     * is none. It lets the test find the save button by its label.
     */
    private static Button findButton(View view, String text) {
        if (view instanceof Button && text.equals(((Button) view).getText().toString())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = findButton(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void thePurposeSwitchesSave() {
        ConsentPurposeSettings activity = Robolectric.buildActivity(ConsentPurposeSettings.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // The click toggles purpose 1, which the asserts below then expect to be saved as true.
        fragment.<Preference>findPreference("pref_purpose_1").performClick();
        findButton(activity.getWindow().getDecorView(), activity.getString(R.string.consent_save)).performClick();

        SharedPreferences consent = activity.getSharedPreferences("fr.brirorio.consent", Context.MODE_PRIVATE);
        // Each default is the opposite of the expected value, so a key that was never written
        // fails the assert.
        assertFalse(consent.getBoolean("pref_purpose_SAVE_0", true));
        assertTrue(consent.getBoolean("pref_purpose_SAVE_1", false));
        // Saving also sets an overall purpose flag. The screen finishes after saving.
        assertTrue(consent.getBoolean("pref_purpose", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void optingOutAsksThenRecordsTheRevocation() {
        ConsentOptOutSettings activity = Robolectric.buildActivity(ConsentOptOutSettings.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        androidx.preference.TwoStatePreference optOut = fragment.findPreference("pref_consent_optout");
        // Clicking the opt-out does not check it at once: it opens a dialog first.
        optOut.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Still unchecked while the dialog waits for an answer.
        assertFalse(optOut.isChecked());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(android.R.id.input)).setText("no more ads");
        // Confirming stores the typed text as the revocation reason and checks the preference.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        SharedPreferences consent = activity.getSharedPreferences("fr.brirorio.consent", Context.MODE_PRIVATE);
        assertTrue(optOut.isChecked());
        assertEquals("no more ads", consent.getString("revoked", null));
        // turning it off again takes the revocation back
        optOut.performClick();
        // The reason is removed at once, with no idling between the click and this read.
        assertNull(consent.getString("revoked", null));
    }
}
