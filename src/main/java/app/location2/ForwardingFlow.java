/*
 * Flow that forwards upstream values through a LocationFlowFilter wrapped around the downstream
 * collector.
 */
package app.location2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import app.flow.LocationFlowCollector;
import app.flow.ProbeFlow;

public final class ForwardingFlow implements ProbeFlow {
    public final ProbeFlow upstream;

    public ForwardingFlow(ProbeFlow upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(LocationFlowCollector collector, Continuation continuation) {
        Object collect = this.upstream.collect(new LocationFlowFilter(collector), continuation);
        // Follows the suspend convention. If upstream suspended, its COROUTINE_SUSPENDED marker is
        // passed back so the caller is resumed later; otherwise collection has finished and Unit
        // is returned.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
