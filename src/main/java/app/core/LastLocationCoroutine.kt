/*
 * Gets a location by first asking the LocationSource for an unmocked fix younger than
 * timeoutMillis, then requesting a new one at priorityLevel.
 */
package app.core

import android.location.Location
import kotlinx.coroutines.CoroutineScope

class LastLocationCoroutine(
    private val locationSource: LocationSource,
    private val timeoutMillis: Long,
    private val priorityLevel: Int,
) : suspend (CoroutineScope) -> Location? {
    override suspend fun invoke(scope: CoroutineScope): Location? {
        return try {
            // timeoutMillis serves as both the age limit here and the request timeout below; a
            // SecurityException from either call yields null.
            val cachedLocation = locationSource.getFreshLocation(timeoutMillis)
            if (cachedLocation != null) {
                cachedLocation
            } else {
                locationSource.getLocation(priorityLevel, timeoutMillis)
            }
        } catch (security: SecurityException) {
            null
        }
    }
}
