package theme;

import fr.brirorio.ephemeris.R;

/**
 * Theme attribute IDs.
 */
public abstract class AttrIds {
    public static int iconTint = R.attr.iconTint;
}
