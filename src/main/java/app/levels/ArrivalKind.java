/*
 * Abstract base for singleton arrival kinds, each carrying one fixed integer code.
 */
package app.levels;

public abstract class ArrivalKind {
    public final int code;
    public ArrivalKind(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }
}
