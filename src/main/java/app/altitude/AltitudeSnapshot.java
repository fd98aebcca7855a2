/*
 * Holds one altitude result: its items, a start time, an end time, and visible and expired flags.
 * All fields are final and are set once in the constructor.
 */
package app.altitude;

import java.util.List;

public final class AltitudeSnapshot {
    public final boolean expired;
    public final List items;
    public final long startTime;
    public final long endTime;
    public final boolean visible;

    public AltitudeSnapshot(List list, long generatedAt, long startTime, long endTime, boolean visible, boolean expired) {
        this.items = list;
        this.startTime = startTime;
        this.endTime = endTime;
        this.visible = visible;
        this.expired = expired;
    }
}
