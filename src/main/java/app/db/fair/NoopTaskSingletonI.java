/*
 * TransferBase subclass built with 0, without a shared static instance.
 */
package app.db.fair;

import app.upload.TransferBase;

public final class NoopTaskSingletonI extends TransferBase {
    public NoopTaskSingletonI() {
        super(0);
    }
}
