/*
 * Coroutine body that turns one cell sample into a stored RetryPolicy, but only when the sample is
 * still recent and the location source reports CellUpdateSource as expired. It asks the source's
 * runner, cast to NetworkProbe, for the connection state to choose a priority. It asks the same
 * runner for Wi-Fi and cellular status to choose an accuracy level, then hands the record to the
 * owner's store. If either check fails, nothing is stored.
 */
package app.lanremex

import android.net.ConnectivityManager
import app.accuracy.LocationSource
import app.ads.BalancedPowerPriority
import app.ads.CoarseAccuracyLevel
import app.ads.FineAccuracyLevel
import app.ads.HighAccuracyPriority
import app.ads.NoAccuracyLevel
import app.ads.NoPowerPriority
import app.ads.PassiveAccuracyLevel
import app.ads.RetryPolicy
import app.core.CellUpdateSource
import app.core.GeoPoint
import app.network.CellEventKind
import app.network.NetworkEventKind
import app.network.SignalEventKind
import kotlinx.coroutines.CoroutineScope

class CellUpdateJob(
    private val owner: LocationRepository,
    private val sample: GeoPoint
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val now = System.currentTimeMillis()
        // Age is measured in wall-clock ms: with maxSampleAge 60000, a sample taken 30000 ms ago
        // passes and one taken 90000 ms ago does not.
        if (
            now - sample.time < owner.settings.maxSampleAge &&
            (owner.locationSource as LocationSource).isExpired(CellUpdateSource.instance)
        ) {
            val runner = (owner.locationSource as LocationSource).runner as NetworkProbe
            val priority = when (runner.connectionState()) {
                NetworkEventKind -> BalancedPowerPriority.instance
                CellEventKind -> HighAccuracyPriority.instance
                SignalEventKind -> NoPowerPriority.instance
            }
            // When isWifiAvailable is true, the active network info decides and a null info counts
            // as false; otherwise the connected-type query decides. The cellular check below
            // follows the same split.
            val hasWifi = if (runner.isWifiAvailable()) {
                runner.activeNetworkInfo()?.wifi == true
            } else {
                runner.hasConnectedType(
                    ConnectivityManager.TYPE_WIFI
                )
            }
            val hasCellular = if (runner.isWifiAvailable()) {
                runner.activeNetworkInfo()?.cellular == true
            } else {
                runner.hasConnectedType(
                    ConnectivityManager.TYPE_MOBILE
                )
            }
            val accuracy = when {
                hasWifi && hasCellular -> CoarseAccuracyLevel.instance
                hasWifi -> NoAccuracyLevel.instance
                hasCellular -> FineAccuracyLevel.instance
                else -> PassiveAccuracyLevel.instance
            }
            // The timestamp is read again at store time rather than reusing now, and the sample's
            // own time is not stored.
            owner.store(
                RetryPolicy(
                    latitude = sample.latitude,
                    longitude = sample.longitude,
                    priority = priority.level,
                    accuracy = accuracy.level,
                    interval = CellUpdateSource.instance,
                    timestamp = System.currentTimeMillis()
                )
            )
        }
    }
}
