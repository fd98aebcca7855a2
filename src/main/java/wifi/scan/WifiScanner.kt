/*
 * Builds the combined stream of scan batches for the capabilities listed in the settings snapshot,
 * and answers one-off requests with a recent batch. Location, Bluetooth and Wi-Fi each add their
 * own source, chosen when the flow is created from the capability set and permission checks; a
 * skipped source is replaced by h_2.k(). Bluetooth batches come from a registered receiver whose
 * intents pass through IntentScanCollector. The starters and ScanResultsProvider are built once
 * per scanner and given this instance.
 */
package wifi.scan

import android.content.Context
import app.accuracy2.AccuracyQueries
import app.altitude.AltitudeSnapshot
import app.capability.BluetoothCapability
import app.capability.LocationCapability
import app.capability.WifiCapability
import app.keys.CourierDaoImpl
import app.scandata.CachedScan
import app.scandata.ScanResultTimestamp
import wc.f_2
import wc.h_2
import kotlin.math.abs

internal class WifiScanner(
    internal val context: Context,
    internal val settings: AltitudeSnapshot,
) {
    internal val clock: () -> Long = { System.currentTimeMillis() }

    internal suspend fun getCachedScan(): ScanBatch? {
        val maxAge = settings.startTime
        val cached = CachedScan.latest
        // settings.startTime serves as the allowed distance from settings.endTime. For example,
        // with endTime 10_000 and startTime 2_000, a cached batch at 8_500 or 11_500 is accepted,
        // but one at 7_500 is rejected.
        if (cached != null && abs(cached.timestampMillis - settings.endTime) <= maxAge) {
            return cached
        }
        val scans = scanAction()
        // A fresh batch is stamped with the newest readable result time. Results without a
        // timestamp are ignored, and no batch is built when none of them has a timestamp or when
        // the list is empty or null.
        val maxTimestamp = scans?.mapNotNull { ScanResultTimestamp.timestamp(it) }?.maxOrNull()
        val result = if (maxTimestamp != null && scans != null && scans.isNotEmpty()) {
            ScanBatch(maxTimestamp, scans)
        } else null
        return result?.takeIf { abs(it.timestampMillis - settings.endTime) <= maxAge }
    }

    private val cache: CourierDaoImpl = CourierDaoImpl(AccuracyQueries())
    private val bluetoothAction = BluetoothDiscoveryStarter(this)
    internal val wifiAction = WifiScanStarter(this)

    internal val scanAction = ScanResultsProvider(this)

    fun createFlow(cache: CourierDaoImpl, maxAge: Long): f_2<List<ScanBatch>> {
        val locationFlow = if (!settings.items.contains(LocationCapability)) {
            h_2.k()
        } else {
            // A SecurityException while building the location source drops only that source; the
            // other two still run.
            try {
                h_2.b(
                    BleScanCoroutine(
                        this,
                        cache,
                        maxAge
                    )
                )
            } catch (e: SecurityException) {
                h_2.k<List<ScanBatch>>()
            }
        }
        val bluetoothFlow = if (!settings.items.contains(BluetoothCapability) || !CompatUtils.hasPermissionCompat(
                context,
                "android.permission.BLUETOOTH"
            )
        ) {
            h_2.k()
        } else {
            val intentScanCollector = IntentScanCollector(
                this,
                cache,
                maxAge
            )

            val errorHandler = ReceiverCallback(this)

            val registration = ReceiverRegistration(
                "android.bluetooth.device.action.FOUND",
                this,
                intentScanCollector::collect,
                bluetoothAction,
                errorHandler
            )
            h_2.b<List<ScanBatch>> { registration(it) }
        }
        val wifiFlow = if (!settings.items.contains(WifiCapability) || !CompatUtils.hasPermissionCompat(
                context,
                "android.permission.ACCESS_WIFI_STATE"
            )
        ) {
            h_2.k()
        } else {
            val wifiScanEmitter = WifiScanEmitter(
                this,
                cache,
                maxAge
            )

            h_2.p(wifiScanEmitter::invoke)
        }
        return h_2.r<List<ScanBatch>>(
            locationFlow,
            bluetoothFlow,
            wifiFlow
        )
    }
}
