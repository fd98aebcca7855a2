/*
 * Reports a flow error globally unless it is a SecurityException, which is dropped.
 */
package app.location2

public class LogWidgetError(private val error: Throwable) {

    suspend fun run() {
        if ((error !is SecurityException)) {
            wifi.scan.GlobalErrorHandler.report(error)
        }
    }
}
