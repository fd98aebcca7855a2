/*
 * Flow step that adds each batch's valid-item count to the shared counter and each item's value to
 * the shared set.
 */
package wifi.scan

import app.altitude.dao2.ScanValidatorSource
import app.entity.ScanResultEntity
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicInteger

class CountAndCollect(
    private val validator: ScanValidatorSource,
    private val counter: AtomicInteger,
    private val results: CopyOnWriteArraySet<Any>,
) : suspend (List<ScanResultEntity>) -> Unit {
    override suspend fun invoke(items: List<ScanResultEntity>) {
        val valid = validator.countValid(items)
        counter.addAndGet(valid)
        val mapped = items
            .map { it.value }
        // The set keeps a value only once, so values repeated across batches are not duplicated.
        results += mapped
    }
}
