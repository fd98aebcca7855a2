/*
 * Checks an ephemeris calculator against fixed reference values for the sun and moon. Each test
 * builds an Ephemeris for a local wall-clock time and place through at, then compares event times,
 * sky positions, moon rise and set, and illumination. Event times go through assertAt, which takes
 * the zone and date from the ephemeris's own calendar and allows a tolerance in milliseconds. An
 * event that does not happen is checked by identity against the shared SolarEvent.none() value, so
 * those asserts need that one instance. The last test covers day identity and equality.
 */
package astro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Test;

import astro.Heliometer.SolarEventKind;
import astro.ephemeris.calc.EphemerisCalculator;

/** Computed values against published almanac values (times rounded to the minute, as almanacs give them) */
public class EphemerisTest {

    /**
     * One minute in milliseconds. Sun events get one MINUTE of tolerance, matching minute-rounded
     * reference times, and moon events get three.
     */
    private static final long MINUTE = 60_000;

    private static Ephemeris at(String zone, int year, int month, int day, int hour, int minute, double lat, double lng) {
        // The calendar is built in the named zone, so the hour and minute below are local
        // wall-clock time in that zone.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(zone));
        // Clearing first zeroes the seconds and milliseconds, which would otherwise keep the
        // current time's values and shift every instant by up to a minute.
        calendar.clear();
        // Callers pass months from 1 to 12, while Calendar counts from 0, so June is passed as 6
        // and set as 5.
        calendar.set(year, month - 1, day, hour, minute);
        return new EphemerisCalculator().compute(calendar, lat, lng);
    }

    /** Asserts that an event falls within a tolerance of a local time of the ephemeris's day */
    private static void assertAt(Ephemeris day, int hour, int minute, SolarEvent event, long tolerance) {
        // Fails first on a missing event, so a none() result is not compared as if it had a time.
        assertNotSame(SolarEvent.none(), event);
        // Sets fields only on a clone, so the calendar that calendar() returned is left unchanged.
        Calendar expected = (Calendar) day.calendar().clone();
        expected.set(Calendar.HOUR_OF_DAY, hour);
        expected.set(Calendar.MINUTE, minute);
        // The absolute difference counts early and late alike. The message shows whole seconds, so
        // a 61,500 ms error reads "off by 61 s".
        long error = Math.abs(event.millis() - expected.getTimeInMillis());
        assertTrue("off by " + error / 1000 + " s", error <= tolerance);
    }

    @Test
    public void parisAtMidsummer() {
        // Positions below are for this 15:00 instant, while event times are for the whole local
        // day.
        Ephemeris paris = at("Europe/Paris", 2024, 6, 21, 15, 0, 48.8566, 2.3522);
        assertAt(paris, 5, 47, paris.sun().eventPosition(SolarEventKind.sunrise), MINUTE);
        assertAt(paris, 13, 52, paris.sun().eventPosition(SolarEventKind.solarNoon), MINUTE);
        assertAt(paris, 21, 58, paris.sun().eventPosition(SolarEventKind.sunset), MINUTE);
        assertAt(paris, 5, 4, paris.sun().eventPosition(SolarEventKind.dawn), MINUTE);
        assertAt(paris, 23, 41, paris.sun().eventPosition(SolarEventKind.nauticalDusk), MINUTE);
        // no astronomical night in Paris in June
        assertSame(SolarEvent.none(), paris.sun().eventPosition(SolarEventKind.nightEnd));
        assertSame(SolarEvent.none(), paris.sun().eventPosition(SolarEventKind.night));
        // the sun at 15:00: azimuth 213.7°, elevation 61.3°
        assertEquals(213.7, paris.sun().position().azimuth(), 0.3);
        // Altitude goes through toDegrees while azimuth is compared as it is, so the two accessors
        // return different units.
        assertEquals(61.3, Math.toDegrees(paris.sun().position().altitude()), 0.3);
        // the night before the full moon of 22 June 01:08 UTC
        assertAt(paris, 22, 14, paris.moon().moonrise(), 3 * MINUTE);
        // This moonset is expected at 4:32 on the same calendar day, earlier than the 22:14
        // moonrise, so each event is looked up within the ephemeris's day.
        assertAt(paris, 4, 32, paris.moon().moonset(), 3 * MINUTE);
        assertEquals(0.995, paris.moon().illumination().fraction(), 0.005);
    }

    @Test
    public void newYorkAtTheWinterSolstice() {
        Ephemeris newYork = at("America/New_York", 2024, 12, 21, 15, 0, 40.7128, -74.0060);
        assertAt(newYork, 7, 17, newYork.sun().eventPosition(SolarEventKind.sunrise), MINUTE);
        assertAt(newYork, 16, 32, newYork.sun().eventPosition(SolarEventKind.sunset), MINUTE);
        assertAt(newYork, 5, 38, newYork.sun().eventPosition(SolarEventKind.nightEnd), MINUTE);
        assertAt(newYork, 18, 11, newYork.sun().eventPosition(SolarEventKind.night), MINUTE);
        assertAt(newYork, 23, 13, newYork.moon().moonrise(), 3 * MINUTE);
        assertAt(newYork, 11, 28, newYork.moon().moonset(), 3 * MINUTE);
        assertEquals(222.9, newYork.sun().position().azimuth(), 0.3);
    }

    @Test
    public void helsinkiHasNoNightInSummer() {
        Ephemeris helsinki = at("Europe/Helsinki", 2024, 6, 21, 12, 0, 60.1699, 24.9384);
        assertAt(helsinki, 3, 54, helsinki.sun().eventPosition(SolarEventKind.sunrise), MINUTE);
        assertAt(helsinki, 22, 50, helsinki.sun().eventPosition(SolarEventKind.sunset), MINUTE);
        for (SolarEventKind kind : new SolarEventKind[]{SolarEventKind.nightEnd, SolarEventKind.nauticalDawn,
                SolarEventKind.nauticalDusk, SolarEventKind.night}) {
            // The kind's name is the failure message, so a failure shows which event was
            // unexpectedly present.
            assertSame(kind.name(), SolarEvent.none(), helsinki.sun().eventPosition(kind));
        }
    }

    @Test
    public void tromsoHasMidnightSunAndPolarNight() {
        Ephemeris summer = at("Europe/Oslo", 2024, 6, 21, 12, 0, 69.6492, 18.9553);
        assertSame(SolarEvent.none(), summer.sun().eventPosition(SolarEventKind.sunrise));
        assertSame(SolarEvent.none(), summer.sun().eventPosition(SolarEventKind.sunset));
        // Solar noon exists even without sunrise or sunset, and the sign of its altitude tells
        // midnight sun (above the horizon) from polar night (below it).
        assertTrue(summer.sun().eventPosition(SolarEventKind.solarNoon).altitude() > 0);
        // the full moon of June stays below the horizon all day
        assertSame(SolarEvent.none(), summer.moon().moonrise());
        assertSame(SolarEvent.none(), summer.moon().moonset());

        Ephemeris winter = at("Europe/Oslo", 2024, 12, 21, 12, 0, 69.6492, 18.9553);
        assertSame(SolarEvent.none(), winter.sun().eventPosition(SolarEventKind.sunrise));
        assertTrue(winter.sun().eventPosition(SolarEventKind.solarNoon).altitude() < 0);
        assertAt(winter, 9, 31, winter.sun().eventPosition(SolarEventKind.dawn), MINUTE);
        assertAt(winter, 13, 53, winter.sun().eventPosition(SolarEventKind.dusk), MINUTE);
    }

    @Test
    public void moonPhasesAndDistance() {
        Ephemeris full = at("UTC", 2024, 6, 22, 1, 8, 48.8566, 2.3522);
        assertEquals(1, full.moon().illumination().fraction(), 0.005);
        // Fraction and phase differ: at full moon the lit fraction is 1 and the phase 0.5, and at
        // first quarter they are 0.5 and 0.25.
        assertEquals(0.5, full.moon().illumination().phase(), 0.02);
        Ephemeris firstQuarter = at("UTC", 2024, 6, 14, 5, 18, 48.8566, 2.3522);
        assertEquals(0.5, firstQuarter.moon().illumination().fraction(), 0.01);
        assertEquals(0.25, firstQuarter.moon().illumination().phase(), 0.01);
        Ephemeris fresh = at("UTC", 2024, 6, 6, 12, 38, 48.8566, 2.3522);
        assertEquals(0, fresh.moon().illumination().fraction(), 0.005);
        // the perigee of 17 October 2024, 357,165 km
        Ephemeris perigee = at("UTC", 2024, 10, 17, 0, 52, 0, 0);
        assertEquals(357_165, perigee.moon().position().distance(), 500);
    }

    @Test
    public void sameDayMeansSamePlaceAndLocalDate() {
        Ephemeris morning = at("Europe/Paris", 2024, 6, 21, 8, 0, 48.8566, 2.3522);
        // A later time on the same local date and at the same place counts as the same day.
        assertTrue(morning.isSameDay(at("Europe/Paris", 2024, 6, 21, 23, 59, 48.8566, 2.3522)));
        // Local midnight already starts the next day.
        assertFalse(morning.isSameDay(at("Europe/Paris", 2024, 6, 22, 0, 0, 48.8566, 2.3522)));
        // The same time and date at another place is a different day, so both the place and the
        // date must match.
        assertFalse(morning.isSameDay(at("Europe/Paris", 2024, 6, 21, 8, 0, 45.76, 4.84)));
        // A null argument gives false rather than an exception.
        assertFalse(morning.isSameDay(null));
        // Two ephemerides computed from identical inputs are equal.
        assertEquals(morning, at("Europe/Paris", 2024, 6, 21, 8, 0, 48.8566, 2.3522));
    }
}
