/*
 * Checks the footer of the main screen and the dialogs its items open, with the instant fixed to
 * the June 2024 solstice and the place given per test through startAt. open clicks an item's
 * parent and searches the fragment manager for the dialog type; rows reads each grid row as its
 * title and message text. Clicking a row in a dialog writes the application time, which the tests
 * compare with the shared ephemeris. The last test renders the moon disc and compares it pixel for
 * pixel with a freshly animated ProgressArcDrawable.
 */
package fr.brirorio.ephemeris;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.billing.ViewIds;
import app.clock.ProgressArcDrawable;
import app.dialog.MoonDialogFragment;
import app.dialog.SunTimesDialogFragment;
import astro.Moon;
import astro.Heliometer;

/** The footer of the main screen: the sun and moon positions, and the dialogs its items open */
@RunWith(RobolectricTestRunner.class)
public class FooterTest {

    /** 21 June 2024, 10:00 UTC (the tests run in UTC) */
    private static final long SOLSTICE = 1718964000000L;

    /**
     * Also used by the map and premium tests: the place and instant travel as launch extras, so
     * every test starts from the same known state.
     */
    static EphemerisActivity startAt(double latitude, double longitude) {
        Location place = new Location("test");
        place.setLatitude(latitude);
        place.setLongitude(longitude);
        return EphemerisActivityTest.start(new Intent(Intent.ACTION_MAIN)
                .putExtra("ephemeris.SET_INSTANT", SOLSTICE)
                .putExtra("ephemeris.SET_LOCATION", place)).get();
    }

    private static View footer(EphemerisActivity activity) {
        // The footer is a fragment; requireView throws if its view has not been created.
        return activity.getSupportFragmentManager().findFragmentById(R.id.footer_fragment).requireView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Clicks the footer item that holds the view, and gives the dialog fragment it opened */
    static <T extends DialogFragment> T open(FragmentActivity activity, View item, Class<T> type) {
        ((View) item.getParent()).performClick();
        // Idling runs the fragment transaction the click scheduled, so the dialog is registered
        // before the search.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        // Fails with the dialog type's name when no fragment matches.
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    /** The title and value of each row of a dialog's grid */
    private static List<String> rows(DialogFragment dialog, int grid) {
        // Reads only the rows the RecyclerView has laid out as children.
        RecyclerView list = dialog.requireDialog().findViewById(grid);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Each row yields its title and message joined by a space, e.g. "Sunrise 3:46 AM".
            rows.add(text(row, android.R.id.title) + " " + text(row, android.R.id.message));
        }
        return rows;
    }

    @Test
    public void theFooterShowsTheSunPosition() {
        View footer = footer(startAt(48.8566, 2.3522));
        // Paris at 10:00 UTC on the solstice: both angles have two decimals, and the elevation
        // carries a sign.
        assertEquals("128.90°", text(footer, ViewIds.sunAzimuth));
        assertEquals("+56.35°", text(footer, ViewIds.sunElevation));
    }

    /**
     * 10:00 UTC is midnight in Honolulu (UTC−10), so the sun is far below the horizon.
     */
    @Test
    public void aSunBelowTheHorizonIsNotRaisedByRefraction() {
        // Honolulu at midnight: NOAA's formulas give -44.52°
        assertEquals("-44.53°", text(footer(startAt(21.3069, -157.8583)), ViewIds.sunElevation));
    }

    @Test
    public void theSunItemOpensTheSunTimesWhereARowSetsTheTime() {
        EphemerisActivity activity = startAt(48.8566, 2.3522);
        SunTimesDialogFragment dialog = open(activity, footer(activity).findViewById(ViewIds.sunAzimuth), SunTimesDialogFragment.class);
        // Paris: no astronomical night at the solstice
        assertEquals(Arrays.asList("Night end None", "Nautical dawn 2:03 AM", "Dawn 3:04 AM", "Sunrise 3:46 AM",
                "Solar noon 11:52 AM", "Sunset 7:57 PM", "Dusk 8:40 PM", "Nautical dusk 9:41 PM", "Night None"),
                rows(dialog, ViewIds.recycler_view));
        // The day length text sits in the dialog window, outside the grid, in hours:minutes form.
        assertEquals("Day length: 16:10", text(dialog.requireDialog().getWindow().getDecorView(), ViewIds.daylengthText));

        RecyclerView list = dialog.requireDialog().findViewById(ViewIds.recycler_view);
        // Child 3 is Sunrise, after Night end, Nautical dawn and Dawn. Clicking it sets the time
        // to the exact sunrise millis of the shared ephemeris.
        list.getChildAt(3).performClick();
        long sunrise = EphemerisApplication.ephemerisRef.get().sun().eventPosition(Heliometer.SolarEventKind.sunrise).millis();
        Calendar time = EphemerisApplication.time().getValue();
        assertEquals(3, time.get(Calendar.HOUR_OF_DAY));
        assertEquals(sunrise, time.getTimeInMillis());
    }

    @Test
    public void aDayWithoutSunsetShowsDaylight() {
        EphemerisActivity activity = startAt(69.6492, 18.9553);
        SunTimesDialogFragment dialog = open(activity, footer(activity).findViewById(ViewIds.sunAzimuth), SunTimesDialogFragment.class);
        // At 69.65° north the sun stays up on the solstice, so this text replaces a day length.
        assertEquals("Daylight all day", text(dialog.requireDialog().getWindow().getDecorView(), ViewIds.daylengthText));
    }

    @Test
    public void theMoonItemOpensTheMoonDialogWhereARiseSetsTheTime() {
        EphemerisActivity activity = startAt(48.8566, 2.3522);
        // The compass view's parent is the moon item, and open clicks that parent.
        MoonDialogFragment dialog = open(activity, footer(activity).findViewById(ViewIds.compass), MoonDialogFragment.class);
        // the eve of a full moon
        assertEquals(Arrays.asList("Moonrise 8:14 PM", "Moonset 2:32 AM", "Distance 382856 Km", "Illumination 99.38 %"),
                rows(dialog, ViewIds.moonGrid));

        RecyclerView grid = dialog.requireDialog().findViewById(ViewIds.moonGrid);
        // Child 0 is Moonrise at 8:14 PM, so the time becomes 20:14.
        grid.getChildAt(0).performClick();
        Calendar time = EphemerisApplication.time().getValue();
        assertEquals(20, time.get(Calendar.HOUR_OF_DAY));
        assertEquals(14, time.get(Calendar.MINUTE));
    }

    /** Lets the disc's background work finish, with the frames that lay the screen out meanwhile */
    private static Bitmap settle(Drawable disc) throws InterruptedException {
        // 40 rounds of 20 ms real sleep, each with 16 ms of looper time, about 0.8 s. This lets
        // background rendering and animation frames finish.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        // Draws the disc into an ARGB_8888 bitmap the size of its bounds so two drawables can be
        // compared pixel for pixel.
        Bitmap bitmap = Bitmap.createBitmap(disc.getBounds().width(), disc.getBounds().height(), Bitmap.Config.ARGB_8888);
        disc.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void afterQuickDayTapsTheMoonDiscShowsTheLastDaysPhase() throws Exception {
        EphemerisActivity activity = startAt(48.8566, 2.3522);
        for (int i = 0; i < 5; i++) {
            activity.findViewById(ViewIds.nextDay).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // After five nextDay taps, waits until the shared ephemeris is 5 × 86,400,000 ms past the
        // solstice, the result of the last tap.
        EphemerisStateTest.await(() -> EphemerisApplication.ephemerisRef.get().calendar().getTimeInMillis() == SOLSTICE + 5 * 86_400_000L);
        Drawable disc = ((ImageView) footer(activity).findViewById(ViewIds.compass)).getDrawable();
        Bitmap shown = settle(disc);

        Moon moon = EphemerisApplication.ephemerisRef.get().moon();
        ProgressArcDrawable expected = new ProgressArcDrawable(activity);
        expected.setBounds(disc.getBounds());
        // The arc angle is the illumination angle minus the position angle, converted from radians
        // to degrees; the phase is passed as the second argument.
        expected.animateArc(Math.toDegrees(moon.illumination().angle() - moon.position().angle()), moon.illumination().phase());
        // sameAs compares size, configuration and every pixel.
        assertTrue(settle(expected).sameAs(shown));
    }
}
