/*
 * Singleton EventKind with code 0, alongside cell (1) and signal (2).
 */
package app.levels;

public final class Level0 extends EventKind {
    public static final Level0 INSTANCE = new Level0();
    public Level0() { super(0); }
}
