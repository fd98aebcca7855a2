/*
 * Opens an app's store page through up to three attempts: an HTTPS details link limited to
 * activities of one package, then an appmarket link for any handler, then a plain unchecked view
 * of the HTTPS link. launchIntent resolves and launches on its own and returns whether it did, so
 * the short-circuit && in openStore runs each later attempt only after an earlier one returned
 * false.
 */
package app.rating

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import androidx.core.net.toUri

/**
 * Helpers to launch store app
 */
object StoreLauncher {

    /**
     * Open Store app on an app's store page
     *
     * @param context Context
     * @param packageName Package Name
     */
    @JvmStatic
    fun openStore(context: Context, packageName: String) {
        // For another app's page the suffix names the caller, e.g. caller "a.b" gives
        // "&referrer=utm_source%3Da.b"; for the caller's own page it is empty; `this` below is
        // this suffix.
        with(if (context.packageName != packageName) "&referrer=utm_source%3D${context.packageName}" else "") {
            // The appmarket attempt has no filter, so its URL is launched exactly as given.
            if (!context.launchIntent("https://play.google.com/store/apps/details?id=$packageName", this) { ri: ResolveInfo ->
                    ri.activityInfo.applicationInfo.packageName == "com.android.vending"
                } && !context.launchIntent("appmarket://details?id=$packageName", "")
            ) {
                context.startActivity(
                    Intent(Intent.ACTION_VIEW, "https://play.google.com/store/apps/details?id=$packageName$this".toUri())
                )
            }
        }
    }

    /**
     * Queries activities for the bare URL, picks a target as described in the when below, and
     * starts the intent only when that yields true.
     */
    fun Context.launchIntent(
        url: String,
        referrer: String,
        filter: ((ResolveInfo) -> Boolean)? = null
    ) = Intent(Intent.ACTION_VIEW, url.toUri()).let { intent ->
        packageManager.queryIntentActivities(intent, 0).run {
            when {
                isEmpty() -> false
                // No filter means launching the unmodified implicit intent.
                filter == null -> true
                else -> firstOrNull(filter)?.also {
                    intent.component = ComponentName(
                        it.activityInfo.applicationInfo.packageName,
                        it.activityInfo.name
                    )
                    // The referrer is appended only after resolution, so the query matched the
                    // bare URL.
                    intent.data = "$url$referrer".toUri()
                    intent.addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                                or Intent.FLAG_ACTIVITY_NEW_TASK
                                or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                    )
                } != null
            }.also {
                if (it) {
                    startActivity(intent)
                }
            }
        }
    }
}
