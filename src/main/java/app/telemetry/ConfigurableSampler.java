package app.telemetry;

import app.altitude.AltitudeSource;
import app.altitude.TimedFlows;
import app.lanremex.NetworkProbe;
import app.lanremex.ThrottledFlow;
import app.db.fair.IdChecks;
import wc.f_2;
import wc.h_2;

/**
 * Configurable sampler.
 *
 * Samples at a fixed interval.
 */
public final class ConfigurableSampler implements AltitudeSource {

    /** Offset */
    public final long delayMillis;

    /** Sampling interval */
    public final long periodMillis;

    /** Probe providing the availability check and the update flow */
    public final NetworkProbe settings;

    /** Get offset */
    @Override
    public long getOffset() {
        return delayMillis;
    }

    /** Get sampling interval */
    @Override
    public long getInterval() {
        return periodMillis;
    }

    /**
     * Main sampling flow, driven by the sampling interval.
     */
    public f_2 sampleFlow() {
        return TimedFlows.timedFlow(periodMillis, new ConfigurableSampleBlock(this, null));
    }

    /** Sampling flow, or an empty flow when the interval check fails. */
    @Override
    public f_2 altitudeFlow() {
        return IdChecks.isNonNegative(periodMillis)
                ? sampleFlow()
                : h_2.k();
    }

    /** Update flow, or an empty flow when the offset check fails. */
    @Override
    public f_2 statusFlow() {
        // When IdChecks.isNonNegative rejects the offset, collectors get an empty flow.
        return IdChecks.isNonNegative(delayMillis)
                ? sensorFlow()
                : h_2.k();
    }

    /**
     * Create a sampler instance.
     *
     * @param delayMillis Offset
     * @param periodMillis Sampling interval
     * @param settings Probe providing the availability check and the update flow
     */
    public ConfigurableSampler(long delayMillis, long periodMillis, NetworkProbe settings) {
        this.delayMillis = delayMillis;
        this.periodMillis = periodMillis;
        this.settings = settings;
    }

    /** Emit the probe's updates when available, otherwise nothing. */
    public f_2 sensorFlow() {
        f_2 flow;
        // Availability is checked once when the flow is built, so a later change is not reflected
        // in this flow. A null result would fail on unboxing.
        if ((Boolean) settings.isWifiAvailable.invoke()) {
            var updatesFlow = settings.updates;
            // Probe updates are throttled before they are forwarded.
            flow = new ThrottledFlow(updatesFlow);
        } else {
            flow = h_2.k();
        }
        // Both branches are wrapped the same way, so collectors always get a CollectingFlow.
        return new CollectingFlow(flow);
    }
}
