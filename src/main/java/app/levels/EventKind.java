/*
 * Abstract base storing the fixed integer code of each event kind.
 */
package app.levels;

public abstract class EventKind {
    public final int code;
    public EventKind(int code) {
        this.code = code;
    }
}
