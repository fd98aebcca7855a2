package app.signal;

import app.altitude.AltitudeSource;
import app.altitude.TimedFlows;
import app.db.fair.IdChecks;
import app.flow.FlowOperators;
import app.flow.ProbeFlow;
import app.telemetry.BatteryLevelReader;

public final class WindowedFlowSource implements AltitudeSource {

    public final long startMillis;
    public final long endMillis;
    public final BatteryLevelReader config;

    public WindowedFlowSource(long startMillis, long endMillis, BatteryLevelReader config) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.config = config;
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
        // Only altitudeFlow produces data, through the timed cell snapshot, and only when
        // endMillis is non-negative.
        return TimedFlows.timedFlow(this.endMillis, new CellSnapshotLambda(this, null));
    }

    @Override
    public ProbeFlow altitudeFlow() {
        return IdChecks.isNonNegative(this.endMillis)
                ? fetchWithinWindow()
                : FlowOperators.empty();
    }

    @Override
    public ProbeFlow statusFlow() {
        // Both branches return empty, so statusFlow is always empty whatever startMillis is.
        return IdChecks.isNonNegative(this.startMillis)
                ? FlowOperators.empty()
                : FlowOperators.empty();
    }

}
