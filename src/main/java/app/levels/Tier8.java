/*
 * Singleton ArrivalKind whose code, as returned by getCode, is 8.
 */
package app.levels;

public final class Tier8 extends ArrivalKind {
    public static final Tier8 INSTANCE = new Tier8();
    public Tier8() { super(8); }
}
