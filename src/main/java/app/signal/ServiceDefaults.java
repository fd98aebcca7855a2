package app.signal;

import app.storage.StorageBase;

public final class ServiceDefaults extends StorageBase {

    /**
     * One shared instance, created eagerly when the class is initialized.
     */
    public static final ServiceDefaults INSTANCE = new ServiceDefaults();

    public ServiceDefaults() {
        super(0);
    }

}
