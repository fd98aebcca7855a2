/*
 * Inserts a whole list of scan entities through the repository's store in one call.
 */
package wifi.scan

import model.ScanResultEntity

class ScanResultsSaver(private val repository: BleScanner) {
    suspend operator fun invoke(value: List<ScanResultEntity>) {
        repository.config.dao.store.insertAll(value)
    }
}
