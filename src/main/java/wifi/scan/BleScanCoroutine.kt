/*
 * Runs a BLE scan as a channel producer. A callback built around the collector receives the
 * results, and the scan starts with settings chosen from the scanner state. The coroutine then
 * stays suspended until the channel closes, and at that point it stops the scan with the same
 * callback.
 */
package wifi.scan

import android.bluetooth.le.ScanSettings
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.sync.Mutex
import model.ScanResultEntity

class BleScanCoroutine(
    private val scanner: wifi.scan.WifiScanner,
    private val settings: app.keys.CourierDaoImpl,
    private val durationMillis: Long
) {
    suspend operator fun invoke(collector: ProducerScope<List<ScanResultEntity>>) {
        val callback = BleScanCallback(collector, scanner, Mutex(), settings, durationMillis)
        val bluetoothLeScanner = BluetoothDeviceUtils.deviceNameEnabled.value?.bluetoothLeScanner
        val scanSettings = with(ScanSettings.Builder()) {
            // Low-power mode is set only when the scanner settings report expired; otherwise the
            // builder's default scan mode applies.
            if (scanner.settings.expired) {
                setScanMode(ScanSettings.SCAN_MODE_LOW_POWER)
            }
            build()
        }
        // If starting throws, the channel is closed with that error, which lets awaitClose return
        // and run the stop action. A null adapter or scanner starts nothing, and the coroutine
        // just waits for close.
        runCatching {
            bluetoothLeScanner?.startScan(
                null,
                scanSettings,
                callback
            )
        }.onFailure {
            collector.close(it)
        }
        collector.awaitClose {
            BleStopScanAction(
                scanner = bluetoothLeScanner,
                callback = callback
            )()
        }
    }
}
