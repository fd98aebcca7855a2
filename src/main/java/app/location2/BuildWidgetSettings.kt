/*
 * Builds a map from request kind to location request settings, taken from the provider's current
 * settings.
 */
package app.location2

import app.core.LocationRequestMapper
import app.core.TrackPoint

public class BuildWidgetSettings(private val owner: LocationProviderImpl) : () -> Map<Int, Any> {

    override operator fun invoke(): Map<Int, Any> {
        val settings = owner.settings
        // The first two entries are always present, and the low-power one also uses
        // lowPowerIntervalMillis as its minimum interval; the third exists only when
        // walkReminderEnabled is true, because listOfNotNull drops the null.
        return kotlin.collections.listOfNotNull(767388 to TrackPoint(settings.intervalMillis, settings.minDistanceMeters, settings.priority, settings.minIntervalMillis, settings.maxDelayMillis, settings.maxUpdates, settings.durationMillis), 26 to TrackPoint(settings.lowPowerIntervalMillis, settings.lowPowerMinDistanceMeters, 104, settings.lowPowerIntervalMillis, settings.maxDelayMillis, settings.maxUpdates, settings.durationMillis), if (settings.walkReminderEnabled) 845 to LocationRequestMapper.toLocationRequest(settings = settings) else null).toMap()
    }
}
