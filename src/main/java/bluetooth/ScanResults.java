/*
 * Static accessors that read a BLE ScanResult. The main one converts the scan's nanosecond
 * timestamp into milliseconds and shifts it by a shared, lazily computed clock offset.
 */
package bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;

import java.util.concurrent.TimeUnit;

import support.ClockOffset;

import kotlin.Lazy;

public abstract class ScanResults {
    public static final Long timestampMillis(final ScanResult receiver) {
        Number nanos = receiver.getTimestampNanos();
        Long millis;
        if (nanos != null) {
            long nanosValue = nanos.longValue();
            Lazy offset = ClockOffset.offsetMillis;
            TimeUnit unit = TimeUnit.NANOSECONDS;
            // The offset is read from the Lazy on each call. Because toMillis truncates,
            // 2,500,999,999 ns with an offset of 1,000 gives 2,500 + 1,000 = 3,500 ms.
            long offsetValue = ((Number) ClockOffset.offsetMillis.getValue()).longValue();
            millis = unit.toMillis(nanosValue) + offsetValue;
        } else {
            millis = null;
        }

        return millis;
    }

    /**
     * The remaining accessors return the platform getters' values unchanged, with the int RSSI
     * boxed.
     */
    public static final Integer rssi(final ScanResult receiver) {
        return receiver.getRssi();
    }

    public static final BluetoothDevice device(final ScanResult receiver) {
        return receiver.getDevice();
    }

    public static final ScanRecord scanRecord(final ScanResult receiver) {
        return receiver.getScanRecord();
    }
}
