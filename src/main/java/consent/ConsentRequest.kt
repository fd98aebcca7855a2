package consent

import android.app.Activity

import com.google.android.ump.ConsentRequestParameters

/**
 * Updates the consent information; the callback runs once, after success or failure.
 */
object ConsentRequest {

    fun request(activity: Activity, callback: (ConsentResult) -> Unit) {
        val information = ConsentHelper.getConsentInformation(activity)
        information.requestConsentInfoUpdate(
            activity,
            ConsentRequestParameters.Builder().build(),
            { callback(ConsentResult(information.consentStatus, null)) },
            { error -> callback(ConsentResult(information.consentStatus, error)) }
        )
    }
}
