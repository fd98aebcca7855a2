package app.ads

import wifi.scan.RetryableApiErrors

// Reference to RetryableApiErrors.shouldSuppressException as a (Throwable) -> Boolean function.
class SuppressExceptionRef(private val owner: RetryableApiErrors) : (Throwable) -> Boolean {
    /**
     * Returns the owner's decision unchanged and adds no filtering of its own.
     */
    override fun invoke(throwable: Throwable): Boolean =
        owner.shouldSuppressException(throwable)
}
