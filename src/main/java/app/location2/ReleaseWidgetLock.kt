/*
 * Releases the scheduler and passes the outcome, including any thrown exception, to handleResult
 * as a Result.
 */
package app.location2

import t9.handleResult

public class ReleaseWidgetLock(private val owner: AltitudeManager) : () -> Unit {

    override operator fun invoke() {
        handleResult(kotlin.runCatching { owner.alarmScheduler.release() })
    }
}
