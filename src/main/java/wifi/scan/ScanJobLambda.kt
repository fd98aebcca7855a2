/*
 * Launches the scanner as a child coroutine that feeds the channel, then forwards batches from the
 * channel into the flow collector on the calling coroutine.
 */
package wifi.scan

import app.entity.ScanResultEntity
import app.keys.CourierDaoImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch

class ScanJobLambda(
    private val flow: FlowCollector<List<ScanResultEntity>>,
    private val collector: Channel<List<ScanResultEntity>>,
    private val source: WifiScanner,
    private val target: CourierDaoImpl,
    private val startMillis: Long,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch(block = ScanCollectLambda(source, target, startMillis, collector))
        // Suspends until the channel closes or the scope is cancelled; emitting here keeps every
        // emission on the flow's own coroutine rather than the producer's.
        flow.emitAll(collector)
    }
}
