package app.signal;

import app.lanremex.AbstractEventSource;
import app.probe.Listener;

public final class ServiceStateDefaults extends AbstractEventSource implements Listener {

    /**
     * Eager singleton that can be used wherever a Listener is expected.
     */
    public static final ServiceStateDefaults INSTANCE = new ServiceStateDefaults();

    public ServiceStateDefaults() {
        super(0);
    }

}
