package app.service;

import app.config.ServiceConfig;
import lib.probe.ProbeBase;

/**
 * Keeps the configuration that was also handed to the base class.
 */
public final class ServiceHolder extends ProbeBase {
    public final ServiceConfig service;

    public ServiceHolder(ServiceConfig service) {
        super(service);
        this.service = service;
    }

}
