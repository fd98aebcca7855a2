package app.billing;

/**
 * Style resource IDs; style1 is the largest value, so field order is not value order.
 */
public abstract class StyleIds {
    public static int style1 = 2131951918;
    public static int style2 = 2131951909;
    public static int style3 = 2131951911;
    public static int style4 = 2131951913;
}
