/*
 * Collects the scanner's flow for target from startMillis and hands each batch to a
 * ResultsDispatcher built on the shared channel.
 */
package wifi.scan

import app.entity.ScanResultEntity
import app.keys.CourierDaoImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

class ScanCollectLambda(
    private val source: WifiScanner,
    private val target: CourierDaoImpl,
    private val startMillis: Long,
    private val collector: Channel<List<ScanResultEntity>>,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = ResultsDispatcher(collector)
        val upstream = source.createScanFlow(target, startMillis).onEach { flow(it) }
        // catch sees only upstream errors and passes them to ErrorHandlerLambda with
        // SecurityExceptionCheck; collect() then drives the flow until it completes or is
        // cancelled.
        val caught = upstream.catch(ErrorHandlerLambda(SecurityExceptionCheck))
        caught.collect()
    }
}
