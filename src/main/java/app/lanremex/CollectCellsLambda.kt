/*
 * Runs one cell-collection pass: FlowCollectLambda builds the flow, ErrorReporter handles its
 * failures, and FlowEmitterAdapter receives each item.
 */
package app.lanremex

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import wifi.scan.ErrorReporter

class CollectCellsLambda(
    private val owner: LocationRepository
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit {
        // Because catch comes before collect, it handles only exceptions from the builder block
        // upstream, not those thrown inside FlowEmitterAdapter.
        flow(FlowCollectLambda(owner)).catch(ErrorReporter()).collect(FlowEmitterAdapter(owner))
        return
    }
}
