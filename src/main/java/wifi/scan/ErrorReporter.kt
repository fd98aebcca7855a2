/*
 * Forwards a flow error to the global error reporter.
 */
package wifi.scan

import kotlinx.coroutines.flow.FlowCollector

class ErrorReporter {
    suspend operator fun invoke(collector: FlowCollector<*>, error: Throwable) {
        GlobalErrorHandler.report(error)
    }
}
