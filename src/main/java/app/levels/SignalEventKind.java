/*
 * Singleton event kind whose code, passed up to EventKind, is 2.
 */
package app.levels;

public final class SignalEventKind extends EventKind {
    public static final SignalEventKind INSTANCE = new SignalEventKind();
    public SignalEventKind() { super(2); }
}
