/*
 * Unregisters updateListener from locationSource's platform LocationManager; nothing happens when
 * the holder exposes no LocationManager.
 */
package app.core

class RemoveUpdatesAction(
    private val locationSource: LocationSource,
    private val updateListener: LocationUpdateListener,
) : () -> Unit {
    override fun invoke() {
        val platform = locationSource.platformHolder
        (platform as LocationManagerHolder).locationManager?.removeUpdates(updateListener)
    }
}
