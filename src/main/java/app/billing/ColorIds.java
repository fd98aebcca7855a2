package app.billing;

/**
 * Color resource IDs; color5 onward jump well above color4, so values aren't contiguous.
 */
public abstract class ColorIds {
    public static int color1 = 2131099710;
    public static int color2 = 2131099711;
    public static int color3 = 2131099760;
    public static int color4 = 2131099764;
    public static int color5 = 2131100403;
    public static int color6 = 2131100430;
    public static int color7 = 2131100431;
    public static int color8 = 2131100795;
    public static int color9 = 2131100796;
}
