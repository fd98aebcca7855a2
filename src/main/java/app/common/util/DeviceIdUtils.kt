package app.common.util

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.provider.Settings

/**
 * The device id that the user quotes in consent (CCPA / GDPR) requests.
 */
object DeviceIdUtils {

    /**
     * Copies the device id to the clipboard under the given label. No advertising id can be read
     * without Play services, so the id is the platform's ANDROID_ID.
     */
    @JvmStatic
    @SuppressLint("HardwareIds")
    fun copyDeviceId(context: Context, label: String) {
        val id = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: return
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(label, id))
    }
}
