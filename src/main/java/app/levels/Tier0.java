/*
 * Singleton ArrivalKind whose code, as returned by getCode, is 0.
 */
package app.levels;

public final class Tier0 extends ArrivalKind {
    public static final Tier0 INSTANCE = new Tier0();
    public Tier0() { super(0); }
}
