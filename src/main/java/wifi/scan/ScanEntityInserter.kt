/*
 * Inserts one scan entity through the repository's store and returns its Long result.
 */
package wifi.scan

import model.ScanResultEntity

class ScanEntityInserter(private val repository: BleScanner) {
    suspend operator fun invoke(value: ScanResultEntity): Long = repository.config.dao.store.insert(entity = value)
}
