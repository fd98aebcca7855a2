/*
 * TaskBase subclass built with 0, shared through its static instance field.
 */
package app.db.fair;

public final class NoopTaskSingletonC extends TaskBase {
    public static final NoopTaskSingletonC instance = new NoopTaskSingletonC();

    public NoopTaskSingletonC() {
        super(0);
    }
}
