/*
 * Polls a suspend block in a loop, emitting non-null results and pausing between calls until the
 * given scope is cancelled.
 */
package app.altitude

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

public class RepeatingCollector(
    private val block: suspend () -> Any?,
    private val delayMillis: Long,
    private val collector: FlowCollector<Any?>,
) {

    suspend fun run(scope: CoroutineScope) {
        while (scope.isActive) {
            scope.ensureActive()
            val result = block()
            // A null result emits nothing, but the delay below still runs before the next call.
            if (result != null) collector.emit(value = result)
            kotlinx.coroutines.delay(timeMillis = delayMillis)
        }
    }
}
