/*
 * Singleton ArrivalKind whose code, as returned by getCode, is 1.
 */
package app.levels;

public final class Tier1 extends ArrivalKind {
    public static final Tier1 INSTANCE = new Tier1();
    public Tier1() { super(1); }
}
