/*
 * Wraps RepeatingCollector in a fresh coroutineScope, so run suspends until the polling loop ends
 * or is cancelled.
 */
package app.altitude

import kotlinx.coroutines.flow.FlowCollector

public class CollectWithDelay(
    private val block: suspend () -> Any?,
    private val delayMillis: Long,
) {

    suspend fun run(collector: FlowCollector<Any?>) {
        kotlinx.coroutines.coroutineScope {
            RepeatingCollector(block, delayMillis, collector).run(scope = this)
        }
    }
}
