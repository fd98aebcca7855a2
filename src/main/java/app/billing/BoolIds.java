/*
 * Two fixed int literals sit beside three fields copied from the generated R.bool ids when the
 * class initialises.
 */
package app.billing;

import fr.brirorio.ephemeris.R;

public abstract class BoolIds {
    public static int bool1 = 2131034120;
    public static int bool2 = 2131034121;

    public static int customRom = R.bool.customRom;
    public static int useLongDate = R.bool.useLongDate;
    public static int wide = R.bool.wide;
}
