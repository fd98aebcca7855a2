package app.signal;

import app.altitude.AltitudeSource;
import app.altitude.TimedFlows;
import app.lanremex.CollectAdapterFlow;
import app.lanremex.NetworkProbe;
import app.db.fair.IdChecks;
import app.flow.FlowOperators;
import app.flow.ProbeFlow;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FlagGatedFlowSource implements AltitudeSource {

    public final long startMillis;
    public final long endMillis;
    public final NetworkProbe config;
    public final AtomicBoolean started;

    public FlagGatedFlowSource(long startMs, long endMs, NetworkProbe config) {
        this.startMillis = startMs;
        this.endMillis = endMs;
        this.config = config;
        // The started flag is explicitly false at construction.
        this.started = new AtomicBoolean(false);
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
        return TimedFlows.timedFlow(this.endMillis, new FlagGatedLambda(this, null));
    }

    @Override
    public ProbeFlow altitudeFlow() {
        // A negative endMillis yields an empty flow instead of the flag-gated timed fetch.
        return IdChecks.isNonNegative(this.endMillis)
                ? fetchWithinWindow()
                : FlowOperators.empty();
    }

    public ProbeFlow buildFetchFlow() {
        ProbeFlow flow;
        // Without wifi the source is empty; otherwise updates are adapted. A null from
        // wifiAvailable fails the Boolean unboxing.
        if (!((Boolean) this.config.wifiAvailable.invoke()))
            flow = FlowOperators.empty();
        else
            flow = new CollectAdapterFlow(this.config.updates);
        // Both branches are wrapped in StartedFlowCollector, with this source as the gate.
        return new StartedFlowCollector(
                flow,
                this);
    }

    @Override
    public ProbeFlow statusFlow() {
        // A negative startMillis skips the wifi check and returns an empty flow.
        return IdChecks.isNonNegative(this.startMillis)
                ? buildFetchFlow()
                : FlowOperators.empty();
    }

}
