package ui.dialog2

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.debug.AnalyticsLogger

/**
 * Takes the rate prompt's answer: good ratings open the app's store page, others the feedback page
 */
open class RateListener {

    open fun onRated(activity: Activity, stars: Int) {
        AnalyticsLogger.getInstance(activity).logEvent("rate_$stars")
        val url = if (stars >= RatePrefs.threshold) {
            "market://details?id=${activity.packageName}"
        } else {
            RatePrefs.feedbackUrl ?: return
        }
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            // no store or browser on this device
        }
    }
}
