/*
 * Holds no state; the int constructor delegates to the no-argument one.
 */
package app.db.fair;

public abstract class TaskBase {
    public TaskBase(int i) {
        this();
    }

    public TaskBase() {}
}
