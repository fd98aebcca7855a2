/*
 * Turns a yes/no result into ad setup: AdsInitializer runs only when invoked with true, and false
 * does nothing.
 */
package fr.brirorio.ephemeris

import android.content.Context

class ConsentCallback(val context: Context) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        if (enabled) {
            AdsInitializer(context).initialize()
        }
    }
}
