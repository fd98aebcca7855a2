/*
 * View ids kept as public, non-final static ints: fixed literals named view1 to view75, then
 * fields copied from R.id at class initialisation under exactly the same names. The literals are
 * not derived from R and keep their values when resources are regenerated, while the copied fields
 * follow R. Any code can reassign a field, and later reads see the new value.
 */
package app.billing;

import fr.brirorio.ephemeris.R;

public abstract class ViewIds {
    /**
     * view1 to view25 form an ascending run with gaps; a field's number is only part of its name,
     * not its position in value order.
     */
    public static int view1 = 2131296598;
    public static int view2 = 2131296599;
    public static int view3 = 2131296609;
    public static int view4 = 2131296610;
    public static int view5 = 2131296611;
    public static int view6 = 2131296637;
    public static int view7 = 2131296645;
    public static int view8 = 2131296649;
    public static int view9 = 2131296650;
    public static int view10 = 2131296651;
    public static int view11 = 2131296660;
    public static int view12 = 2131296717;
    public static int view13 = 2131296718;
    public static int view14 = 2131296719;
    public static int view15 = 2131296725;
    public static int view16 = 2131296804;
    public static int view17 = 2131296805;
    public static int view18 = 2131296806;
    public static int view19 = 2131296807;
    public static int view20 = 2131296808;
    public static int view21 = 2131296809;
    public static int view22 = 2131296810;
    public static int view23 = 2131296811;
    public static int view24 = 2131296812;
    public static int view25 = 2131296813;
    /**
     * From view26 to view73 two ascending sequences interleave: even-numbered fields, from view26
     * to view72, carry the higher values, and odd-numbered fields, from view27 to view73, carry
     * the lower ones.
     */
    public static int view26 = 2131296848;
    public static int view27 = 2131296318;
    public static int view28 = 2131296849;
    public static int view29 = 2131296328;
    public static int view30 = 2131296850;
    public static int view31 = 2131296363;
    public static int view32 = 2131296851;
    public static int view33 = 2131296382;
    public static int view34 = 2131296852;
    public static int view35 = 2131296421;
    public static int view36 = 2131296853;
    public static int view37 = 2131296422;
    public static int view38 = 2131296854;
    public static int view39 = 2131296437;
    public static int view40 = 2131296855;
    public static int view41 = 2131296439;
    public static int view42 = 2131296856;
    public static int view43 = 2131296440;
    public static int view44 = 2131296857;
    public static int view45 = 2131296461;
    public static int view46 = 2131296858;
    public static int view47 = 2131296470;
    public static int view48 = 2131296859;
    public static int view49 = 2131296472;
    public static int view50 = 2131296860;
    public static int view51 = 2131296487;
    public static int view52 = 2131296861;
    public static int view53 = 2131296491;
    public static int view54 = 2131296862;
    public static int view55 = 2131296492;
    public static int view56 = 2131296863;
    public static int view57 = 2131296493;
    public static int view58 = 2131296864;
    public static int view59 = 2131296495;
    public static int view60 = 2131296865;
    public static int view61 = 2131296496;
    /**
     * Here the high sequence starts skipping values; view62, view64 and view66, for example, are
     * not consecutive.
     */
    public static int view62 = 2131296870;
    public static int view63 = 2131296513;
    public static int view64 = 2131296882;
    public static int view65 = 2131296514;
    public static int view66 = 2131296890;
    public static int view67 = 2131296545;
    public static int view68 = 2131296900;
    public static int view69 = 2131296565;
    public static int view70 = 2131296902;
    public static int view71 = 2131296568;
    public static int view72 = 2131296904;
    public static int view73 = 2131296569;
    /**
     * view74 and view75 close the list with the two values just below view1, so these three fields
     * hold adjacent values.
     */
    public static int view74 = 2131296596;
    public static int view75 = 2131296597;

    /**
     * Each field below copies the R.id value of the same name once, when ViewIds is first
     * initialised.
     */
    public static int child_container = R.id.child_container;
    public static int clock = R.id.clock;
    public static int compass = R.id.compass;
    public static int consentButton = R.id.consentButton;
    public static int date = R.id.date;
    public static int dateText = R.id.dateText;
    public static int day = R.id.day;
    public static int daylengthText = R.id.daylengthText;
    public static int dots_indicator = R.id.dots_indicator;
    public static int drawerToolbar = R.id.drawerToolbar;
    public static int editItem = R.id.editItem;
    public static int footerItem = R.id.footerItem;
    public static int footerMenu = R.id.footerMenu;
    public static int gmtOffsetText = R.id.gmtOffsetText;
    public static int graph = R.id.graph;
    public static int inputLayout = R.id.inputLayout;
    public static int layerButton = R.id.layerButton;
    public static int lifetimeButton = R.id.lifetimeButton;
    public static int lifetimeDetails = R.id.lifetimeDetails;
    public static int lifetimeHeader = R.id.lifetimeHeader;
    public static int locateButton = R.id.locateButton;
    public static int locationText = R.id.locationText;
    public static int mapView = R.id.mapView;
    public static int menu_skip = R.id.menu_skip;
    public static int moonAzimuth = R.id.moonAzimuth;
    public static int moonElevation = R.id.moonElevation;
    public static int moonGrid = R.id.moonGrid;
    public static int moonImage = R.id.moonImage;
    public static int next = R.id.next;
    public static int nextDay = R.id.nextDay;
    public static int nextWeek = R.id.nextWeek;
    public static int pager = R.id.pager;
    public static int previous = R.id.previous;
    public static int previousDay = R.id.previousDay;
    public static int previousWeek = R.id.previousWeek;
    public static int productDescription = R.id.productDescription;
    public static int productList = R.id.productList;
    public static int recycler_view = R.id.recycler_view;
    public static int seeBelowText = R.id.seeBelowText;
    public static int singleProductButton = R.id.singleProductButton;
    public static int sunAzimuth = R.id.sunAzimuth;
    public static int sunElevation = R.id.sunElevation;
    public static int toolbar = R.id.toolbar;
    public static int trialButton = R.id.trialButton;
    public static int upgradeButton = R.id.upgradeButton;
    public static int zoomInButton = R.id.zoomInButton;
    public static int zoomOutButton = R.id.zoomOutButton;
}
