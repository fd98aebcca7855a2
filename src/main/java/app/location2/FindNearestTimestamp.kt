/*
 * Takes the first batch of locations observed with zero distance and delay filters, and picks the
 * one whose time is closest to the target timestamp.
 */
package app.location2

import ib.TimedLocation
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import app.core.TrackPoint
import kotlin.math.abs

public class FindNearestTimestamp(
    private val owner: LocationScanner,
    private val timestamp: Long,
) {

    suspend fun run(): TimedLocation? {
        val provider = owner.provider
        val settings = owner.settings
        // A flow error is logged and ends the flow, so the result is null; an empty batch also
        // gives null.
        return provider.observe(request = TrackPoint(settings.intervalMillis, 0.0f, settings.priority, settings.intervalMillis, 0L, settings.maxUpdates, null)).catch { error ->
            LogWidgetError(error).run()
        }.firstOrNull()?.minByOrNull { abs((it.time - timestamp)) }
    }
}
