package app.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

/**
 * What location permissions the app holds.
 */
object LocationPermissions {
    fun hasFineLocation(context: Context): Boolean = isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)

    fun hasCoarseOrFineLocation(context: Context): Boolean =
        isGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION) || hasFineLocation(context)

    /**
     * Background location is a permission of its own from Android 10. Before, foreground location
     * also covers the background.
     */
    fun hasBackgroundLocation(context: Context): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) isGranted(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        else hasCoarseOrFineLocation(context)

    private fun isGranted(context: Context, permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
