/*
 * Singleton ArrivalKind whose code, as returned by getCode, is 4.
 */
package app.levels;

public final class Tier4 extends ArrivalKind {
    public static final Tier4 INSTANCE = new Tier4();
    public Tier4() { super(4); }
}
