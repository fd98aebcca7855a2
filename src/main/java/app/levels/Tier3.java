/*
 * Singleton ArrivalKind whose code, as returned by getCode, is 3.
 */
package app.levels;

public final class Tier3 extends ArrivalKind {
    public static final Tier3 INSTANCE = new Tier3();
    public Tier3() { super(3); }
}
