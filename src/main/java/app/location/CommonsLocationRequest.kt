/*
 * Immutable description of a location request that converts into either a Play services
 * LocationRequest or an AndroidX LocationRequestCompat. Both conversions share three rules:
 * expiration and update count are used only for non-continuous requests; an update count is
 * applied only when it is positive and neither expiration field is set; and unknown priorities
 * fall back to balanced power. The comparators, the accuracy values, the elevation and sensor
 * flags and previousLocation are not read by either conversion.
 */
package app.location

import android.location.Location
import android.os.SystemClock
import androidx.core.location.LocationRequestCompat
import com.google.android.gms.location.LocationRequest

data class CommonsLocationRequest(
    val expirationDuration: Long? = null,   // ms
    val expirationTime: Long? = null,
    val fastestInterval: Long? = null,      // ms
    val interval: Long = 1000,              // ms
    val maxWaitTime: Long? = null,          // ms
    val numUpdates: Int? = null,
    val smallestDisplacement: Float = 0f,   // meters
    val priority: Int = LocationRequest.PRIORITY_HIGH_ACCURACY,
    val waitForAccurateLocation: Boolean = false,
    val accuracy: Int? = null,
    val horizontalAccuracy: Int? = null,
    val verticalAccuracy: Int? = null,
    val powerAccuracy: Int? = null,
    val continuous: Boolean = false,
    val shouldFetchElevation: Boolean = false,
    val useSensorManager: Boolean = false,
    val previousLocation: Location? = null,
    val isUserRequestedLocation: Boolean = false,
    // ranks fixes: the best one sorts first
    val locationComparator: Comparator<Location> = LocationFetcher.altitudeFirstComparator,
    // an equality test against the previous fix, which may be null
    val deduplicateComparator: Comparator<Location?> = LocationFetcher.sameFixComparator,
    val useEGMCorrection: Boolean = true
) {
    /**
     * Builds a mutable Play services request through setters. The four known priority constants
     * pass through unchanged, so PRIORITY_NO_POWER stays no-power, while any other int becomes
     * balanced power.
     */
    fun toLocationRequest(): LocationRequest {
        val gmsLocationRequest = LocationRequest.create()

        // continuous requests ignore the expiration parameters
        if (!continuous) {
            expirationDuration?.let { gmsLocationRequest.setExpirationDuration(it) }
            expirationTime?.let { gmsLocationRequest.setExpirationTime(it) }
        }
        fastestInterval?.let { gmsLocationRequest.setFastestInterval(it) }
        maxWaitTime?.let { gmsLocationRequest.setMaxWaitTime(it) }
        gmsLocationRequest.setWaitForAccurateLocation(this.waitForAccurateLocation)
        gmsLocationRequest.setInterval(interval)
        gmsLocationRequest.setSmallestDisplacement(smallestDisplacement)
        if (!continuous) {
            // For example, numUpdates 1 with no expiration gives a single update, but numUpdates 1
            // with expirationDuration 10000 drops the count and relies on the expiration alone.
            numUpdates?.let { numUpdates ->
                if (expirationDuration == null && expirationTime == null && numUpdates > 0) {
                    gmsLocationRequest.setNumUpdates(numUpdates)
                }
            }
        }
        val priority = when (this.priority) {
            LocationRequest.PRIORITY_LOW_POWER ->
                LocationRequest.PRIORITY_LOW_POWER

            LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY ->
                LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY

            LocationRequest.PRIORITY_HIGH_ACCURACY ->
                LocationRequest.PRIORITY_HIGH_ACCURACY

            LocationRequest.PRIORITY_NO_POWER ->
                LocationRequest.PRIORITY_NO_POWER

            else -> LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
        }
        gmsLocationRequest.setPriority(priority)
        return gmsLocationRequest
    }

    /**
     * Builds the AndroidX request. Unlike toLocationRequest, expirationTime is turned into a
     * duration measured from elapsedRealtime, and no-power priority is mapped to low power.
     */
    fun toBuilderRequest(): LocationRequestCompat {
        // The builder already receives interval here; the later setIntervalMillis call sets the
        // same value again.
        val builder = LocationRequestCompat.Builder(interval)
        // continuous requests ignore the expiration parameters
        if (!continuous) {
            expirationDuration?.let {
                builder.setDurationMillis(it)
            }
            // Runs after expirationDuration, so an absolute time overrides it; a time 5000 ms
            // ahead gives 5000, a past time gives 1.
            expirationTime?.let {
                val now = SystemClock.elapsedRealtime()
                builder.setDurationMillis((it - now).coerceAtLeast(1))
            }
        }
        // fastestInterval becomes the minimum update interval, and maxWaitTime becomes the maximum
        // delay before batched updates are delivered.
        fastestInterval?.let { builder.setMinUpdateIntervalMillis(it) }
        maxWaitTime?.let {
            builder.setMaxUpdateDelayMillis(it)
        }
        builder.setIntervalMillis(interval)
        builder.setMinUpdateDistanceMeters(smallestDisplacement)
        if (!continuous) {
            // Same rule as the Play services request: the count is ignored whenever an expiration
            // is set or the count is zero or negative.
            numUpdates?.let { numUpdates ->
                if (expirationDuration == null && expirationTime == null && numUpdates > 0) {
                    builder.setMaxUpdates(numUpdates)
                }
            }
        }
        // setQuality receives the Play services constant values; LocationRequestCompat's quality
        // constants for high accuracy, balanced and low power use the same values.
        val priority = when (this.priority) {
            LocationRequest.PRIORITY_LOW_POWER,
            LocationRequest.PRIORITY_NO_POWER ->
                LocationRequest.PRIORITY_LOW_POWER

            LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY ->
                LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY

            LocationRequest.PRIORITY_HIGH_ACCURACY ->
                LocationRequest.PRIORITY_HIGH_ACCURACY

            else -> LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
        }
        builder.setQuality(priority)
        return builder.build()
    }

    companion object
}
