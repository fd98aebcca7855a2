/*
 * Stops location updates for every request code concurrently, returning the list of results once
 * all calls finish.
 */
package app.location2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/** Stops the updates registered for every request code of [provider]. */
internal class CancelAllLambda(val provider: LocationProviderImpl) : suspend (CoroutineScope) -> List<*> {
    override suspend operator fun invoke(scope: CoroutineScope): List<*> = scope.run {
        // Reading value builds the lazy map on first use, so this call may construct it.
        provider.sourceMap.value.keys.map { requestCode ->
            async {
                provider.engine.stopUpdates(LocationPendingIntents.create(provider.context, requestCode))
            }
        }.awaitAll()
    }
}
