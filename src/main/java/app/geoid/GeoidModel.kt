package app.geoid

import android.content.Context
import android.location.Location
import android.location.altitude.AltitudeConverter
import android.os.Build

/**
 * The height of the geoid (mean sea level) above the WGS84 ellipsoid at a place.
 */
interface GeoidModel {
    /**
     * Meters to subtract from the location's ellipsoid altitude to get its altitude above mean sea
     * level, or NaN when unknown.
     */
    fun offsetAt(location: Location): Double
}

/**
 * Reads the geoid from the platform's AltitudeConverter, which Android has from version 14. Before
 * that, and wherever the converter fails (no altitude, no geoid data), the offset is NaN. It reads
 * files, so it is not for the main thread.
 */
class PlatformGeoidModel(private val context: Context) : GeoidModel {
    // one converter, so the geoid tiles it has read stay cached
    private val converter by lazy { AltitudeConverter() }

    override fun offsetAt(location: Location): Double {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE || !location.hasAltitude()) return Double.NaN
        return try {
            // the converter writes into the location, so it is given a copy
            val copy = Location(location)
            converter.addMslAltitudeToLocation(context, copy)
            if (copy.hasMslAltitude()) copy.altitude - copy.mslAltitudeMeters else Double.NaN
        } catch (e: Exception) {
            Double.NaN
        }
    }
}
