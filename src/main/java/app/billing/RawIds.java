/*
 * Holds the simple map style's raw resource id in a static field.
 */
package app.billing;

import fr.brirorio.ephemeris.R;

/**
 * Raw resource IDs.
 */
public abstract class RawIds {
    public static int mapStyleSimple = R.raw.map_style_simple;
}
