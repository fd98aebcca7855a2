/*
 * Lists color resource ids, all in the 0x7f06xxxx block; for example 0x7f06005c is 2131099648 plus
 * 92, giving 2131099740. The fields are non-final, so reads are not inlined.
 */
package app.resource.ids;

// Resource ids; each field is named after its hexadecimal value.
public abstract class ColorIds {

    public static int color_7f06005c = 2131099740;
    public static int color_7f060060 = 2131099744;
    public static int color_7f060061 = 2131099745;
    public static int color_7f060062 = 2131099746;
    public static int color_7f060063 = 2131099747;
    public static int color_7f0602ac = 2131100332;
    public static int color_7f0602c5 = 2131100357;
    public static int color_7f0602e0 = 2131100384;
    public static int color_7f0602e1 = 2131100385;
    public static int color_7f0602e4 = 2131100388;
}
