package fr.brirorio.ephemeris

import android.content.Context

import androidx.preference.PreferenceManager
import androidx.startup.Initializer

import common.lib.app.SettingsChangeListener
import common.lib.config.CrashReporter

class EphemerisSettingsInitializer : Initializer<SettingsChangeListener> {

    override fun dependencies(): List<Class<out Initializer<*>>>? =
            emptyList()

    override fun create(context: Context): SettingsChangeListener {
        // Registered before the snapshot below, so later changes are reported too.
        val listener = SettingsChangeListener
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        preferences.registerOnSharedPreferenceChangeListener(listener)

        // report the current settings to the crash reporter
        val tracker = CrashReporter.getInstance()
        // Sends each current setting to the crash reporter once at startup. Null values are
        // skipped.
        preferences.all.forEach { (k, v) ->
            v?.let {
                tracker.setCustomKey(k, it)
            }
        }
        return listener
    }
}
