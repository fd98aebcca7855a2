/*
 * Produces a probe-scan result for a connection wait. It first finds a recent, accurate location
 * fix, either from stored history or by waiting for one, and then builds a ProbeRequest around it.
 * The search and the scan share one time budget. Running out of time yields a TimeoutException
 * failure, and finding no fix yields an IllegalArgumentException failure.
 */
package app.location2

import android.content.Context
import app.forecast.BindingAwaiter
import app.history.TimedLocation
import app.outcome.Failure
import app.outcome.Outcome
import app.provider.FusedProvider
import app.provider.ProviderKind
import app.text.CommaListParser
import kotlinx.coroutines.withTimeoutOrNull
import lib.probe.ProbeConfig
import lib.probe.ProbeRequest
import wifi.scan.BleScanner
import wifi.scan.ScanSettings2
import java.util.concurrent.TimeoutException

/** Picks the newest usable stored fix (or waits for one) and starts a probe scan from it. */
internal class LocationScanner(
    context: Context,
    val provider: ProviderStateRunner,
    val settings: ScanSettings2,
    config: ProbeConfig,
) : BindingAwaiter {
    val fixesLazy: Lazy<List<ProviderKind>> = lazy(BuildWidgetKinds(this))
    val engine = BleScanner(context, settings, config)

    override suspend fun awaitConnected(networkAvailable: Boolean): Outcome {
        // Example: a retryDelay of 2000 gives a budget of 7158 ms, truncated toward zero by
        // toLong.
        val budget = (settings.retryDelay * 3.579).toLong()
        return withTimeoutOrNull(budget) {
            val now = System.currentTimeMillis()
            val maxAgeMillis = settings.scanIntervalMillis
            provider.clear()
            // Newest stored fix with accuracy in [0, 116) that is younger than maxAgeMillis.
            val freshest: TimedLocation? = provider.getAll().filter {
                // A null or negative accuracy, or one of 116 and above, is rejected. The age check
                // uses the absolute difference, so future timestamps also pass if they are within
                // maxAgeMillis.
                it.accuracy != null && it.accuracy!! >= 0f && it.accuracy!! < 116f &&
                    Math.abs(now - it.timestamp) < maxAgeMillis
            }.maxByOrNull { it.timestamp }
                ?: withTimeoutOrNull(
                    this@LocationScanner.settings.lastSeen,
                    FindNearestTimestamp(this@LocationScanner, System.currentTimeMillis(), null)
                ) as TimedLocation?
            val fallback: TimedLocation = freshest
                ?: return@withTimeoutOrNull Failure(IllegalArgumentException())
            // With a network available, only the FusedProvider kind is kept; otherwise every kind
            // from fixesLazy is tried.
            val strategies = if (networkAvailable) fixesLazy.value.filter { it == FusedProvider } else fixesLazy
                    .value
            val probeRequest = ProbeRequest(
                providers = strategies,
                timeoutMillis = this@LocationScanner.settings.retryDelay,
                maxCacheAge = this@LocationScanner.settings.maxAge,
                fallbackTimestamp = fallback.timestamp,
                scanTypes = CommaListParser.splitCommaList(this@LocationScanner.settings),
                targetWifi = networkAvailable,
            )

            // The Outcome from scan becomes the method's result unless the outer budget expires
            // first.
            engine.scan(probeRequest)
        } ?: Failure(TimeoutException())
    }
}
