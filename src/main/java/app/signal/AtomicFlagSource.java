package app.signal;

import app.altitude.AltitudeSource;
import app.altitude.TimedFlows;
import app.lanremex.NetworkProbe;
import app.lanremex.ReplayFlow;
import app.db.fair.IdChecks;
import app.flow.FlowOperators;
import app.flow.ProbeFlow;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AtomicFlagSource implements AltitudeSource {

    public final long startMillis;
    public final long endMillis;
    public final NetworkProbe sourceConfig;
    public final AtomicBoolean started;

    public AtomicFlagSource(long startMs, long endMs, NetworkProbe config) {
        this.startMillis = startMs;
        this.endMillis = endMs;
        this.sourceConfig = config;
        // The started flag begins false for every new source.
        this.started = new AtomicBoolean();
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
        return TimedFlows.timedFlow(this.endMillis, new SignalScanLambda(this, null));
    }

    @Override
    public ProbeFlow altitudeFlow() {
        // A negative endMillis yields an empty flow instead of the timed signal scan.
        return IdChecks.isNonNegative(this.endMillis)
                ? fetchWithinWindow()
                : FlowOperators.empty();
    }

    public ProbeFlow buildFetchFlow() {
        ProbeFlow flow;
        // Without wifi the source is empty; otherwise updates are replayed. A null from
        // wifiAvailable fails the Boolean unboxing.
        if (!((Boolean) this.sourceConfig.wifiAvailable.invoke()))
            flow = FlowOperators.empty();
        else
            flow = new ReplayFlow(this.sourceConfig.updates);
        // Both branches pass through FilteredFlowCollector, with this source acting as the filter.
        return new FilteredFlowCollector(
                flow,
                this);
    }

    @Override
    public ProbeFlow statusFlow() {
        // A negative startMillis bypasses the wifi check and returns an empty flow.
        return IdChecks.isNonNegative(this.startMillis)
                ? buildFetchFlow()
                : FlowOperators.empty();
    }

}
