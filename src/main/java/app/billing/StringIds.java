/*
 * String ids held as public, non-final static ints in two groups: fixed literals named string1 to
 * string54, and fields copied from R.string at class initialisation. Each copied field has the
 * same name as its R entry, so renaming a resource means editing the matching field here. Since
 * nothing is final, a runtime assignment to any field changes the id that every later reader uses.
 */
package app.billing;

import fr.brirorio.ephemeris.R;

public abstract class StringIds {
    /**
     * The literal group is fixed in source and unaffected by resource regeneration. Its field
     * numbers say nothing about value order, so look values up by field rather than assuming a
     * sequence. string1 to string13 ascend with small gaps.
     */
    public static int string1 = 2131886417;
    public static int string2 = 2131886418;
    public static int string3 = 2131886419;
    public static int string4 = 2131886420;
    public static int string5 = 2131886421;
    public static int string6 = 2131886422;
    public static int string7 = 2131886423;
    public static int string8 = 2131886424;
    public static int string9 = 2131886425;
    public static int string10 = 2131886426;
    public static int string11 = 2131886430;
    public static int string12 = 2131886431;
    public static int string13 = 2131886432;
    /**
     * A second ascending run starts here, with consecutive values from string14 to string26.
     */
    public static int string14 = 2131886480;
    public static int string15 = 2131886481;
    public static int string16 = 2131886482;
    public static int string17 = 2131886483;
    public static int string18 = 2131886484;
    public static int string19 = 2131886485;
    public static int string20 = 2131886486;
    public static int string21 = 2131886487;
    public static int string22 = 2131886488;
    public static int string23 = 2131886489;
    public static int string24 = 2131886490;
    public static int string25 = 2131886491;
    public static int string26 = 2131886492;
    /**
     * string27 to string30 alternate between low and high values: string27 and string29 fall well
     * below the runs around them, while string28 and string30 continue above string26.
     */
    public static int string27 = 2131886113;
    public static int string28 = 2131886494;
    public static int string29 = 2131886199;
    public static int string30 = 2131886522;
    /**
     * From string31 the values ascend again, with gaps, up to string54, which is one less than
     * string1.
     */
    public static int string31 = 2131886203;
    public static int string32 = 2131886204;
    public static int string33 = 2131886207;
    public static int string34 = 2131886208;
    public static int string35 = 2131886220;
    public static int string36 = 2131886221;
    public static int string37 = 2131886227;
    public static int string38 = 2131886228;
    public static int string39 = 2131886231;
    public static int string40 = 2131886239;
    public static int string41 = 2131886241;
    public static int string42 = 2131886304;
    public static int string43 = 2131886305;
    public static int string44 = 2131886371;
    public static int string45 = 2131886407;
    public static int string46 = 2131886408;
    public static int string47 = 2131886409;
    public static int string48 = 2131886410;
    public static int string49 = 2131886411;
    public static int string50 = 2131886412;
    public static int string51 = 2131886413;
    public static int string52 = 2131886414;
    public static int string53 = 2131886415;
    public static int string54 = 2131886416;

    /**
     * Each field copies the R.string value of the same name when StringIds is first initialised,
     * so these follow the generated resources while the literals above do not.
     */
    public static int actionEdit = R.string.actionEdit;
    public static int actionNew = R.string.actionNew;
    public static int allow = R.string.allow;
    public static int dawn = R.string.dawn;
    public static int daylength = R.string.daylength;
    public static int daylight = R.string.daylight;
    public static int deleteCancel = R.string.deleteCancel;
    public static int deleteConfirm = R.string.deleteConfirm;
    public static int deleteMessage = R.string.deleteMessage;
    public static int deleteTitle = R.string.deleteTitle;
    public static int distance = R.string.distance;
    public static int done_label = R.string.done_label;
    public static int dusk = R.string.dusk;
    public static int editCancel = R.string.editCancel;
    public static int ephemeris2 = R.string.ephemeris2;
    public static int fix_missing_permission = R.string.fix_missing_permission;
    public static int fix_missing_permission_coarse = R.string.fix_missing_permission_coarse;
    public static int fix_missing_permission_fine = R.string.fix_missing_permission_fine;
    public static int illumination = R.string.illumination;
    public static int later = R.string.later;
    public static int lifetimeButtonLabel = R.string.lifetimeButtonLabel;
    public static int lifetimePriceLabel = R.string.lifetimePriceLabel;
    public static int location_permission_first = R.string.location_permission_first;
    public static int location_permission_once = R.string.location_permission_once;
    public static int location_permission_twice = R.string.location_permission_twice;
    public static int manual_application_details = R.string.manual_application_details;
    public static int middayMidnight = R.string.middayMidnight;
    public static int midnightMidday = R.string.midnightMidday;
    public static int moonrise = R.string.moonrise;
    public static int moonset = R.string.moonset;
    public static int nauticalDawn = R.string.nauticalDawn;
    public static int nauticalDusk = R.string.nauticalDusk;
    public static int next_label = R.string.next_label;
    public static int night = R.string.night;
    public static int nightEnd = R.string.nightEnd;
    public static int nightime = R.string.nightime;
    public static int noTime = R.string.noTime;
    public static int no_location = R.string.no_location;
    public static int none = R.string.none;
    public static int ok = R.string.ok;
    public static int productDescriptionLabel = R.string.productDescriptionLabel;
    public static int settings = R.string.settings;
    public static int settings_not_available = R.string.settings_not_available;
    public static int singleProductLabel = R.string.singleProductLabel;
    public static int subtitleEdit = R.string.subtitleEdit;
    public static int subtitleNew = R.string.subtitleNew;
    public static int sunnoon = R.string.sunnoon;
    public static int sunrise = R.string.sunrise;
    public static int sunset = R.string.sunset;
    public static int titleEdit = R.string.titleEdit;
    public static int titleNew = R.string.titleNew;
    public static int trialButtonLabel = R.string.trialButtonLabel;
    public static int upgradeUrl = R.string.upgradeUrl;
}
