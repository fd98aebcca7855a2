/*
 * Lists style resource ids in the 0x7f13xxxx block as non-final static ints, so they are not
 * compile-time constants and are read from this class at run time.
 */
package app.resource.ids;

// Resource ids; each field is named after its hexadecimal value.
public abstract class StyleIds {

    /**
     * Worked check: 0x7f130000 is 2131951616, and adding 0x121 (289) gives 2131951905.
     */
    public static int style_7f130121 = 2131951905;
    public static int style_7f1301ce = 2131952078;
    public static int style_7f13033c = 2131952444;
    public static int style_7f13037d = 2131952509;
    public static int style_7f13037f = 2131952511;
    /**
     * 0x7f130381 to 0x7f130383 are consecutive, from 2131952513 to 2131952515. 0x7f130384 and
     * 0x7f130385 have no field.
     */
    public static int style_7f130381 = 2131952513;
    public static int style_7f130382 = 2131952514;
    public static int style_7f130383 = 2131952515;
    public static int style_7f130386 = 2131952518;
    public static int style_7f130387 = 2131952519;
    public static int style_7f130410 = 2131952656;
    public static int style_7f130439 = 2131952697;
    public static int style_7f130441 = 2131952705;
    public static int style_7f13044d = 2131952717;
    public static int style_7f13044f = 2131952719;
    public static int style_7f130454 = 2131952724;
    public static int style_7f130459 = 2131952729;
    public static int style_7f13045a = 2131952730;
    public static int style_7f13045d = 2131952733;
    public static int style_7f130461 = 2131952737;
    public static int style_7f130462 = 2131952738;
    public static int style_7f130485 = 2131952773;
    public static int style_7f13049b = 2131952795;
    public static int style_7f13049d = 2131952797;
    /**
     * 0x7f1304a5 is the largest: 2131951616 plus 1189 gives 2131952805.
     */
    public static int style_7f1304a5 = 2131952805;
}
