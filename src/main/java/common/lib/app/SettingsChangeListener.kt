package common.lib.app

import android.content.SharedPreferences

import app.debug.Logger2

/**
 * Keeps the log's keys in step with the settings: each changed setting is set as a key that later
 * error reports carry. Removed settings (or a cleared file) are not reported.
 */
object SettingsChangeListener : SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onSharedPreferenceChanged(preferences: SharedPreferences, key: String?) {
        key ?: return
        preferences.all[key]?.let {
            Logger2.getInstance().setKey(key, it.toString())
        }
    }
}
