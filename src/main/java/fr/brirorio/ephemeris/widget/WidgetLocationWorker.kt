/*
 * Fetches one device location in the background and stores it through SunWidgetProvider. enqueue
 * schedules a single uniquely named run. doWork checks fine location permission, then starts a
 * helper thread that owns a Looper on which location callbacks are delivered, and blocks on join
 * until a callback quits that Looper. The outcome then picks between storing the location,
 * retrying, or storing a failure. onStopped stops any location client already started.
 */
package fr.brirorio.ephemeris.widget

import android.content.Context
import android.location.Location
import android.os.Looper
import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.debug.Logger2
import app.location.CommonsLocationRequest
import app.location.LocationExecution
import app.location.LocationFetcher
import app.util.LocationPermissions
import java.util.concurrent.TimeUnit
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class WidgetLocationWorker(private val appContext: Context, private val workerParams: WorkerParameters) : Worker(appContext, workerParams) {

    companion object {
        fun enqueue(context: Context, expedited: Boolean = false) {
            // With LINEAR backoff of 5 seconds, each retry waits 5 seconds times the attempt
            // count, for example 5, then 10, then 15 seconds.
            val workRequestBuilder = OneTimeWorkRequest.Builder(WidgetLocationWorker::class.java)
                .addTag("com.example.altimeter.WidgetLocationWorker.TAG")
                .setBackoffCriteria(
                    BackoffPolicy.LINEAR,
                    5,
                    TimeUnit.SECONDS
                )
            if (expedited) {
                workRequestBuilder
                    .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            } else {
                // only work that is not expedited may be delayed: build() throws otherwise
                workRequestBuilder.setInitialDelay(2, TimeUnit.SECONDS)
            }
            // KEEP ignores this call while work with the same name is still queued or running, so
            // repeated broadcasts do not stack requests.
            WorkManager.getInstance(context).enqueueUniqueWork(
                "com.example.altimeter.WidgetLocationWorker.NAME",
                ExistingWorkPolicy.KEEP,
                workRequestBuilder.build()
            )
        }
    }

    private val locationProvider = LocationFetcher(appContext)
    /**
     * Set on the helper thread once the settings check succeeds and read by onStopped, which may
     * run on another thread; null until then.
     */
    private var locationClient: LocationExecution? = null

    override fun onStopped() {
        super.onStopped()
        locationClient?.stop()
    }

    override fun doWork(): Result {
        // permission check
        if (!LocationPermissions.hasFineLocation(appContext)) {
            Logger2.getInstance().log("LocationService : precise location not available, aborting...")
            // Stores no location with the flag set, the same call the final branch makes after a
            // settings error; failure() ends the work with no retry.
            SunWidgetProvider.storeLocation(appContext, null, true)
            return Result.failure()
        }

        var location: Location? = null
        var threadLooper: Looper? = null
        var hasSettingsError = false

        // numUpdates = 1 with continuous = false asks for a single update, and the request expires
        // after 30000 ms.
        val locationRequest = CommonsLocationRequest(
            expirationDuration = 30000L,
            interval = 1000L,
            fastestInterval = 0L,
            numUpdates = 1,
            priority = 102, // balanced power accuracy
            waitForAccurateLocation = false,
            locationComparator = LocationFetcher.altitudeFirstComparator,
            continuous = false
        )

        // Location callbacks run on this thread's own looper. Meanwhile the worker thread waits
        // below until a callback quits that looper, which ends the thread.
        object : Thread() {
            override fun run() {

                // prepare must run before myLooper, which returns null on a thread without a
                // Looper; this looper is passed on so callbacks are dispatched here.
                Looper.prepare()
                threadLooper = Looper.myLooper()
                locationProvider
                    .checkSettingsAndStart(
                        0,
                        locationRequest,
                        threadLooper!!
                    ).addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            // Kept in the field so that onStopped can stop it.
                            locationClient = task.result
                            locationClient!!
                                .start(object : Observer<Location> {
                                    override fun onSubscribe(disposable: Disposable) {}

                                    override fun onNext(element: Location) {
                                        // If several elements arrive, only the last one is kept.
                                        location = element
                                    }

                                    // The single update has finished, so the loop is stopped and
                                    // doWork can read the result.
                                    override fun onComplete() {
                                        threadLooper?.quit()
                                    }

                                    // no update will come after an error: the loop is stopped too
                                    override fun onError(e: Throwable) {
                                        threadLooper?.quit()
                                    }
                                })
                        } else {
                            Logger2.getInstance().error("Failed to request location updates...", task.exception)
                            hasSettingsError = true
                            // no updates will come, release the looper
                            threadLooper?.quit()
                        }
                    }

                // Dispatches the callbacks and returns only once one of them calls quit, which
                // lets the thread end and join return.
                Looper.loop()
            }
        }.apply { start() }.join()

        // Runs once the location thread has ended. location and hasSettingsError were written by
        // other threads.
        return if (location != null) {
            Logger2.getInstance().log("Request thread terminated with location")
            SunWidgetProvider.storeLocation(appContext, location, false)
            Result.success()
        } else if (!hasSettingsError && workerParams.runAttemptCount < 5) {
            Logger2.getInstance().log("Request thread terminated without location")
            Result.retry()
        } else {
            Logger2.getInstance().log("Request thread terminated without location and settings error = $hasSettingsError")
            // Reached on a settings error or once the attempts run out; hasSettingsError tells the
            // widget which case happened.
            SunWidgetProvider.storeLocation(appContext, null, hasSettingsError)
            Result.failure()
        }
    }
}
