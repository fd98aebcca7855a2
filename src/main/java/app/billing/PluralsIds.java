/*
 * Two fixed int literals in public static fields that any code can reassign.
 */
package app.billing;

public abstract class PluralsIds {
    public static int plurals1 = 2131820548;
    public static int plurals2 = 2131821035;
}
