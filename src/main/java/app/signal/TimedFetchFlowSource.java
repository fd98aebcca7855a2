package app.signal;

import app.altitude.AltitudeSource;
import app.altitude.TimedFlows;
import app.db.fair.IdChecks;
import app.flow.FlowOperators;
import app.flow.ProbeFlow;

import java.util.concurrent.atomic.AtomicLong;

public final class TimedFetchFlowSource implements AltitudeSource {

    public final long startMillis;
    public final long endMillis;
    public final CellInfoCollector config;
    public final AtomicLong counter;

    public TimedFetchFlowSource(long startMillis, long endMillis, CellInfoCollector config) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.config = config;
        // Each instance owns its own counter, which starts at zero.
        this.counter = new AtomicLong(0L);
    }

    @Override
    public long getOffset() {
        return this.startMillis;
    }

    @Override
    public long getInterval() {
        return this.endMillis;
    }

    public ProbeFlow fetchWithinWindow() {
        return TimedFlows.timedFlow(this.endMillis, new FetchLambda(this, null));
    }

    @Override
    public ProbeFlow altitudeFlow() {
        // A negative endMillis disables the timed fetch and yields an empty flow.
        return IdChecks.isNonNegative(this.endMillis)
                ? fetchWithinWindow()
                : FlowOperators.empty();
    }

    public ProbeFlow buildConfiguredFlow() {
        final ProbeFlow flow;
        // A disabled config gives an empty flow; otherwise sdkCheck chooses the registering or the
        // fallback block. The Boolean casts unbox, so a null result throws.
        if (!((Boolean) config.enabledCheck.invoke()))
            flow = FlowOperators.empty();
        else
        if ((Boolean) config.sdkCheck.invoke())
            flow = FlowOperators.fromBlock(new ListenerRegisterLambda(this.config, null));
        else
            flow = FlowOperators.fromBlock(new ListenerFallbackLambda(this.config, null));
        // Every branch, including the empty one, is wrapped so collection passes through
        // TimedFetchCollector.
        return new LoggingFlowCollector(flow, this);
    }

    @Override
    public ProbeFlow statusFlow() {
        // A negative startMillis skips the config checks entirely and returns an empty flow.
        return IdChecks.isNonNegative(this.startMillis)
                ? buildConfiguredFlow()
                : FlowOperators.empty();
    }

}
