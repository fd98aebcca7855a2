/*
 * Four fixed literals, not in ascending order, sit beside three fields copied from R.style under
 * the same names.
 */
package app.billing;

import fr.brirorio.ephemeris.R;

public abstract class StyleIds {
    public static int style1 = 2131951918;
    public static int style2 = 2131951909;
    public static int style3 = 2131951911;
    public static int style4 = 2131951913;

    public static int Theme_Ephemeris_Transparent = R.style.Theme_Ephemeris_Transparent;
    public static int dialogTheme = R.style.dialogTheme;
    public static int settingsTheme = R.style.settingsTheme;
}
