/*
 * Forwards only throwables the classifier deems unrecoverable to
 * GlobalErrorHandler.handleUncaught; recoverable ones are silently dropped.
 */
package wifi.scan

import sqlite.recovery.ErrorClassifier

class ErrorHandler(private val classifier: ErrorClassifier) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        if (!classifier.isRecoverable(e)) {
            GlobalErrorHandler.handleUncaught(e)
        }
    }
}
