/*
 * Lists string resource ids in the 0x7f12xxxx block as non-final static ints read by class name,
 * which keeps them out of switch case labels and annotation values. Values rise in ascending
 * order, with runs of consecutive ids broken by gaps, so no id should be computed from a
 * neighbour.
 */
package app.resource.ids;

// Resource ids; each field is named after its hexadecimal value.
public abstract class StringIds {

    /**
     * Worked check: 0x7f120000 is 2131886080, and adding 0x2e (46) gives 2131886126.
     */
    public static int string_7f12002e = 2131886126;
    public static int string_7f12005b = 2131886171;
    public static int string_7f12005c = 2131886172;
    public static int string_7f12005d = 2131886173;
    public static int string_7f12005e = 2131886174;
    public static int string_7f120083 = 2131886211;
    public static int string_7f120085 = 2131886213;
    /**
     * 0x7f1200c8 to 0x7f1200cc are five consecutive values, from 2131886280 to 2131886284.
     */
    public static int string_7f1200c8 = 2131886280;
    public static int string_7f1200c9 = 2131886281;
    public static int string_7f1200ca = 2131886282;
    public static int string_7f1200cb = 2131886283;
    public static int string_7f1200cc = 2131886284;
    public static int string_7f1200d6 = 2131886294;
    public static int string_7f1200d7 = 2131886295;
    public static int string_7f1200d8 = 2131886296;
    public static int string_7f1200db = 2131886299;
    public static int string_7f1200eb = 2131886315;
    public static int string_7f1200ec = 2131886316;
    public static int string_7f1200ed = 2131886317;
    public static int string_7f1200ee = 2131886318;
    public static int string_7f1200f4 = 2131886324;
    public static int string_7f1200f5 = 2131886325;
    /**
     * From 0x7f1200f8 to 0x7f1200ff, eight values run one apart. 0x7f120100 is absent, so
     * string_7f120101 is 2131886337.
     */
    public static int string_7f1200f8 = 2131886328;
    public static int string_7f1200f9 = 2131886329;
    public static int string_7f1200fa = 2131886330;
    public static int string_7f1200fb = 2131886331;
    public static int string_7f1200fc = 2131886332;
    public static int string_7f1200fd = 2131886333;
    public static int string_7f1200fe = 2131886334;
    public static int string_7f1200ff = 2131886335;
    public static int string_7f120101 = 2131886337;
    public static int string_7f120102 = 2131886338;
    public static int string_7f120103 = 2131886339;
    public static int string_7f12010a = 2131886346;
    /**
     * 0x7f12010e through 0x7f120115 give eight more consecutive values, from 2131886350 to
     * 2131886357.
     */
    public static int string_7f12010e = 2131886350;
    public static int string_7f12010f = 2131886351;
    public static int string_7f120110 = 2131886352;
    public static int string_7f120111 = 2131886353;
    public static int string_7f120112 = 2131886354;
    public static int string_7f120113 = 2131886355;
    public static int string_7f120114 = 2131886356;
    public static int string_7f120115 = 2131886357;
    public static int string_7f120142 = 2131886402;
    /**
     * The highest value here: 0x7f12018c is 2131886080 plus 396, giving 2131886476.
     */
    public static int string_7f12018c = 2131886476;
}
