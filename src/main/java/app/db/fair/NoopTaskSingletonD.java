/*
 * TaskBase subclass built with 0, shared through its static instance field.
 */
package app.db.fair;

public final class NoopTaskSingletonD extends TaskBase {
    public static final NoopTaskSingletonD instance = new NoopTaskSingletonD();

    public NoopTaskSingletonD() {
        super(0);
    }
}
