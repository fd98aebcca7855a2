/*
 * Three fixed menu literals plus one field copied from R.menu.footer at class initialisation.
 */
package app.billing;

import fr.brirorio.ephemeris.R;

public abstract class MenuIds {
    public static int menu1 = 2131623936;
    public static int menu2 = 2131623937;
    public static int menu3 = 2131623939;

    public static int footer = R.menu.footer;
}
