/*
 * Decides how a location request is served: checkSettingsAndStart asks Play Services whether
 * device settings fit the request, and resolveSettings turns the answer into an execution, a
 * resolution dialog, a GPS fallback or a failure. requestUpdates builds either a fused-provider or
 * a platform GPS execution sharing one geoid chain, and returns it unstarted, so the caller must
 * call start() with a recorder. The companion holds sentinel locations and comparators for ranking
 * and matching fixes, reading vertical accuracy from extras before API 26.
 */
package app.location

import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Looper
import androidx.core.location.LocationListenerCompat
import androidx.core.location.LocationManagerCompat
import app.geoid.GeoidModel
import app.geoid.ReactiveChainFactory
import app.reactive.ReactiveChain
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import kotlin.math.sign

class LocationFetcher(private val context: Context) {
    /**
     * Built on first use, which is when the first execution is constructed.
     */
    private val reactiveLazy = lazy { ReactiveChainFactory.create(context.applicationContext) }
    private val reactiveChain by reactiveLazy

    /**
     * Created only when a fused execution first registers or removes updates, so GPS-only use
     * never builds it.
     */
    private val fusedClientLazy = lazy { LocationServices.getFusedLocationProviderClient(context) }
    private val fusedClient by fusedClientLazy

    class FusedExecution(
        request: CommonsLocationRequest,
        looper: Looper,
        private val fetcher: LocationFetcher,
        chain: ReactiveChain<GeoidModel>
    ) : LocationExecution(request, looper, chain) {
        /**
         * The same locationCallback object that was registered must be passed here, or the fused
         * client will not find the request to remove.
         */
        override fun removeUpdates(): Task<Any> = with(fetcher.fusedClient) { removeLocationUpdates(this@FusedExecution.locationCallback) }.onSuccessTask { Tasks.forResult<Any>(Unit) }

        /**
         * The task's result is this execution itself once the fused client accepts the request.
         */
        override fun requestUpdates(looper: Looper): Task<Any> {
            return with(fetcher.fusedClient) {
                requestLocationUpdates(request.toLocationRequest(), this@FusedExecution.locationCallback, looper)
            }.onSuccessTask { Tasks.forResult<Any>(this) }
        }

        /**
         * Initialized with the subclass after the base constructor has run, so registering has to
         * wait for start(). Each batch from the fused client reaches onLocationsReceived as one
         * list.
         */
        private val locationCallback = object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                onLocationsReceived(result.locations)
            }
        }

    }

    private val locationManagerLazy = lazy { context.getSystemService(Context.LOCATION_SERVICE) as LocationManager }
    private val locationManager by locationManagerLazy

    class GpsExecution(
        request: CommonsLocationRequest,
        looper: Looper,
        private val fetcher: LocationFetcher,
        chain: ReactiveChain<GeoidModel>
    ) : LocationExecution(request, looper, chain) {
        /**
         * Removal on the platform manager is synchronous, so an already completed task is
         * returned.
         */
        override fun removeUpdates(): Task<Any> = LocationManagerCompat.removeUpdates(fetcher.locationManager, listener).let { Tasks.forResult(Unit) }

        override fun requestUpdates(looper: Looper): Task<Any> {
            // Any exception thrown while registering becomes a failed task, which start() reports
            // through onError.
            return try {
                LocationManagerCompat
                    .requestLocationUpdates(
                        fetcher.locationManager,
                        LocationManager.GPS_PROVIDER,
                        request.toBuilderRequest(),
                        listener,
                        looper
                    )
                Tasks.forResult(this)
            } catch (e: Exception) {
                Tasks.forException(e)
            }
        }

        private val listener = object : LocationListenerCompat {
            // Each platform fix arrives alone and counts as one update.
            override fun onLocationChanged(location: Location) = onLocationsReceived(mutableListOf(location))
            override fun onProviderDisabled(provider: String) {}
            override fun onProviderEnabled(provider: String) {}
        }
    }

    companion object {
        /**
         * Sentinels compared by identity in isRealLocation, so a different Location object with
         * the same provider name still counts as real.
         */
        val unknownLocation = Location("unknown")
        val pendingLocation = Location("pending")

        fun isRealLocation(location: Location?): Boolean =
            location !== null && location !== pendingLocation && location !== unknownLocation

        /**
         * Returns 1 for any difference and 0 otherwise, never a negative value, so it only tells
         * whether two fixes match and cannot order them; a null against a non-null counts as
         * different.
         */
        val sameFixComparator = Comparator<Location?>{ l1, l2 ->
            if (l1 == null && l2 == null) 0
            else if (l1 == null || l2 == null) 1
            else when {
                l1.latitude != l2.latitude -> 1
                l1.longitude != l2.longitude -> 1
                l1.hasAccuracy() != l2.hasAccuracy() -> 1
                l1.accuracy != l2.accuracy -> 1
                hasVerticalAccuracy(l1) != hasVerticalAccuracy(l2) -> 1
                getVerticalAccuracy(l1) != getVerticalAccuracy(l2) -> 1
                else -> 0
            }
        }

        /**
         * Sorting with it puts the oldest fix first.
         */
        val timeComparator = Comparator<Location> { l1, l2 ->
            (l1.time - l2.time).sign.toInt()
        }

        /**
         * Lower means sorts first: a fix with altitude before one without, then the smaller
         * horizontal accuracy with known before unknown, then, when both have altitude, the
         * smaller vertical accuracy likewise, and finally the newer fix. Example: accuracies 4 m
         * and 9 m otherwise equal give -1 for the 4 m fix.
         */
        val altitudeFirstComparator = object : Comparator<Location> {
            override fun compare(l1: Location, l2: Location): Int {
                val l1HasAltitude = l1.hasAltitude()
                val l2HasAltitude = l2.hasAltitude()
                if (l1HasAltitude && !l2HasAltitude) return -1
                if (!l1HasAltitude && l2HasAltitude) return 1

                if (l1.hasAccuracy() && l2.hasAccuracy()) {
                    val c = Math.signum(l1.accuracy - l2.accuracy).toInt()
                    if (c != 0) return c
                } else if (l1.hasAccuracy()) {
                    return -1
                } else if (l2.hasAccuracy()) {
                    return 1
                }

                if (l1HasAltitude && l2HasAltitude) {
                    when {
                        hasVerticalAccuracy(l1) -> {
                            if (!hasVerticalAccuracy(l2)) return -1

                            val c = Math.signum(getVerticalAccuracy(l1) - getVerticalAccuracy(l2)).toInt()
                            if (c != 0) return c
                        }
                        hasVerticalAccuracy(l2) -> return 1
                    }
                }
                // Example: l1.time 2000 against l2.time 1000 gives (1000 - 2000).sign = -1, so the
                // newer fix sorts first.
                return (l2.time - l1.time).sign
            }
        }

        /**
         * Same tiers as altitudeFirstComparator, but vertical accuracy is compared before
         * horizontal: with both altitudes present, vertical 2 m and horizontal 30 m sorts ahead of
         * vertical 5 m and horizontal 3 m.
         */
        val accuracyFirstComparator = object : Comparator<Location> {
            override fun compare(l1: Location, l2: Location): Int {
                val l1HasAltitude = l1.hasAltitude()
                val l2HasAltitude = l2.hasAltitude()
                if (l1HasAltitude && !l2HasAltitude) return -1
                if (!l1HasAltitude && l2HasAltitude) return 1

                if (l1HasAltitude && l2HasAltitude) {
                    when {
                        hasVerticalAccuracy(l1) -> {
                            if (!hasVerticalAccuracy(l2)) return -1

                            val c = Math.signum(getVerticalAccuracy(l1) - getVerticalAccuracy(l2)).toInt()
                            if (c != 0) return c
                        }
                        hasVerticalAccuracy(l2) -> return 1
                    }
                }

                if (l1.hasAccuracy() && l2.hasAccuracy()) {
                    val c = Math.signum(l1.accuracy - l2.accuracy).toInt()
                    if (c != 0) return c
                } else if (l1.hasAccuracy()) {
                    return -1
                } else if (l2.hasAccuracy()) {
                    return 1
                }

                return (l2.time - l1.time).sign
            }
        }

        /**
         * Returns NaN when the fix has no vertical accuracy; before API 26 the value is the
         * "verticalAccuracy" float in the extras.
         */
        fun getVerticalAccuracy(l: Location): Float {
            if (!hasVerticalAccuracy(l)) return Float.NaN
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                l.verticalAccuracyMeters
            else {
                l.extras?.getFloat("verticalAccuracy")
                    ?: Float.NaN
            }
        }

        /**
         * Before API 26 presence means the "verticalAccuracy" key exists in the extras, and a fix
         * without extras has none.
         */
        fun hasVerticalAccuracy(l: Location) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            l.hasVerticalAccuracy()
        else l.extras?.containsKey("verticalAccuracy") ?: false
    }


    /**
     * A successful check yields an execution at once; a required resolution either shows the
     * settings dialog for a user-initiated request or falls back to GPS, and other status codes
     * fail the task with the exception.
     */
    private fun resolveSettings(request: CommonsLocationRequest, looper: Looper, requestCode: Int, task: Task<LocationSettingsResponse>): Task<LocationExecution> {
        return try {
            // getResult is called only so that a failed check is rethrown as ApiException; the
            // response itself is not used.
            @Suppress("UNUSED_VARIABLE")
            val response = task.getResult(ApiException::class.java)
            requestUpdates(request, looper)
        } catch (exception: ApiException) {
            when (exception.statusCode) {
                LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                    if (request.isUserRequestedLocation) {
                        try {
                            (exception as ResolvableApiException).apply {
                                (context as? Activity)?.takeIf { !it.isFinishing }?.also { activity -> startResolutionForResult(activity, requestCode) }
                            }
                        } catch (e: IntentSender.SendIntentException) {
                            // the resolution could not be started; the request is cancelled below
                        }
                        // The result is canceled whether or not a dialog was shown, for instance
                        // when the context is not an Activity or is finishing; requestCode only
                        // reaches startResolutionForResult, and nothing here starts updates after
                        // the user answers.
                        Tasks.forCanceled()
                    } else startGpsOrFallback(request, looper)
                }
                LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> startGpsOrFallback(request, looper)
                else -> Tasks.forException(exception)
            }
        }
    }

    private fun startGpsOrFallback(request: CommonsLocationRequest, looper: Looper): Task<LocationExecution> {
        // Settings were not satisfied, so an execution is made only if the platform GPS provider
        // is on; its kind is still chosen by useSensorManager.
        return if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            requestUpdates(request, looper)
        } else Tasks.forCanceled()
    }

    private fun requestUpdates(request: CommonsLocationRequest, looper: Looper): Task<LocationExecution> {
        // Only constructs the execution; updates are not requested until its start() runs.
        return (if (request.useSensorManager) GpsExecution(request, looper, this, reactiveChain)
                else FusedExecution(request, looper, this, reactiveChain)).let(Tasks::forResult)
    }

    fun checkSettingsAndStart(requestCode: Int, request: CommonsLocationRequest, looper: Looper): Task<LocationExecution> {
        // The check uses the same fused LocationRequest the fused execution would register, and
        // continueWithTask runs resolveSettings whether the check succeeded or failed.
        return LocationServices.getSettingsClient(context).checkLocationSettings(LocationSettingsRequest.Builder().addLocationRequest(request.toLocationRequest()).build()).continueWithTask { resolveSettings(request, looper, requestCode, it) }
    }
}
