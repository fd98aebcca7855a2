/*
 * Forwards each scan result entity to the scanner config's scan listener.
 */
package wifi.scan

import app.entity.ScanResultEntity

class ResultConsumer(private val scanner: BleScanner) : (ScanResultEntity) -> Unit {
    override fun invoke(entity: ScanResultEntity) {
        scanner.config.listeners.scanListener.onScanResult(entity)
    }
}
