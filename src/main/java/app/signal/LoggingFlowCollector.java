package app.signal;

import app.flow.LocationFlowCollector;
import app.flow.ProbeFlow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class LoggingFlowCollector implements ProbeFlow {

    public final ProbeFlow upstream;
    public final TimedFetchFlowSource source;

    public LoggingFlowCollector(ProbeFlow upstream, TimedFetchFlowSource pred) {
        this.upstream = upstream;
        this.source = pred;
    }

    @Override
    public Object collect(LocationFlowCollector collector, Continuation continuation) {
        // Each downstream collector is wrapped in a TimedFetchCollector tied to the owning source.
        Object collect =
                this.upstream.collect(
                        new TimedFetchCollector(
                                collector,
                                this.source),
                        continuation);
        // A suspension marker is returned unchanged so the caller suspends; a completed collect
        // gives Unit.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }

}
