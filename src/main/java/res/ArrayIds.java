/*
 * Holds the resource ID of the timezone type descriptions array.
 */
package res;

import fr.brirorio.ephemeris.R;

/**
 * Array resource IDs.
 */
public abstract class ArrayIds {
    public static int timezoneTypeDescriptions = R.array.timezoneTypeDescriptions;
}
