/*
 * Layout ids stored as public static ints that any code may reassign: first fixed literals in
 * ascending order, then fields copied from R.layout when the class initialises. The literals are
 * not derived from R, so they keep their values when resources are regenerated, while the copied
 * fields follow R.
 */
package app.billing;

import fr.brirorio.ephemeris.R;

public abstract class LayoutIds {
    /**
     * layout1 to layout7 hold consecutive values; later literals jump in gaps, and layout23 stands
     * far above the rest.
     */
    public static int layout1 = 2131492895;
    public static int layout2 = 2131492896;
    public static int layout3 = 2131492897;
    public static int layout4 = 2131492898;
    public static int layout5 = 2131492899;
    public static int layout6 = 2131492900;
    public static int layout7 = 2131492901;
    public static int layout8 = 2131492923;
    public static int layout9 = 2131492924;
    public static int layout10 = 2131492927;
    public static int layout11 = 2131492928;
    public static int layout12 = 2131492929;
    public static int layout13 = 2131492931;
    public static int layout14 = 2131492932;
    public static int layout15 = 2131492935;
    public static int layout16 = 2131492936;
    public static int layout17 = 2131492937;
    public static int layout18 = 2131492938;
    public static int layout19 = 2131492939;
    public static int layout20 = 2131492940;
    public static int layout21 = 2131492941;
    public static int layout22 = 2131492942;
    public static int layout23 = 2131493052;

    /**
     * Several copied names differ from their R entries: consentDialog, dialogListItem,
     * editItemDialog, fragmentMap, fragmentPlaces, itemPlace, moonDialog, moonItem, productItem,
     * subscriptionDialog and upgradeDialog read the underscored resource names, such as
     * consent_dialog.
     */
    public static int activity_onboarding = R.layout.activity_onboarding;
    public static int alert_dialog_title_material = R.layout.alert_dialog_title_material;
    public static int calendar = R.layout.calendar;
    public static int consentDialog = R.layout.consent_dialog;
    public static int day = R.layout.day;
    public static int dialogListItem = R.layout.dialog_list_item;
    public static int dialog_suntimes = R.layout.dialog_suntimes;
    public static int drawer = R.layout.drawer;
    public static int editItemDialog = R.layout.edit_item_dialog;
    public static int footer = R.layout.footer;
    public static int fragmentMap = R.layout.fragment_map;
    public static int fragmentPlaces = R.layout.fragment_places;
    public static int graph = R.layout.graph;
    public static int itemPlace = R.layout.item_place;
    public static int listitem_suntime = R.layout.listitem_suntime;
    public static int moonDialog = R.layout.moon_dialog;
    public static int moonItem = R.layout.moon_item;
    public static int productItem = R.layout.product_item;
    public static int subscriptionDialog = R.layout.subscription_dialog;
    public static int upgradeDialog = R.layout.upgrade_dialog;
}
