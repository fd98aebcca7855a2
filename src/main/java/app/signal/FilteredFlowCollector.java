package app.signal;

import app.flow.LocationFlowCollector;
import app.flow.ProbeFlow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class FilteredFlowCollector implements ProbeFlow {

    public final ProbeFlow upstream;
    public final AtomicFlagSource filter;

    public FilteredFlowCollector(ProbeFlow upstream, AtomicFlagSource pred) {
        this.upstream = upstream;
        this.filter = pred;
    }

    @Override
    public Object collect(LocationFlowCollector collector, Continuation continuation) {
        // Items reach the downstream collector through FilterCollector, which consults the owning
        // AtomicFlagSource.
        Object collect =
                this.upstream.collect(
                        new FilterCollector(
                                collector,
                                this.filter),
                        continuation);
        // A suspension marker passes through; a finished collect returns Unit.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }

}
