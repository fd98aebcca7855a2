/*
 * Builds the app's ConsentManager from a ConsentHandler and two styles once the config initializer
 * has run, and keeps it in a companion field for app-wide use. Reading consentManager before
 * create has run throws UninitializedPropertyAccessException.
 */
package fr.brirorio.ephemeris

import android.content.Context

import androidx.startup.Initializer

import common.lib.app.ConsentHandler
import common.lib.consent.ConsentManager

class EphemerisConsentInitializer : Initializer<ConsentManager> {

    companion object {
        lateinit var consentManager: ConsentManager
    }

    override fun dependencies(): List<Class<out Initializer<*>>> =
            listOf(EphemerisConfigInitializer::class.java)

    override fun create(context: Context): ConsentManager {
        consentManager = ConsentManager(
            ConsentHandler(),
            R.style.Ephemeris_Settings,
            R.style.Ephemeris_NoTitleBar
        )
        return consentManager
    }
}
