/*
 * Asks the repository's location source for updates, with a TrackPoint built from the repository
 * settings.
 */
package app.lanremex

import app.accuracy.LocationSource
import app.core.TrackPoint
import kotlinx.coroutines.CoroutineScope

class SampleEmitLambda(
    private val owner: LocationRepository
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit {
        (owner.locationSource as LocationSource).requestUpdates(TrackPoint(owner.settings.sessionTimeout, owner.settings.scale, owner.settings.maxRetries, owner.settings.sessionTimeout, 0L, null, null))
        return
    }
}
