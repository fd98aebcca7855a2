/*
 * TaskBase subclass built with 0, shared through its static instance field.
 */
package app.db.fair;

public final class NoopTaskSingletonG extends TaskBase {
    public static final NoopTaskSingletonG instance = new NoopTaskSingletonG();

    public NoopTaskSingletonG() {
        super(0);
    }
}
