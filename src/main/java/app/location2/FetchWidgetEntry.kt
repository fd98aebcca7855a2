/*
 * Defers one provider.requestUpdates call for a stored kind and TrackPoint until run is invoked.
 */
package app.location2

import app.core.TrackPoint

public class FetchWidgetEntry(
    private val owner: LocationProviderImpl,
    private val kind: Int,
    private val entry: TrackPoint,
) {

    suspend fun run(): Any? {
        return owner.requestUpdates(kind = kind, entry = entry)
    }
}
