/*
 * Singleton ModeBase kind whose fixed code, set by its constructor, is 0.
 */
package app.levels;

public final class Mode0 extends ModeBase {
    public static final Mode0 INSTANCE = new Mode0();
    public Mode0() { super(0); }
}
