/*
 * Drawable ids as public, reassignable static ints: first ascending fixed literals, then copies of
 * R.drawable values taken when the class initialises. A change to a field is seen by every later
 * reader.
 */
package app.billing;

import fr.brirorio.ephemeris.R;

public abstract class DrawableIds {
    /**
     * The literals are independent of R: drawable1 to drawable16 keep these exact numbers whatever
     * resources are generated.
     */
    public static int drawable1 = 2131230847;
    public static int drawable2 = 2131230848;
    public static int drawable3 = 2131230901;
    public static int drawable4 = 2131230949;
    public static int drawable5 = 2131230965;
    public static int drawable6 = 2131230966;
    public static int drawable7 = 2131230967;
    public static int drawable8 = 2131230968;
    public static int drawable9 = 2131231037;
    public static int drawable10 = 2131231067;
    public static int drawable11 = 2131231069;
    public static int drawable12 = 2131231070;
    public static int drawable13 = 2131231071;
    public static int drawable14 = 2131231072;
    public static int drawable15 = 2131231073;
    public static int drawable16 = 2131231074;

    /**
     * Most copied names match R exactly; the exceptions use camelCase for underscored resource
     * names, such as notBookmarked from not_bookmarked, packageIcon from package_icon and
     * subscriptionIcon from subscription_icon.
     */
    public static int bookmarked = R.drawable.bookmarked;
    public static int dawnlabel = R.drawable.dawnlabel;
    public static int distance = R.drawable.distance;
    public static int ic_action_clock = R.drawable.ic_action_clock;
    public static int illumination = R.drawable.illumination;
    public static int moonrise = R.drawable.moonrise;
    public static int moonset = R.drawable.moonset;
    public static int nauticaldawnlabel = R.drawable.nauticaldawnlabel;
    public static int nightendlabel = R.drawable.nightendlabel;
    public static int notBookmarked = R.drawable.not_bookmarked;
    public static int packageIcon = R.drawable.package_icon;
    public static int solarnoonlabel = R.drawable.solarnoonlabel;
    public static int subscriptionIcon = R.drawable.subscription_icon;
    public static int sunriselabel = R.drawable.sunriselabel;
    public static int sunsetlabel = R.drawable.sunsetlabel;
}
