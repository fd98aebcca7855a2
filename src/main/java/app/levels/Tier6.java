/*
 * Singleton ArrivalKind whose code, as returned by getCode, is 6.
 */
package app.levels;

public final class Tier6 extends ArrivalKind {
    public static final Tier6 INSTANCE = new Tier6();
    public Tier6() { super(6); }
}
