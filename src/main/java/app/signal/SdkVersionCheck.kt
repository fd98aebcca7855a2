/*
 * Holds a check that is true on Android 10 (API 29) or later.
 */
package app.signal

import android.os.Build

internal val sdkVersionCheck: () -> Boolean = { Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q }
