/*
 * Flow wrapper that collects its upstream through a ForwardingCollector built around the caller's
 * collector.
 */
package app.telemetry;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import wc.f_2;
import wc.g_2;

/**
 * Flow that collects an upstream flow through a forwarding collector.
 */
public final class CollectingFlow implements f_2 {
    public final f_2 upstream;

    @Override
    public Object collect(g_2 collector, Continuation continuation) {
        Object collect = upstream.collect(new ForwardingCollector(collector), continuation);
        // Passes the coroutine suspension marker through so the caller resumes later; any other
        // result is normalized to Unit.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }

    public CollectingFlow(f_2 upstream) {
        this.upstream = upstream;
    }
}
