/*
 * Six fixed int literals in public, non-final static fields that any code can reassign.
 */
package app.billing;

public abstract class AttrIds {
    public static int attr1 = 2130903043;
    public static int attr2 = 2130903044;
    public static int attr3 = 2130903045;
    public static int attr4 = 2130903046;
    public static int attr5 = 2130903047;
    public static int attr6 = 2130903049;
}
