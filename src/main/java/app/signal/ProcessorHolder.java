package app.signal;

import app.telemetry.TelemetryProcessor;

import kotlin.jvm.functions.Function1;

public final class ProcessorHolder {

    /**
     * This compiles only because TelemetryProcessor is a Function1; it is stored as that
     * interface.
     */
    public final Function1 processor;

    public ProcessorHolder(TelemetryProcessor processor) {
        this.processor = processor;
    }

}
