/*
 * Exposes the tutorial menu's resource ID as a static field.
 */
package billing;

import fr.brirorio.ephemeris.R;

/**
 * Menu resource IDs.
 */
public abstract class MenuIds {
    public static int menu_tutorial = R.menu.menu_tutorial;
}
