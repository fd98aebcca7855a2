/*
 * Stateless shared listener whose only setup is passing 0 to its BaseLambda superclass.
 */
package app.telemetry;

import app.probe.Listener;
import app.storage.BaseLambda;

public final class SupplierStub extends BaseLambda implements Listener {

    public static final SupplierStub INSTANCE = new SupplierStub();

    public SupplierStub() {
        super(0);
    }
}
