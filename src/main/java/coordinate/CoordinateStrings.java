package coordinate;

import fr.brirorio.ephemeris.R;

/**
 * String resource IDs used with coordinates.
 */
public abstract class CoordinateStrings {
    public static int menu_twenty_third = R.string.coordinatesUnavailable;
}
