/*
 * Opens the tutorial the way a user does, through the settings' tutorial preference, and pages
 * through it with its buttons and menu. start() checks that the preference launches the tutorial
 * activity, then builds it from that same intent. Each press waits a second of looper time so page
 * changes finish before titles and labels are read.
 */
package fr.brirorio.ephemeris;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.billing.ViewIds;

/** The tutorial, started from the settings */
@RunWith(RobolectricTestRunner.class)
public class TutorialTest {

    private static EphemerisTutorialActivity start() {
        EphemerisSettings settings = SettingsTest.start();
        SettingsTest.click(settings, "pref_tutorial");
        // Robolectric records the started intent instead of launching it.
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(EphemerisTutorialActivity.class.getName(), intent.getComponent().getClassName());
        EphemerisTutorialActivity activity = Robolectric.buildActivity(EphemerisTutorialActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void press(EphemerisTutorialActivity activity, int button) {
        activity.findViewById(button).performClick();
        // One second of looper time lets the page change finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static String title(EphemerisTutorialActivity activity, int page) {
        // Page fragments are found by the tag "f" followed by the page index.
        TextView title = activity.getSupportFragmentManager().findFragmentByTag("f" + page).requireView().findViewById(android.R.id.title);
        return title.getText().toString();
    }

    @Test
    public void theTutorialPagesThroughToDone() {
        EphemerisTutorialActivity activity = start();
        Button next = activity.findViewById(ViewIds.next);
        // Back is disabled on the first page.
        assertFalse(activity.findViewById(ViewIds.previous).isEnabled());
        // Four presses move from page 0 to page 4; after each, page p shows
        // tutorial_step_(p+1)_title, e.g. page 1 shows tutorial_step_2_title.
        for (int page = 1; page <= 4; page++) {
            assertEquals(activity.getString(R.string.next_label), next.getText().toString());
            press(activity, ViewIds.next);
            assertEquals(activity.getString(activity.getResources().getIdentifier("tutorial_step_" + (page + 1) + "_title", "string", activity.getPackageName())),
                    title(activity, page));
        }
        // On the last page the next button reads "done".
        assertEquals(activity.getString(R.string.done_label), next.getText().toString());
        press(activity, ViewIds.previous);
        assertEquals(activity.getString(R.string.next_label), next.getText().toString());
        // Back to page 4; the activity is still running, and the next press, as done, finishes it.
        press(activity, ViewIds.next);
        assertFalse(activity.isFinishing());
        press(activity, ViewIds.next);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void skipClosesTheTutorial() {
        EphemerisTutorialActivity activity = start();
        // The skip menu item finishes the tutorial from any page.
        shadowOf(activity).clickMenuItem(ViewIds.menu_skip);
        assertTrue(activity.isFinishing());
    }
}
