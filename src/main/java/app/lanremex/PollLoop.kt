/*
 * Repeatedly fetches a fix from the repository with PollRequestSource, emits it to the collector,
 * then waits pollInterval ms; the loop ends once the scope is no longer active.
 */
package app.lanremex

import app.ads.RetryPolicy
import app.core.PollRequestSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

class PollLoop(
    private val owner: LocationRepository,
    private val collector: FlowCollector<RetryPolicy>
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            // A null fix is skipped, but the delay below still runs before the next attempt.
            owner.fetchFix(PollRequestSource.instance, null)?.let { geoPoint ->
                collector.emit(geoPoint)
            }
            delay(owner.settings.pollInterval)
        }
    }
}
