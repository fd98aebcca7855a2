/*
 * Keeps a flat table of attribute resource ids as public static int fields that other code reads
 * by class name. The class declares no constructor or methods, and being abstract it cannot be
 * instantiated directly. Every value lies in the 0x7f04xxxx block, so only the low 16 bits differ
 * between fields. None of the fields is final, so none is a compile-time constant: javac does not
 * inline them into callers, and they cannot serve as switch case labels or annotation values.
 */
package app.resource.ids;

// Resource ids; each field is named after its hexadecimal value.
public abstract class AttrIds {

    /**
     * Worked check of the naming rule: 0x7f040000 is 2130968576, and adding 0x41 (65) gives
     * 2130968641. A new field is built the same way and placed in ascending order.
     */
    public static int attr_7f040041 = 2130968641;
    public static int attr_7f04004b = 2130968651;
    public static int attr_7f040085 = 2130968709;
    public static int attr_7f04008a = 2130968714;
    public static int attr_7f0400cd = 2130968781;
    public static int attr_7f0400eb = 2130968811;
    public static int attr_7f0400ef = 2130968815;
    public static int attr_7f040114 = 2130968852;
    public static int attr_7f040115 = 2130968853;
    public static int attr_7f040117 = 2130968855;
    public static int attr_7f040127 = 2130968871;
    public static int attr_7f040130 = 2130968880;
    public static int attr_7f040137 = 2130968887;
    public static int attr_7f04013e = 2130968894;
    /**
     * The block skips 0x7f0401ce, so these four values are not a contiguous range. Look a field up
     * by its name rather than adding an offset to attr_7f0401cd.
     */
    public static int attr_7f0401cd = 2130969037;
    public static int attr_7f0401cf = 2130969039;
    public static int attr_7f0401d0 = 2130969040;
    public static int attr_7f0401d1 = 2130969041;
    public static int attr_7f04021d = 2130969117;
    public static int attr_7f04027d = 2130969213;
    public static int attr_7f04027e = 2130969214;
    public static int attr_7f04031e = 2130969374;
    public static int attr_7f04031f = 2130969375;
    public static int attr_7f04032c = 2130969388;
    public static int attr_7f04032d = 2130969389;
    public static int attr_7f040332 = 2130969394;
    public static int attr_7f040334 = 2130969396;
    public static int attr_7f040342 = 2130969410;
    public static int attr_7f040343 = 2130969411;
    public static int attr_7f040344 = 2130969412;
    public static int attr_7f040367 = 2130969447;
    public static int attr_7f04036a = 2130969450;
    public static int attr_7f04036b = 2130969451;
    public static int attr_7f04036d = 2130969453;
    public static int attr_7f04036e = 2130969454;
    public static int attr_7f04036f = 2130969455;
    public static int attr_7f040370 = 2130969456;
    public static int attr_7f040371 = 2130969457;
    public static int attr_7f040375 = 2130969461;
    public static int attr_7f040376 = 2130969462;
    public static int attr_7f040377 = 2130969463;
    public static int attr_7f040379 = 2130969465;
    public static int attr_7f04037c = 2130969468;
    public static int attr_7f04037d = 2130969469;
    public static int attr_7f040395 = 2130969493;
    public static int attr_7f040399 = 2130969497;
    public static int attr_7f0403e6 = 2130969574;
    public static int attr_7f040435 = 2130969653;
    /**
     * Seven consecutive values from 0x7f040450 to 0x7f040456 follow, one apart each, from
     * 2130969680 to 2130969686.
     */
    public static int attr_7f040450 = 2130969680;
    public static int attr_7f040451 = 2130969681;
    public static int attr_7f040452 = 2130969682;
    public static int attr_7f040453 = 2130969683;
    public static int attr_7f040454 = 2130969684;
    public static int attr_7f040455 = 2130969685;
    public static int attr_7f040456 = 2130969686;
    public static int attr_7f0404b1 = 2130969777;
    public static int attr_7f0404cf = 2130969807;
    public static int attr_7f0404da = 2130969818;
    public static int attr_7f040506 = 2130969862;
}
