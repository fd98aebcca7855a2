/*
 * Subclass of TransferBase built with argument 0. Callers share the single object held in the
 * static instance field.
 */
package app.db.fair;

import app.upload.TransferBase;

public final class NoopTaskSingletonB extends TransferBase {
    public static final NoopTaskSingletonB instance = new NoopTaskSingletonB();

    public NoopTaskSingletonB() {
        super(0);
    }
}
