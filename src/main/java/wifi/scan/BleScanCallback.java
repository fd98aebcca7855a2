/*
 * Receives Bluetooth LE scan callbacks and moves the work off the callback thread by launching a
 * task through tc.i_2.d on the stored scope. A single result goes to a ScanTask and a batch goes
 * to a ScanResultsCollector; both get the same sink, filter, handler and report delay. A scan
 * failure is passed to the scope as a Throwable.
 */
package wifi.scan;

import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;

import app.keys.CourierDaoImpl;

import java.util.List;

public final class BleScanCallback extends ScanCallback {
    public final CourierDaoImpl resultHandler;
    public final long reportDelayMillis;
    public final WifiScanner scanSink;
    public final cd.a_2 scanFilter;
    public final vc.s_2 scope;

    public BleScanCallback(vc.s_2 scope2, WifiScanner scanSink2, cd.a_2 scanFilter2, CourierDaoImpl resultHandler2, long reportDelayMillis2) {
        this.scope = scope2;
        this.scanSink = scanSink2;
        this.scanFilter = scanFilter2;
        this.resultHandler = resultHandler2;
        this.reportDelayMillis = reportDelayMillis2;
    }

    @Override
    public final void onScanResult(int callbackType, ScanResult result) {
        super.onScanResult(callbackType, result);
        if (result == null) {
            return;
        }
        // The time is taken here, when the result is delivered, and passed into the task as its
        // timestamp.
        long timestampMillis = System.currentTimeMillis();
        tc.i_2.d(this.scope, null, null, new ScanTask(this.scanFilter, result, this.scanSink, this.resultHandler, timestampMillis, this.reportDelayMillis, this.scope, null), 3, null);
    }

    @Override
    public final void onBatchScanResults(List results) {
        super.onBatchScanResults(results);
        if (results == null) {
            return;
        }
        tc.i_2.d(this.scope, null, null, new ScanResultsCollector(this.scanSink, results, this.scope, this.scanFilter, this.resultHandler, this.reportDelayMillis, null), 3, null);
    }

    @Override
    public final void onScanFailed(int errorCode) {
        super.onScanFailed(errorCode);
        // The numeric error code becomes the Throwable message, e.g. code 2 gives the message "2".
        this.scope.y(new Throwable(String.valueOf(errorCode)));
    }
}
