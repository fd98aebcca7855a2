/*
 * Runs one location request: a subclass registers with a provider and feeds batches into
 * onLocationsReceived, where the best fix is picked, optionally altitude-corrected with a geoid
 * model, compared with the previous fix and forwarded as a copy to the recorder subscribed in
 * start(). An update count and an optional expiry timer decide when the request ends, and both go
 * through stop(), which completes the dispatcher only after removal succeeds. start() must be
 * called once after construction, since it both subscribes the recorder and asks the subclass to
 * register.
 */
package app.location

import android.location.Location
import android.os.Looper
import android.os.SystemClock
import app.debug.Logger2
import app.geoid.GeoidModel
import app.reactive.ReactiveChain
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.Timer
import java.util.TimerTask

abstract class LocationExecution internal constructor(
    val request: CommonsLocationRequest,
    private val looper: Looper,
    private val chain: ReactiveChain<GeoidModel>,
    // Fixes reach the recorders given to start() through it. It is serialized because the timer
    // completes from its own thread.
    private val callback: Subject<Location> = PublishSubject.create<Location>().toSerialized()
): Observer<Location> {
    // -1: no limit on the number of updates
    private var remainingUpdates =
        if (request.continuous) -1
        else request.numUpdates ?: run {
            // A one-shot request with neither a count nor an expiry takes a single fix; one with
            // an expiry runs without a count limit until its timer fires.
            if (request.expirationDuration == null && request.expirationTime == null) 1
            else -1
        }

    private var lastLocation: Location? = request.previousLocation

    abstract fun requestUpdates(looper: Looper): Task<Any>
    abstract fun removeUpdates(): Task<Any>
    private var timer: Timer? = null

    fun start(recorder: Observer<in Location>) {
        callback.subscribe(recorder)
        // Only one-shot requests expire. Example: expirationTime 5000 with elapsedRealtime 3000
        // gives a 2000 ms timer; an expiry already past gives 0, so the timer fires at once.
        if (!request.continuous && (request.expirationDuration != null || request.expirationTime != null)) {
            timer = Timer().apply {
                val duration =  request.expirationDuration
                    ?: (request.expirationTime!! - SystemClock.elapsedRealtime()).coerceAtLeast(0)

                schedule(object : TimerTask(){
                    override fun run() {
                        onComplete()
                        cancel()
                    }
                }, duration)
            }
        }

        // A failed registration is reported as an error, and a canceled one ends the request
        // through onComplete and stop().
        requestUpdates(looper)
            .addOnFailureListener { onError(it) }
            .addOnCanceledListener { onComplete() }
    }

    override fun onSubscribe(d: Disposable) {
        callback.onSubscribe(d)
    }

    override fun onNext(location: Location) {
        deliverLocation(location)
    }

    private fun completeIfExhausted() {
        if (remainingUpdates == 0) onComplete()
    }

    override fun onComplete() {
        stop()
    }

    override fun onError(e: Throwable) {
        timer?.cancel()
        callback.onError(e)
    }

    /**
     * Keeps the previous fix only when the comparator ranks it ahead of the new one and one
     * accuracy circle lies wholly inside the other. Example: previous accuracy 5 m, new 20 m, 3 m
     * apart: 20 > 5 + 3, so the previous fix is kept.
     */
    private fun pickBetter(l: Location, lastLocation: Location?): Location {
        val c = request.locationComparator
        if (lastLocation != null && c != null && lastLocation.hasAccuracy() && l.hasAccuracy()) {
            if (c.compare(lastLocation, l) < 0) {
                val distance = lastLocation.distanceTo(l)
                if (lastLocation.accuracy > l.accuracy + distance ||
                    l.accuracy > lastLocation.accuracy + distance
                ) {
                    return lastLocation
                }
            }
        }
        return l
    }

    fun onLocationsReceived(locations: MutableList<out Location>) {
        if (locations.isEmpty()) return
        // Only a finite count is decremented, clamped at 0 when a batch is larger than what
        // remains; -1 stays unlimited.
        if (remainingUpdates > 0) {
            val size = locations.size
            remainingUpdates = (remainingUpdates - size).coerceAtLeast(0)
        }

        (if (request.shouldFetchElevation) locations.filter { it.hasAltitude() } else locations).toMutableList()
            .takeIf { it.isNotEmpty() }
            ?.also { locations ->
                request.locationComparator?.also { c -> locations.sortWith(c) }
                // After sorting, the fix the comparator ranks best is first; without a comparator
                // the batch order stands. If elevation is required and no fix has altitude, the
                // batch delivers nothing.
                val location = locations[0]
                location.provider = "raw"

                (if (request.useEGMCorrection) chain.catchError(IgnoreErrorHandler)
                    .map { AltitudeCorrection(location).correctAltitude(it) }
                else ReactiveChain.of(location))
                    .subscribe {
                        // A null deduplicateComparator never yields 0, so every fix is delivered;
                        // the kept fix and the delivered copy are separate objects.
                        pickBetter(it, lastLocation).let { loc ->
                            if (request.deduplicateComparator?.compare(loc, lastLocation) != 0) {
                                deliverLocation(Location(loc))
                                lastLocation = loc
                            }
                            completeIfExhausted()
                        }
                    }.start()
            }
    }

    open fun deliverLocation(location: Location) {
        callback.onNext(location)
    }

    /**
     * Subtracts the geoid offset from the altitude in place and marks the fix "egm"; a NaN offset
     * leaves the fix unchanged.
     */
    class AltitudeCorrection(private val location: Location){
        fun correctAltitude(geoid: GeoidModel): Location {
            val offset = geoid.offsetAt(location)
            if (!offset.isNaN()) {
                location.provider = "egm"
                location.altitude -= offset
            }

            return location
        }
    }

    fun stop(): Task<Any> {
        // A dispatcher that has completed or failed means nothing is running, so updates are not
        // removed again.
        if (callback.hasComplete() || callback.hasThrowable()) return Tasks.forResult(Unit)
        remainingUpdates = 0
        timer?.cancel()
        return removeUpdates()
            .addOnFailureListener { Logger2.getInstance().error("CommonsLocationExecution : error while stopping execution", it) }
            .addOnCompleteListener(this::onStopTask)
    }

    /**
     * The dispatcher completes only when removal succeeded; a failed removal is logged and leaves
     * the recorder subscribed.
     */
    private fun onStopTask(it: Task<*>) {
        if (it.isSuccessful) {
            remainingUpdates = 0
            callback.onComplete()
        }
    }

    object IgnoreErrorHandler: (Throwable) -> Unit{
        override fun invoke(error: Throwable) {}
    }
}
