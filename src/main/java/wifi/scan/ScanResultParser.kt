/*
 * Turns Bluetooth discovery intents, Wi-Fi scan results and BLE scan results into ScanResultEntity
 * rows whose id is 0. Each builder passes eleven positional constructor arguments, so reordering
 * the ScanResultEntity constructor would shift values into the wrong fields. Several reads are
 * wrapped in runCatching, so a failing read leaves that one field null and the entity is still
 * built.
 */
package wifi.scan

import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanResult as BleScanResult
import android.content.Intent
import android.net.wifi.ScanResult
import app.keys.ScanRecordHandler
import bluetooth.ScanResults
import model.ScanResultEntity
import util.ScanRecordUtils
import util.ScanTimestamps

object ScanResultParser {
    /**
     * Type 2 or 3 maps to "hill"; any other value maps to "hillock".
     */
    fun classifyDevice(device: BluetoothDevice): String {
        return if (BluetoothDeviceUtils.getDeviceType(device) == 2 || BluetoothDeviceUtils.getDeviceType(device) == 3) "hill" else "hillock"
    }

    /**
     * Returns null when the intent carries no device. Otherwise the name extra takes precedence
     * over the device's own name. An RSSI that is absent, equal to 32767 or throws on read is
     * stored as null.
     */
    fun parseIntent(intent: Intent, endTime: Long, duration: Long, flag: Boolean, timestamp: Long?, startTime: Long): ScanResultEntity? {
        val device = BluetoothDeviceUtils.getDeviceFromIntent(intent) ?: return null
        val rssi =
            runCatching {
                if (intent.hasExtra("android.bluetooth.device.extra.RSSI")) {
                    // 32767 is the "no value" default and is treated as missing.
                    intent.getShortExtra("android.bluetooth.device.extra.RSSI", 32767).takeIf { it != 32767.toShort() }
                } else {
                    null
                }
            }.getOrNull()
        val name = if (intent.hasExtra("android.bluetooth.device.extra.NAME")) intent.getStringExtra("android.bluetooth.device.extra.NAME") else null
        val address = BluetoothDeviceUtils.getDeviceAddress(device)
        val label = name ?: BluetoothDeviceUtils.getDeviceName(device)
        val type = classifyDevice(device = device)
        return ScanResultEntity(
            0L,
            startTime,
            address,
            label,
            rssi?.toInt(),
            type,
            timestamp,
            endTime,
            duration,
            flag,
            null,
        )
    }

    /**
     * BSSID is dropped when skipAddress is set, and a BSSID or SSID read that throws gives null.
     * The result's own timestamp is used when ScanTimestamps yields one, otherwise endTime.
     */
    fun fromScanResult(result: ScanResult, endTime: Long, scanDurationMillis: Long, scanId: Long?, fromCache: Boolean, startTime: Long, skipAddress: Boolean): ScanResultEntity =
        ScanResultEntity(
            0L,
            startTime,
            if (skipAddress) null else runCatching { result.BSSID }.getOrNull(),
            runCatching { result.SSID }.getOrNull(),
            result.level,
            "home_screen_widget",
            scanId,
            ScanTimestamps.fromResult(result = result) ?: endTime,
            scanDurationMillis,
            fromCache,
            null,
        )

    /**
     * Returns null when there is no device. The label falls back to the scan record's local name.
     * The handler's output, cast to a nullable String, fills the last field.
     */
    suspend fun parseBleResult(result: BleScanResult, endTime: Long, duration: Long, timestamp: Long?, flag: Boolean, type: String, handler: ScanRecordHandler, startTime: Long): ScanResultEntity? {
        val device = ScanResults.device(result) ?: return null
        val scanRecord = ScanResults.scanRecord(result)
        val label = BluetoothDeviceUtils.getDeviceName(device) ?: scanRecord?.let { record ->
            ScanRecordUtils.localName(scanRecord = record)
        }
        val address = BluetoothDeviceUtils.getDeviceAddress(device)
        val rssi = ScanResults.rssi(result)
        val intervalACCallback = ScanResults.timestampMillis(result) ?: endTime
        val serviceCallback = handler.invoke(scanRecord) as String?
        return ScanResultEntity(
            0L,
            startTime,
            address,
            label,
            rssi,
            type,
            timestamp,
            intervalACCallback,
            duration,
            flag,
            serviceCallback,
        )
    }
}
