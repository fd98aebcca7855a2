package app.billing;

/**
 * Boolean resource IDs; change only together with the matching resources.
 */
public abstract class BoolIds {
    public static int bool1 = 2131034120;
    public static int bool2 = 2131034121;
}
