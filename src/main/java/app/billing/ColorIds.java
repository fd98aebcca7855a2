/*
 * Exposes color ids through public, non-final static fields: first fixed literals, then values
 * read from R.color at class initialisation under matching names. Because none of them is final,
 * an assignment anywhere changes what every later reader sees.
 */
package app.billing;

import fr.brirorio.ephemeris.R;

public abstract class ColorIds {
    /**
     * These literals rise steadily and are not tied to R, so regenerating resources leaves them as
     * they are.
     */
    public static int color1 = 2131099710;
    public static int color2 = 2131099711;
    public static int color3 = 2131099760;
    public static int color4 = 2131099764;
    public static int color5 = 2131100403;
    public static int color6 = 2131100430;
    public static int color7 = 2131100431;
    public static int color8 = 2131100795;
    public static int color9 = 2131100796;

    /**
     * Each field here copies the R.color value of the same name once, when ColorIds is first
     * initialised.
     */
    public static int arcProgress = R.color.arcProgress;
    public static int arcTrack = R.color.arcTrack;
    public static int clockAccent = R.color.clockAccent;
    public static int clockForeground = R.color.clockForeground;
    public static int color_support = R.color.color_support;
    public static int ephemeris_moon = R.color.ephemeris_moon;
    public static int ephemeris_sun = R.color.ephemeris_sun;
    public static int highlight = R.color.highlight;
    public static int horizon = R.color.horizon;
    public static int moon = R.color.moon;
    public static int moonEvent = R.color.moonEvent;
    public static int sun = R.color.sun;
    public static int sunEvent = R.color.sunEvent;
    public static int trackingDisabled = R.color.trackingDisabled;
    public static int trackingEnabled = R.color.trackingEnabled;
}
