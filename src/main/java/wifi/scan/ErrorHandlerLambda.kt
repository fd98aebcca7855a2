/*
 * Routes an error by a predicate: causes it accepts go to GlobalErrorHandler.report, and all
 * others go to handleUncaught.
 */
package wifi.scan

import wc.g_2

internal class ErrorHandlerLambda(
    private val predicate: (Throwable?) -> Boolean
) {

    suspend fun g_2<*>.handleError(cause: Throwable?) {
        if (predicate(cause)) {
            GlobalErrorHandler.report(cause)
        } else {
            GlobalErrorHandler.handleUncaught(cause)
        }
    }
}
