package consent

import android.app.Activity
import android.content.Context

import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

/**
 * Access to the User Messaging Platform consent state, from an activity (through the application's
 * helper) or from anywhere with a context.
 */
class ConsentHelper(private val context: Context) {

    fun consentInformation(): ConsentInformation = getConsentInformation(context)

    /**
     * Shows the consent form when one is required; the callback gets the form error, or null.
     */
    fun showConsentForm(activity: Activity, onDismissed: (FormError?) -> Unit) {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { error -> onDismissed(error) }
    }

    companion object {
        @JvmStatic
        fun getConsentInformation(context: Context): ConsentInformation =
                UserMessagingPlatform.getConsentInformation(context)
    }
}
