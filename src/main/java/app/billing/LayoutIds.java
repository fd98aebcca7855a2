package app.billing;

/**
 * Layout resource IDs. Runs are contiguous only in places: layout1 to layout7 step by one, then
 * layout8 jumps from 2131492901 to 2131492923.
 */
public abstract class LayoutIds {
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
    /**
     * layout23 lies far above the rest, so values can't be derived from layout1.
     */
    public static int layout23 = 2131493052;
}
