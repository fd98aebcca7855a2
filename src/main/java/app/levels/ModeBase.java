/*
 * Abstract base storing the fixed integer code of each mode kind.
 */
package app.levels;

public abstract class ModeBase {
    public final int code;
    public ModeBase(int code) {
        this.code = code;
    }
}
