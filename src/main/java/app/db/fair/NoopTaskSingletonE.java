/*
 * TaskBase subclass built with 0, shared through its static instance field.
 */
package app.db.fair;

public final class NoopTaskSingletonE extends TaskBase {
    public static final NoopTaskSingletonE instance = new NoopTaskSingletonE();

    public NoopTaskSingletonE() {
        super(0);
    }
}
