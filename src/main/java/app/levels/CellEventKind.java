/*
 * Singleton event kind whose code, passed up to EventKind, is 1.
 */
package app.levels;

public final class CellEventKind extends EventKind {
    public static final CellEventKind INSTANCE = new CellEventKind();
    public CellEventKind() { super(1); }
}
