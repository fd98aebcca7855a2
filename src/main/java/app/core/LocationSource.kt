/*
 * Gets device locations from a LocationProviderClient and from the platform LocationManager behind
 * a LocationManagerHolder, and keeps the newest fix in lastLocation. getFreshLocation tries
 * stored, last-known and client locations that are unmocked and within an age limit. getLocation
 * requests a new fix, through the LocationManager when the client is a FallbackLocationClient and
 * through the client otherwise. Fetched locations pass through updateLastLocation, so lastLocation
 * only moves forward in time.
 */
package app.core

import android.annotation.SuppressLint
import android.location.Criteria
import android.location.Location
import android.os.Build
import android.os.CancellationSignal
import app.conversion.OptionalValues
import app.geo.isMocked
import app.location.LocationProviderClient
import app.outcome.ValueHolder
import com.google.android.gms.tasks.CancellationTokenSource
import coroutines.DispatcherHolder
import coroutines.FlushTaskCoroutine
import coroutines.TaskAwaiter
import kotlinx.coroutines.CompletableDeferred
import tc.z2_2
import wc.h_2
import wifi.scan.RetryableApiErrors
import java.util.concurrent.ExecutorService
import java.util.function.Consumer

class LocationSource(
    val client: LocationProviderClient,
    platformHolder: LocationManagerHolder,
) : LocationSource2 {
    /**
     * Kept as the wider PlatformHolder type; the methods here cast it back to
     * LocationManagerHolder to reach the LocationManager.
     */
    val platformHolder: PlatformHolder = platformHolder
    /**
     * Routes getLocation to requestSingleUpdate and makes flushLocations return at once without
     * flushing.
     */
    private val usesFusedProvider: Boolean = client is FallbackLocationClient
    val cache: RetryableApiErrors = RetryableApiErrors()
    @Volatile var lastLocation: Location? = null

    private val extraProvider: String by lazy(ExtraProviderLambda)
    private val lazyFallbacks by lazy(FallbacksLambda(this))
    private val executor: ExecutorService by lazy(ExecutorLambda)

    // Maps a location priority code to a Criteria power requirement.
    private fun criteriaFor(priority: Int): Criteria {
        val criteria = Criteria()
        // For example, 104 gives POWER_LOW and 105 NO_REQUIREMENT; any other code, such as 999,
        // leaves the default power requirement.
        val powerRequirement = when (priority) {
            104 -> Criteria.POWER_LOW
            100 -> Criteria.POWER_HIGH
            102 -> Criteria.POWER_MEDIUM
            105 -> Criteria.NO_REQUIREMENT
            else -> null
        }
        powerRequirement?.let { criteria.setPowerRequirement(it) }
        return criteria
    }

    private fun completeEmpty(result: CompletableDeferred<Location?>) {
        result.complete(null)
    }

    private fun completeWith(
        result: CompletableDeferred<Location?>,
        value: Location?,
    ) {
        result.complete(value)
    }

    private suspend fun getCurrentLocation(priority: Int, timeoutMillis: Long?): Location? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            try {
                val cancellationSource = CancellationTokenSource()
                val task = client.getCurrentLocation(priority, cancellationSource.token)
                TaskAwaiter.awaitCancellable(task, cancellationSource)
            } catch (_: SecurityException) {
                null
            }
        } else {
            // Older releases build a TrackPoint with the priority and timeout, read the outcome as
            // a list and return its newest entry, or null.
            @Suppress("UNCHECKED_CAST")
            val updates = h_2.o(
                h_2.b(
                    TrackRequestCoroutine(
                        this,
                        TrackPoint(0L, 0f, priority, 0L, 0L, 1, timeoutMillis),
                        null,
                    ),
                ),
            ) as List<Location>?
            updates?.maxByOrNull { it.time }
        }
    }

    suspend fun getRecentLocations(timeoutMillis: Long): List<Location> {
        // A null client result becomes an empty list. The client's location comes first in the
        // merge, and duplicates are kept.
        val platformLocation = TaskAwaiter
            .awaitWithTimeout(client.getLastLocation(), timeoutMillis, DispatcherHolder.instance)
            ?.let { listOf(it) }
            .orEmpty()
        val passiveLocations = getLastKnownLocations()
        val merged = listOf(platformLocation, passiveLocations).flatten()
        updateLastLocation(merged)
        return merged
    }

    private fun getLastKnownLocations(): List<Location> {
        val result = runCatching {
                // Any exception, including a failed cast, gives an empty list, while a failure for
                // one provider only drops that provider. The set keeps each provider name once.
                val locationManager = (platformHolder as LocationManagerHolder).locationManager
                val providers = locationManager?.getAllProviders() ?: emptyList()
                (providers.toSet() + extraProvider).mapNotNull { provider ->
                    runCatching {
                        (platformHolder as LocationManagerHolder).locationManager?.getLastKnownLocation(provider)
                    }.getOrNull()
                }
            }
            .getOrDefault(emptyList())
        return result
    }

    suspend fun getLocation(priority: Int, timeoutMillis: Long?): Location? {
        val location = if (usesFusedProvider) {
            requestSingleUpdate(priority)
        } else {
            getCurrentLocation(priority, timeoutMillis)
        }
        val updates = listOfNotNull(location)
        updateLastLocation(updates)
        return updates.maxByOrNull { it.time }
    }

    @SuppressLint("MissingPermission")
    private suspend fun requestSingleUpdate(priority: Int): Location? {
        val locationManager = (platformHolder as LocationManagerHolder).locationManager
        val criteria = criteriaFor(priority)
        val provider = locationManager?.getBestProvider(criteria, true) ?: return null
        val result = CompletableDeferred<Location?>()
        val cancellationSignal = CancellationSignal()
        // The deferred is completed by the provider callback or, on cancellation, with null; it
        // completes only once, so the first completion wins.
        cancellationSignal.setOnCancelListener { completeEmpty(result) }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            (platformHolder as LocationManagerHolder).getCurrentLocation(
                provider,
                cancellationSignal,
                executor,
                Consumer { value -> completeWith(result, value) },
            )
        } else {
            val updates = h_2.o(
                h_2.b(
                    SingleUpdateCoroutine(
                        this,
                        provider,
                        0L,
                        0f,
                        null,
                    ),
                ),
            ) as Location?
            result.complete(updates)
        }
        // Cancelling in finally also runs when the await is cancelled; after a delivered value,
        // the listener's null completion is ignored.
        val resultValue = try {
            result.await()
        } finally {
            cancellationSignal.cancel()
        }
        val updates = listOfNotNull(resultValue)
        updateLastLocation(updates)
        return updates.maxByOrNull { it.time }
    }

    suspend fun flushLocations(timeoutMillis: Long): Any {
        val result: Result<Unit> = runCatching {
            // Because runCatching is inline, this returns from flushLocations itself, so
            // ValueHolder(Unit) skips OptionalValues.fromResult.
            if (usesFusedProvider) {
                return ValueHolder(Unit)
            }
            val task = client.flushLocations()
            z2_2.c(timeoutMillis, FlushTaskCoroutine(task, null))
        }
        return OptionalValues.fromResult(result)
    }

    private fun updateLastLocation(updates: List<Location>) {
        // An empty list changes nothing. A strictly newer time is required: if the previous time
        // is 1000, then 1000 keeps it and 1500 replaces it.
        val latest = updates.maxByOrNull { it.time } ?: return
        val previous = lastLocation
        if (previous == null || latest.time > previous.time) {
            lastLocation = latest
        }
    }

    suspend fun getFreshLocation(maxAgeMillis: Long): Location? {
        // Each source must be unmocked and younger than maxAgeMillis. With a limit of 30000 at now
        // 100000, time 75000 passes, but 70000 (age 30000) fails.
        val cached = lastLocation
            ?.takeIf { !it.isMocked() }
            ?.takeIf { System.currentTimeMillis() - it.time < maxAgeMillis }
        cached?.let { return it }

        // Only the newest last-known location is checked; if it is rejected, older ones are
        // skipped and the client is asked instead.
        getLastKnownLocations()
            .maxByOrNull { it.time }
            ?.takeIf { !it.isMocked() }
            ?.takeIf { System.currentTimeMillis() - it.time < maxAgeMillis }
            ?.let { location ->
                updateLastLocation(listOfNotNull(location))
                return location
            }

        val recent = TaskAwaiter
            .awaitWithTimeout(client.getLastLocation(), maxAgeMillis, DispatcherHolder.instance)
            ?.takeIf { !it.isMocked() }
            ?.takeIf { System.currentTimeMillis() - it.time < maxAgeMillis }
        updateLastLocation(listOfNotNull(recent))
        return recent
    }
}
