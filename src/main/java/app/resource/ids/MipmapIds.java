/*
 * Lists mipmap resource ids in the 0x7f08xxxx block as non-final static ints in ascending order;
 * for example 0x7f0800ad is 2131230720 plus 173, giving 2131230893.
 */
package app.resource.ids;

// Resource ids; each field is named after its hexadecimal value.
public abstract class MipmapIds {

    public static int mipmap_7f0800ad = 2131230893;
    public static int mipmap_7f0800eb = 2131230955;
    public static int mipmap_7f0800ed = 2131230957;
    public static int mipmap_7f0800fa = 2131230970;
    public static int mipmap_7f0800fb = 2131230971;
    public static int mipmap_7f0800fc = 2131230972;
    public static int mipmap_7f080105 = 2131230981;
    public static int mipmap_7f080106 = 2131230982;
    public static int mipmap_7f080108 = 2131230984;
    public static int mipmap_7f08011f = 2131231007;
}
