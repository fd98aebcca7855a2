/*
 * Singleton ArrivalKind whose code, as returned by getCode, is 5.
 */
package app.levels;

public final class Tier5 extends ArrivalKind {
    public static final Tier5 INSTANCE = new Tier5();
    public Tier5() { super(5); }
}
