package app.signal;

import app.flow.LocationFlowCollector;
import app.flow.ProbeFlow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class StartedFlowCollector implements ProbeFlow {

    public final ProbeFlow upstream;
    public final FlagGatedFlowSource source;

    public StartedFlowCollector(ProbeFlow upstream, FlagGatedFlowSource pred) {
        this.upstream = upstream;
        this.source = pred;
    }

    @Override
    public Object collect(LocationFlowCollector collector, Continuation continuation) {
        // Each downstream collector is wrapped in a FlagGatedCollector tied to the owning
        // FlagGatedFlowSource.
        Object collect =
                this.upstream.collect(
                        new FlagGatedCollector(
                                collector,
                                this.source),
                        continuation);
        // A suspension marker is returned as-is so the caller suspends; otherwise the result is
        // Unit.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }

}
