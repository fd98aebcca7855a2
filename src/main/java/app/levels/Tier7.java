/*
 * Singleton ArrivalKind whose code, as returned by getCode, is 7.
 */
package app.levels;

public final class Tier7 extends ArrivalKind {
    public static final Tier7 INSTANCE = new Tier7();
    public Tier7() { super(7); }
}
