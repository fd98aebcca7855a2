/*
 * Contract for a source that gives an interval, an offset, and flows for altitude values and
 * status.
 */
package app.altitude;

import app.flow.ProbeFlow;

public interface AltitudeSource {
    long getInterval();

    long getOffset();

    ProbeFlow altitudeFlow();

    ProbeFlow statusFlow();
}
