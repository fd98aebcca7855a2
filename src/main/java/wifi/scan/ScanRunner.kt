/*
 * Feeds scan batches into a flow collector for at most timeoutMillis, bridging the scanner and
 * collector through a buffered channel via ScanJobLambda.
 */
package wifi.scan

import app.entity.ScanResultEntity
import app.keys.CourierDaoImpl
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withTimeoutOrNull

class ScanRunner(
    private val timeoutMillis: Long,
    private val source: WifiScanner,
    private val target: CourierDaoImpl,
    private val startMillis: Long,
) : suspend (FlowCollector<List<ScanResultEntity>>) -> Unit {
    override suspend fun invoke(flow: FlowCollector<List<ScanResultEntity>>) {
        val collector = Channel<List<ScanResultEntity>>(Channel.BUFFERED)
        val block = ScanJobLambda(flow, collector, source, target, startMillis)
        // On timeout withTimeoutOrNull cancels the producer and returns null, so the flow ends
        // normally instead of throwing.
        withTimeoutOrNull(timeoutMillis, block)
    }
}
