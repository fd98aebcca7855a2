/*
 * Hosts a preference screen for consent settings: the activity swaps a SettingsFragment into its
 * content area and closes on the up button. The fragment works on the "fr.brirorio.consent"
 * preference file. Turning the opt-out switch on is held back until a dialog is confirmed, and the
 * confirmed dialog text is then stored under "revoked". Turning the switch off clears that entry
 * through a change listener that is active between onStart and onStop. A second preference copies
 * the device id, and a custom adapter lets summaries wrap.
 */
package fr.brirorio.consent

import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceGroup
import androidx.preference.PreferenceGroupAdapter
import androidx.preference.PreferenceScreen
import androidx.preference.PreferenceViewHolder
import androidx.preference.TwoStatePreference
import androidx.recyclerview.widget.RecyclerView
import app.common.util.DeviceIdUtils
import common.lib.consent.ConsentBaseActivity
import fr.brirorio.ephemeris.R

class ConsentOptOutSettings : ConsentBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportFragmentManager.beginTransaction().apply {
            replace(android.R.id.content, SettingsFragment(), null)
            commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Consent opt-out and device id preferences
     */
    class SettingsFragment : PreferenceFragmentCompat(), SharedPreferences.OnSharedPreferenceChangeListener {

        /**
         * Opened in onAttach, which comes before onStart registers the listener and before any
         * dialog button can write to it.
         */
        lateinit var preferences: SharedPreferences

        override fun onAttach(context: Context) {
            super.onAttach(context)
            preferences = context.getSharedPreferences("fr.brirorio.consent", Context.MODE_PRIVATE)
        }

        override fun onCreateAdapter(preferenceScreen: PreferenceScreen): RecyclerView.Adapter<*> {
            return SummaryAdapter(preferenceScreen, preferenceScreen)
        }

        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            val manager = preferenceManager
            // Must match the file name used in onAttach, or toggle writes and the revocation
            // cleanup would touch different files. Setting it drops the cached SharedPreferences,
            // reopened on next use.
            manager.sharedPreferencesName = "fr.brirorio.consent"
            addPreferencesFromResource(R.xml.consent_settings)
            // opt out
            findPreference<Preference>("pref_consent_optout")?.onPreferenceClickListener = Preference.OnPreferenceClickListener { preference ->
                preference as TwoStatePreference
                // The switch has already flipped when this listener runs, so checked means the
                // user has just turned opt-out on. Turning it off takes no branch here and is
                // handled by onSharedPreferenceChanged.
                if (preference.isChecked) {

                    // Undoes the flip until the user confirms. This write also reaches
                    // onSharedPreferenceChanged, which clears any stored revocation.
                    preference.isChecked = false

                    // ask for confirmation before consent revocation
                    with(requireContext()) {
                        val builder = AlertDialog.Builder(this)

                        // The dialog layout must provide an EditText with id android.R.id.input
                        // and a TextView with id android.R.id.text1; the cast fails if text1 is
                        // some other view.
                        val dialogView = LayoutInflater.from(builder.context).inflate(R.layout.consent_dialog_device_id, null)
                        val editText = dialogView.findViewById<EditText>(android.R.id.input)
                        val textView = dialogView.findViewById<View>(android.R.id.text1)
                        textView as TextView
                        textView.setText(R.string.consent_setting_optout_dialog_msg)
                        builder.setTitle(R.string.consent_setting_optout_dialog_title)
                        builder.setView(dialogView)

                        builder.setPositiveButton(
                            R.string.consent_setting_optout_dialog_ok
                        ) { _: DialogInterface?, _: Int ->
                            // revoke consent
                            preference.isChecked = true
                            // The switch is set to true before the text is stored, so its change
                            // triggers no cleanup and the "revoked" entry written here survives.
                            preferences.edit().putString("revoked", editText.text.toString()).apply()
                        }
                        builder.setNegativeButton(R.string.consent_setting_optout_dialog_ko) { _: DialogInterface?, _: Int -> }
                        builder.show()
                    }
                }
                true
            }
            // device id
            findPreference<Preference>("pref_consent_device_id")?.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                // Returning true marks the click as handled.
                DeviceIdUtils.copyDeviceId(requireContext(), "advertising.id.ccpa.gdpr")
                true
            }
        }

        /**
         * Make long summary text display correctly
         */
        private class SummaryAdapter(preferenceScreen: PreferenceScreen, rootGroup: PreferenceGroup) : PreferenceGroupAdapter(rootGroup) {
            /**
             * Every row's summary, if it has one, gets unlimited lines and no ellipsis, so long
             * text wraps instead of being cut.
             */
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreferenceViewHolder {
                return super.onCreateViewHolder(parent, viewType).apply {
                    itemView.findViewById<View>(android.R.id.summary)?.let {
                        it as TextView
                        it.maxLines = Int.MAX_VALUE
                        it.ellipsize = null
                    }
                }
            }
        }

        /**
         * Only the opt-out key matters here. When it reads false, putString with null removes
         * "revoked", so a revocation exists only while the switch is on.
         */
        override fun onSharedPreferenceChanged(prefs: SharedPreferences, key: String) {
            when (key) {
                "pref_consent_optout" -> {
                    if (!prefs.getBoolean(key, false)) {
                        // delete revocation
                        prefs.edit().putString("revoked", null).apply()
                    }
                }
            }
        }

        override fun onStart() {
            super.onStart()
            // Registered only while the fragment is started, so changes made while it is stopped
            // don't clear the revocation.
            preferences.registerOnSharedPreferenceChangeListener(this)
        }

        override fun onStop() {
            super.onStop()
            preferences.unregisterOnSharedPreferenceChangeListener(this)
        }

    }
}
