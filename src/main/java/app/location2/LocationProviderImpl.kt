/*
 * Tracks location for a set of request codes, each mapped to its parameters in a lazily built map.
 * When autoTrack is set, construction queues a startup callback and launches jobs on the primary
 * scheduler scope. refresh registers every map entry with the tracker through that code's pending
 * intent, observe builds a live flow for one parameter set, and getAll reads recent fixes from the
 * repository store.
 */
package app.location2

import android.content.Context
import app.altitude.dao.AltitudeClient
import app.concurrency.SchedulerHolder
import app.core.ForwardingFlow
import app.core.FusedUpdatesCoroutine
import app.core.LocationManagerHolder
import app.core.LocationSource
import app.core.SendLocationsCoroutine
import app.core.TrackPoint
import app.core.TrackRequestCoroutine
import app.history.TimedLocation
import app.location3.LocationTracker
import app.location3.ProbeFlowImpl
import app.probe.ScopedDelegate
import app.results.toOutcome
import app.settings.Address
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

/** Location provider built on [LocationTracker]; keeps one pending-intent request per request code. */
internal class LocationProviderImpl(
    val context: Context,
    val settings: Address,
    val repository: ScopedDelegate,
    val client: AltitudeClient,
    autoTrack: Boolean,
) : ProviderStateRunner {

    val engine: LocationTracker = LocationTracker(context, settings, autoTrack, MapSuggestions(this))
    /**
     * Built on the first read of value; refresh and CancelAllLambda both read it.
     */
    val sourceMap: Lazy<Map<Int, TrackPoint>> = lazy(BuildWidgetSettings(this))

    init {
        val scope = SchedulerHolder.primaryScope
        if (autoTrack) {
            scope.enqueueCallback(StartupCallback(this, null))
            scope.launchOrDefault(block = LaunchWidgetJobs(this))
        }
    }

    override fun clear() {}

    override suspend fun load() {
        engine.fetchLocation(5307L)
    }

    override fun getAll(): List<TimedLocation> =
        repository.store.recent(74)

    override fun observe(params: TrackPoint): Flow<*> =
        try {
            val source = engine.source
            val trackFlow = when {
                source.usesFusedProvider -> run {
                    // Platform LocationManager: pick the best enabled provider for the request's criteria.
                    val fallback = (source.platformHolder as LocationManagerHolder).locationManager
                    val criteria = LocationSource.criteriaFor(params.status)
                    // A null manager or no matching provider leaves providerName null, and this
                    // branch then yields an empty flow.
                    val providerName = fallback?.getBestProvider(criteria, true)
                    val fused = if (providerName != null)
                        flow(TrackRequestCoroutine(source, providerName, params.intervalMillis, params.minDistance, null))
                    else
                        emptyFlow()
                    ForwardingFlow(fused)
                }
                else -> flow(FusedUpdatesCoroutine(source, params, null))
            }
            // Each fix passes through SendLocationsCoroutine before it reaches the collector.
            ProbeFlowImpl(trackFlow.onEach(SendLocationsCoroutine(source, null)))
        } catch (e: SecurityException) {
            emptyFlow<Any?>()
        }

    override suspend fun refresh() {
        coroutineScope {
            // Each entry is requested in its own async, and coroutineScope returns only after all
            // of them finish.
            sourceMap.value.toMap().map { (requestCode, params) ->
                async {
                    requestUpdates(requestCode, params)
                }
            }.awaitAll()
        }
    }

    /** Requests updates for [params] delivered through the pending intent of [requestCode]. */
    suspend fun requestUpdates(requestCode: Int, params: TrackPoint) =
        runCatching {
            // runCatching turns any thrown exception into a failure Outcome, so one bad request
            // code does not cancel its siblings in refresh.
            engine.requestUpdates(
                params,
                LocationPendingIntents.create(context, requestCode),
                settings.updateIntervalMillis,
            )
        }.toOutcome()
}
