/*
 * Lists dimension resource ids in two forms: hard-coded literals in the 0x7f07xxxx block and three
 * named fields copied from R.dimen. The literals are fixed numbers and do not change if R changes,
 * while the named fields take R's values when DimenIds is first initialised. None of the fields is
 * final, so none is a compile-time constant usable as a switch case label.
 */
package app.resource.ids;

import fr.brirorio.ephemeris.R;

// Resource ids; each field is named after its hexadecimal value.
public abstract class DimenIds {

    /**
     * Worked check: 0x7f070000 is 2131165184, and adding 0x68 (104) gives 2131165288.
     */
    public static int dimen_7f070068 = 2131165288;
    public static int dimen_7f070077 = 2131165303;
    public static int dimen_7f07007a = 2131165306;
    public static int dimen_7f07007b = 2131165307;
    public static int dimen_7f07007c = 2131165308;
    public static int dimen_7f070081 = 2131165313;
    public static int dimen_7f070087 = 2131165319;
    public static int dimen_7f070090 = 2131165328;
    public static int dimen_7f070091 = 2131165329;
    public static int dimen_7f070097 = 2131165335;
    public static int dimen_7f0700c3 = 2131165379;
    public static int dimen_7f0700c4 = 2131165380;
    public static int dimen_7f0700c7 = 2131165383;
    public static int dimen_7f0700c8 = 2131165384;
    public static int dimen_7f0700c9 = 2131165385;
    public static int dimen_7f0700e1 = 2131165409;
    public static int dimen_7f070104 = 2131165444;
    public static int dimen_7f070106 = 2131165446;
    public static int dimen_7f070108 = 2131165448;
    public static int dimen_7f070109 = 2131165449;
    public static int dimen_7f070166 = 2131165542;
    public static int dimen_7f070239 = 2131165753;
    public static int dimen_7f07023a = 2131165754;
    public static int dimen_7f07023b = 2131165755;
    public static int dimen_7f070241 = 2131165761;
    /**
     * From 0x7f070249 through 0x7f070252, ten values run consecutively, from 2131165769 to
     * 2131165778.
     */
    public static int dimen_7f070249 = 2131165769;
    public static int dimen_7f07024a = 2131165770;
    public static int dimen_7f07024b = 2131165771;
    public static int dimen_7f07024c = 2131165772;
    public static int dimen_7f07024d = 2131165773;
    public static int dimen_7f07024e = 2131165774;
    public static int dimen_7f07024f = 2131165775;
    public static int dimen_7f070250 = 2131165776;
    public static int dimen_7f070251 = 2131165777;
    public static int dimen_7f070252 = 2131165778;
    public static int dimen_7f070256 = 2131165782;
    public static int dimen_7f070257 = 2131165783;
    public static int dimen_7f070266 = 2131165798;
    public static int dimen_7f070267 = 2131165799;
    public static int dimen_7f070287 = 2131165831;
    public static int dimen_7f070288 = 2131165832;
    public static int dimen_7f07028a = 2131165834;
    public static int dimen_7f07028e = 2131165838;
    public static int dimen_7f07028f = 2131165839;
    public static int dimen_7f070290 = 2131165840;
    public static int dimen_7f07029c = 2131165852;
    public static int dimen_7f07029d = 2131165853;
    public static int dimen_7f07029e = 2131165854;
    public static int dimen_7f07029f = 2131165855;
    public static int dimen_7f0702a0 = 2131165856;
    public static int dimen_7f0702b3 = 2131165875;
    public static int dimen_7f0702b6 = 2131165878;
    public static int dimen_7f0702b8 = 2131165880;
    public static int dimen_7f0702ca = 2131165898;
    public static int dimen_7f0702d5 = 2131165909;
    public static int dimen_7f0702e9 = 2131165929;
    public static int dimen_7f0702ee = 2131165934;
    public static int dimen_7f0702f4 = 2131165940;
    public static int dimen_7f0702f7 = 2131165943;
    public static int dimen_7f070303 = 2131165955;
    public static int dimen_7f070310 = 2131165968;
    public static int dimen_7f070311 = 2131165969;
    public static int dimen_7f070312 = 2131165970;
    /**
     * 0x7f070313 (2131165971) is the highest literal here, so new literals keep the ascending
     * order ahead of the named R fields.
     */
    public static int dimen_7f070313 = 2131165971;

    /**
     * These three fields read R.dimen during static initialisation of DimenIds, so their values
     * are whatever R holds. Unlike the hex fields, their names say nothing of their numbers.
     */
    public static int itemSpacing = R.dimen.itemSpacing;
    public static int pointerInnerSize = R.dimen.pointerInnerSize;
    public static int pointerOuterSize = R.dimen.pointerOuterSize;
}
