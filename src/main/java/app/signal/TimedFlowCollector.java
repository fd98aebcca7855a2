package app.signal;

import app.flow.LocationFlowCollector;
import app.flow.ProbeFlow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class TimedFlowCollector implements ProbeFlow {

    public final ProbeFlow upstream;
    public final SignalSource mapper;
    public final long durationMillis;

    public TimedFlowCollector(ProbeFlow upstream, SignalSource mapper, long durationMs) {
        this.upstream = upstream;
        this.mapper = mapper;
        this.durationMillis = durationMs;
    }

    @Override
    public Object collect(LocationFlowCollector collector, Continuation continuation) {
        // Each downstream collector is wrapped in a ThrottledCollector built from the mapper and
        // the duration.
        Object collect =
                this.upstream.collect(
                        new ThrottledCollector(
                                collector,
                                this.mapper,
                                this.durationMillis),
                        continuation);
        // A suspension marker must pass through unchanged so the caller suspends; any completed
        // result becomes Unit.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }

}
