/*
 * Singleton ArrivalKind whose code, as returned by getCode, is 2.
 */
package app.levels;

public final class Tier2 extends ArrivalKind {
    public static final Tier2 INSTANCE = new Tier2();
    public Tier2() { super(2); }
}
