/*
 * Lists layout resource ids in the 0x7f0cxxxx block as non-final static ints. They are read at run
 * time rather than inlined, and they cannot be switch case labels.
 */
package app.resource.ids;

// Resource ids; each field is named after its hexadecimal value.
public abstract class LayoutIds {

    /**
     * Worked check: 0x7f0c0000 is 2131492864, and adding 0x33 (51) gives 2131492915. Eight
     * consecutive values follow, up to 0x7f0c003a (2131492922).
     */
    public static int layout_7f0c0033 = 2131492915;
    public static int layout_7f0c0034 = 2131492916;
    public static int layout_7f0c0035 = 2131492917;
    public static int layout_7f0c0036 = 2131492918;
    public static int layout_7f0c0037 = 2131492919;
    public static int layout_7f0c0038 = 2131492920;
    public static int layout_7f0c0039 = 2131492921;
    public static int layout_7f0c003a = 2131492922;
    /**
     * After 0x7f0c003a the block jumps to 0x7f0c0064, and 0x7f0c0067 has no field, so the ids here
     * are not a contiguous range.
     */
    public static int layout_7f0c0064 = 2131492964;
    public static int layout_7f0c0065 = 2131492965;
    public static int layout_7f0c0066 = 2131492966;
    public static int layout_7f0c0068 = 2131492968;
    public static int layout_7f0c0069 = 2131492969;
    public static int layout_7f0c006a = 2131492970;
    public static int layout_7f0c006b = 2131492971;
    public static int layout_7f0c0073 = 2131492979;
    public static int layout_7f0c0074 = 2131492980;
    public static int layout_7f0c0075 = 2131492981;
    public static int layout_7f0c0077 = 2131492983;
    public static int layout_7f0c0079 = 2131492985;
    public static int layout_7f0c007c = 2131492988;
    public static int layout_7f0c007d = 2131492989;
    public static int layout_7f0c0082 = 2131492994;
    public static int layout_7f0c0083 = 2131492995;
    public static int layout_7f0c0089 = 2131493001;
}
