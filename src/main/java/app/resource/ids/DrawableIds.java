package app.resource.ids;

// Resource ids; each field is named after its hexadecimal value.
public abstract class DrawableIds {

    /**
     * 0x7f020000 is 2130837504; entries 0x1e to 0x21 add 30 to 33 and run without gaps.
     */
    public static int drawable_7f02001e = 2130837534;
    public static int drawable_7f02001f = 2130837535;
    public static int drawable_7f020020 = 2130837536;
    public static int drawable_7f020021 = 2130837537;
}
