/*
 * Registers the SettingsChangeListener object on the default preferences. It also copies every
 * current non-null setting, as a string, into the Logger2 tracker under the setting's own key,
 * then returns the listener as this initializer's result.
 */
package fr.brirorio.ephemeris

import android.content.Context

import androidx.preference.PreferenceManager
import androidx.startup.Initializer

import app.debug.Logger2

import common.lib.app.SettingsChangeListener

class EphemerisSettingsInitializer : Initializer<SettingsChangeListener> {

    override fun dependencies(): List<Class<out Initializer<*>>> =
            emptyList()

    override fun create(context: Context): SettingsChangeListener {
        val listener = SettingsChangeListener
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        preferences.registerOnSharedPreferenceChangeListener(listener)

        // report the current settings to the crash reporter
        val tracker = Logger2.getInstance()
        // Null values are skipped, and every other value is sent through toString, so booleans and
        // numbers arrive as text.
        preferences.all.forEach { (k, v) ->
            v?.let {
                tracker.setKey(k, it.toString())
            }
        }
        return listener
    }
}
