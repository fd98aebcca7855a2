package app.telemetry;

import app.altitude.AltitudeSource;
import app.altitude.TimedFlows;
import app.db.fair.IdChecks;
import app.signal.CellInfoCollector;
import wc.f_2;
import wc.h_2;

/**
 * Periodic sampler.
 *
 * Samples at a fixed interval.
 */
public final class PeriodicSampler implements AltitudeSource {

    /** Offset */
    public final long delayMillis;

    /** Sampling interval */
    public final long periodMillis;

    /** Cell info collector */
    public final CellInfoCollector source;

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
     * Main sampling flow, driven by the sampling interval.
     */
    public f_2 sampleFlow() {
        // Each call builds a new timed flow that ticks at periodMillis.
        return TimedFlows.timedFlow(periodMillis, new PeriodicSampleBlock(this, null));
    }

    /**
     * Sampling flow, or an empty flow when the interval check fails.
     */
    @Override
    public f_2 altitudeFlow() {
        // When IdChecks.isNonNegative rejects the interval, collectors get an empty flow instead
        // of a sampling flow.
        return IdChecks.isNonNegative(periodMillis)
                ? sampleFlow()
                : h_2.k();
    }

    /**
     * Status flow; empty in both cases.
     */
    @Override
    public f_2 statusFlow() {
        // Both branches yield h_2.k(), so this sampler's status flow is the same whatever
        // delayMillis holds.
        return IdChecks.isNonNegative(delayMillis)
                ? h_2.k()
                : h_2.k();
    }

    /**
     * Create a sampler instance.
     *
     * @param delayMillis Offset
     * @param periodMillis Sampling interval
     * @param source Cell info collector
     */
    public PeriodicSampler(long delayMillis, long periodMillis, CellInfoCollector source) {
        this.delayMillis = delayMillis;
        this.periodMillis = periodMillis;
        this.source = source;
    }
}
