/*
 * Checks a condition every intervalMillis while its scope is active; the first time the condition
 * holds, it launches a FlushLambda on the secondary scope with the owner's cached recorder and
 * stops.
 */
package app.accuracy

import app.concurrency.SchedulerHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import optional.unwrap

internal class PollingLoop(
    private val condition: () -> Boolean,
    private val owner: AppFactory,
    private val intervalMillis: Long
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            if (condition()) {
                // A recorder that is not cached yet arrives as null, so the flush skips recording
                // the timestamp.
                val recorder = owner.recording.cachedValue?.unwrap()
                SchedulerHolder.secondaryScope.launchOrDefault(block = FlushLambda(recorder))
                return
            }
            // The condition is checked before the first delay, so a condition that already holds
            // flushes at once.
            delay(intervalMillis)
        }
    }
}
