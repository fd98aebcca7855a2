/*
 * TaskBase subclass built with 0, shared through its static instance field.
 */
package app.db.fair;

public final class NoopTaskSingletonF extends TaskBase {
    public static final NoopTaskSingletonF instance = new NoopTaskSingletonF();

    public NoopTaskSingletonF() {
        super(0);
    }
}
