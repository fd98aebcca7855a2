/*
 * Reports true only when GoogleApiAvailability returns 0, ConnectionResult.SUCCESS, for this
 * context; any other status gives false.
 */
package app.ads

import android.content.Context
import com.google.android.gms.common.GoogleApiAvailability

// Checks whether Google Play services are available
class PlayServicesAvailableLambda(private val context: Context) : () -> @JvmWildcard Boolean {
    override fun invoke(): Boolean {
        return GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(context) == 0
    }
}
