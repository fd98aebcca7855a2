/*
 * Flow error handler that resets the owner's started flag to false and does not rethrow the error.
 */
package app.lanremex

import kotlinx.coroutines.flow.FlowCollector

class ClearFlagOnError(private val owner: NetworkProbe) : suspend (
    FlowCollector<*>,
    Throwable
) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<*>,
        error: Throwable
    ) {
        owner.started.set(false)
    }
}
