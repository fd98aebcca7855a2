package app.resource.ids;

import fr.brirorio.ephemeris.R;

/**
 * Dimension resource IDs shared by the pointer drawables.
 */
public abstract class BaseDimenIds {
    public static int pointerSize = R.dimen.pointerSize;
}
