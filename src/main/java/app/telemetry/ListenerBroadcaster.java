/*
 * Collector that hands each emitted ProviderDefaults state to the processor of every holder in the
 * monitor's listener set, then returns through the suspension check.
 */
package app.telemetry;

import java.util.concurrent.CopyOnWriteArraySet;

import app.signal.ProviderDefaults;
import app.signal.ProcessorHolder;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import tc.f3_2;
import wc.g_2;

/**
 * Passes each emitted state to every listener registered on the monitor.
 */
public final class ListenerBroadcaster implements g_2 {
    public final TelemetryMonitor monitor;

    public ListenerBroadcaster(TelemetryMonitor telemetrymonitor) {
        monitor = telemetrymonitor;
    }

    @Override
    public Object emit(Object obj, Continuation continuation) {
        ProviderDefaults state = (ProviderDefaults) obj;
        TelemetryMonitor client = monitor;
        // CopyOnWriteArraySet iteration uses a snapshot, so listeners added or removed while one
        // runs are seen only by the next emission.
        for (ProcessorHolder holder : (CopyOnWriteArraySet<ProcessorHolder>) client.listeners) {
            holder.processor.invoke(state);
        }
        Object result = f3_2.a(continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
