/*
 * Singleton ModeBase kind whose fixed code, set by its constructor, is 1.
 */
package app.levels;

public final class Mode1 extends ModeBase {
    public static final Mode1 INSTANCE = new Mode1();
    public Mode1() { super(1); }
}
