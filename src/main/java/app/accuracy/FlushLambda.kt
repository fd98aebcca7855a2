/*
 * Suspend callback that records the current time on a recorder, if one is given, and then resets
 * the primary scheduler scope: it runs pending work, cancels the old scope and installs a new one.
 */
package app.accuracy

import app.concurrency.IgnoreResult
import app.concurrency.SchedulerHolder
import app.forecast.Recorder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.job
import timing.TimeSink

internal class FlushLambda(
    private val recorder: Recorder?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // runCatching also swallows the ClassCastException thrown when the recorder is not a
        // TimeSink, so the scope reset below still happens.
        recorder?.runCatching { (this as TimeSink).recordTimestamp(System.currentTimeMillis()) }
        SchedulerHolder.primaryScope.apply {
            // Locking the primary scope keeps running pending work, cancelling and replacing the
            // scope one atomic step for other code that synchronizes on the same object.
            synchronized(this) {
                runPending()
                this.scope.cancel()
                IgnoreResult(this.scope.coroutineContext.job)
                this.scope = createScope()
            }
        }
    }
}
