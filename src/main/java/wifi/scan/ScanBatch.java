/*
 * Pairs a capture time in milliseconds with a list of results; EMPTY holds one shared
 * EmptyScanBatch.
 */
package wifi.scan;

import java.util.List;

public final class ScanBatch {

    public static final EmptyScanBatch EMPTY = new EmptyScanBatch();
    public final long timestampMillis;
    public final List results;

    public ScanBatch(long timestampMillis, List results) {
        this.timestampMillis = timestampMillis;
        this.results = results;
    }
}
