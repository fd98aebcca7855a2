/*
 * A Flow that collects its upstream SampledFlow through a StateMappingCollector wrapping the
 * downstream collector. Each upstream value therefore reaches the caller only in the form that
 * wrapper forwards, and collection finishes when the upstream does.
 */
package app.accuracy;

import app.lanremex.SampledFlow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UnitFlow implements Flow {

    @NotNull
    public final Flow upstream;

    public UnitFlow(@NotNull SampledFlow upstream) {
        this.upstream = upstream;
    }

    @Override // kotlinx.coroutines.flow.Flow
    @Nullable
    public Object collect(@NotNull FlowCollector collector, @NotNull Continuation continuation) {
        Object collect = this.upstream.collect(new StateMappingCollector(collector), continuation);
        // The suspension marker is passed through unchanged so the coroutine can resume later. A
        // completed collection is reported as Unit.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
