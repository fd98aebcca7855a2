/*
 * Hands a flow error to the global handler's uncaught-error path.
 */
package wifi.scan

import kotlinx.coroutines.flow.FlowCollector

class ErrorLogHandler {
    suspend operator fun invoke(collector: FlowCollector<*>, error: Throwable) {
        GlobalErrorHandler.handleUncaught(error)
    }
}
