/*
 * Each call builds a new one-thread pool whose exception predicate defers to the provider cache's
 * shouldSuppressException, along with the shared handler instances.
 */
package app.ads

import wifi.scan.ErrorIgnorer
import wifi.scan.ThreadFactoryUtils
import wifi.scan.UncaughtHandlerGetter

class RetryHandlerLambda(private val repository: AdIdProvider) : () -> @JvmWildcard Any? {
    override fun invoke(): Any? {
        return ThreadFactoryUtils.newFixedThreadPool(
            1,
            SuppressExceptionRef(repository.cache),
            UncaughtHandlerGetter.instance,
            ErrorIgnorer.instance,
        )
    }
}
