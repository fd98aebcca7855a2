package app.telemetry;

import app.altitude.AltitudeSource;
import app.altitude.TimedFlows;
import app.lanremex.ClientHolder;
import app.lanremex.TransformedFlow;
import app.db.fair.IdChecks;
import app.flowutil.FlowWrapper;
import app.flowutil.WrappedFlowBlock;
import wc.f_2;
import wc.h_2;

/**
 * Battery sampler.
 *
 * Samples at a fixed interval.
 */
public final class BatterySampler implements AltitudeSource {

    /** Offset */
    public final long delayMillis;

    /** Sampling interval */
    public final long periodMillis;

    /** Battery source implementation */
    public final ClientHolder batterySource;

    /**
     * Get offset
     */
    @Override
    public long getOffset() {
        return delayMillis;
    }

    /**
     * Get sampling interval
     */
    @Override
    public long getInterval() {
        return periodMillis;
    }

    /**
     * Main sampling flow, driven by the sampling interval and wrapped before it is returned.
     */
    public f_2 sampleFlow() {
        // Ticks at periodMillis. The timed flow is wrapped twice before callers see it.
        var timedFlow = TimedFlows.timedFlow(periodMillis, new ProbeSession(this, null));

        var adapter = new FlowWrapper(timedFlow);
        var limited = h_2.p(new WrappedFlowBlock(adapter, null));

        return limited;
    }

    /** Sampling flow, or an empty flow when the interval check fails. */
    @Override
    public f_2 altitudeFlow() {
        // When IdChecks.isNonNegative rejects the interval, collectors get an empty flow instead
        // of sampling.
        return IdChecks.isNonNegative(periodMillis)
                ? sampleFlow()
                : h_2.k();
    }

    /** Battery flow, or an empty flow when the offset check fails. */
    @Override
    public f_2 statusFlow() {
        // Unlike the periodic sampler, the status flow here carries real monitor updates when the
        // offset passes the check.
        return IdChecks.isNonNegative(delayMillis)
                ? batteryFlow()
                : h_2.k();
    }

    /**
     * Create a sampler instance.
     *
     * @param delayMillis Offset
     * @param periodMillis Sampling interval
     * @param batterySource Battery source implementation
     */
    public BatterySampler(long delayMillis, long periodMillis, ClientHolder batterySource) {
        this.delayMillis = delayMillis;
        this.periodMillis = periodMillis;
        this.batterySource = batterySource;
    }

    /**
     * Observe updates from the source's monitor.
     */
    public f_2 batteryFlow() {
        // The client is read on every call, so a replaced client is picked up by the next flow
        // built.
        var monitor = batterySource.client;
        var flow = h_2.b(new MonitorFlowBlock(monitor, null));
        // Monitor values pass through a transformation bound to batterySource before they reach
        // collectors.
        return new TransformedFlow(flow, batterySource);
    }
}
