/*
 * Shows the consent screen, where the user turns each data-use purpose on or off, and records the
 * choices in the "fr.brirorio.consent" preferences. The activity only hosts PurposeFragment. The
 * fragment builds a notice row, an "all" row with two buttons, and one toggle per purpose, each
 * toggle starting from its stored "pref_purpose_SAVE_i" value. Saving from the menu button, or
 * accepting all purposes, writes every toggle plus a combined "pref_purpose" flag, sets RESULT_OK
 * and closes the activity. purposeCount is set while the screen is built and read by every later
 * loop, so saving only works after onCreatePreferences has run.
 */
package fr.brirorio.consent

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.commit
import androidx.preference.CheckBoxPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceGroupAdapter
import androidx.preference.PreferenceScreen
import androidx.preference.PreferenceViewHolder
import androidx.preference.SwitchPreference
import androidx.preference.TwoStatePreference
import androidx.recyclerview.widget.RecyclerView

import common.lib.consent.ConsentBaseActivity

import fr.brirorio.ephemeris.R

class ConsentPurposeSettings : ConsentBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The fragment fills the whole content area, and the activity adds no layout of its own.
        supportFragmentManager.commit {
            replace(android.R.id.content, PurposeFragment())
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up arrow closes the activity without saving and without setting a result.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    class PurposeFragment : PreferenceFragmentCompat() {
        private lateinit var preferences: SharedPreferences

        private var purposeCount = 0

        override fun onAttach(context: Context) {
            super.onAttach(context)
            // onAttach runs before onCreatePreferences, so the stored choices can be read when the
            // toggles are built.
            preferences = context.getSharedPreferences("fr.brirorio.consent", Context.MODE_PRIVATE)
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Without this call, onCreateOptionsMenu is never called and the save button never
            // appears.
            setHasOptionsMenu(true)
        }

        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            preferenceManager.apply {
                // The screen's preferences persist into the same file the fragment reads from.
                sharedPreferencesName = "fr.brirorio.consent"
            }

            val screen = preferenceManager.createPreferenceScreen(requireContext())
            preferenceScreen = screen

            // preferences are created with the theme's preferenceTheme
            val themeValue = TypedValue()
            requireContext().theme.resolveAttribute(R.attr.preferenceTheme, themeValue, true)
            val themedContext = ContextThemeWrapper(requireContext(), themeValue.resourceId)

            // add consent notice title / summary
            screen.addPreference(Preference(themedContext).apply {
                title = getText(R.string.consent_setting_notice_title)
                summary = getText(R.string.consent_setting_notice_summary)
                key = "pref_consent_notice"
            })

            // add the "all" action button
            screen.addPreference(Preference(themedContext).apply {
                layoutResource = R.layout.consent_preference_purpose_all
                key = "pref_consent_all"
            })

            // add one toggle per purpose
            val titles = requireContext().resources.getStringArray(R.array.consent_setting_purpose_titles)
            val summaries = requireContext().resources.getStringArray(R.array.consent_setting_purpose_summary)

            // Extra entries in the longer array are dropped: 5 titles and 4 summaries give 4
            // toggles.
            purposeCount = minOf(titles.size, summaries.size)
            for (i in 0 until purposeCount) {
                // API 21 and above get a switch, older devices get a checkbox. Both are
                // TwoStatePreference, which the other methods rely on when they cast or look up a
                // toggle.
                val purpose = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    SwitchPreference(themedContext)
                } else {
                    CheckBoxPreference(themedContext)
                }
                purpose.apply {
                    title = titles[i]
                    summary = summaries[i]
                    key = "pref_purpose_$i"
                    isChecked = preferences.getBoolean("pref_purpose_SAVE_$i", false)
                }
                screen.addPreference(purpose)

                // Attaching a toggle to the screen can load a value persisted under its own key
                // "pref_purpose_i". Setting it again here makes the saved "SAVE" choice the one
                // shown.
                findPreference<TwoStatePreference>("pref_purpose_$i")?.apply {
                    isChecked = preferences.getBoolean("pref_purpose_SAVE_$i", false)
                }
            }
        }

        override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
            super.onCreateOptionsMenu(menu, inflater)
            inflater.inflate(R.menu.consent_menu_purpose, menu)
            // The save button sits inside the menu item's action view, not on the item, so the
            // listener goes on that button.
            menu.findItem(R.id.consent_menu_save).actionView.findViewById<Button>(android.R.id.button1)?.setOnClickListener {
                saveAndFinish()
            }
        }

        fun saveAndFinish() {
            preferences.edit().apply {
                // Each denied purpose sets bit i. If purposes 0 and 2 are unchecked, the mask is 1
                // + 4 = 5. Only whether the mask is nonzero gets stored.
                var denied = 0b0
                for (i in 0 until purposeCount) {
                    val preference = findPreference<Preference>("pref_purpose_$i")!!
                    val consented = (preference as TwoStatePreference).isChecked
                    if (!consented) {
                        denied += 1 shl i
                    }
                    putBoolean("pref_purpose_SAVE_$i", consented)
                }
                // True when at least one purpose was denied, false when all are accepted.
                putBoolean("pref_purpose", denied != 0)
            }.apply()
            // The result is set before finishing so the caller receives RESULT_OK.
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        }

        override fun onCreateAdapter(preferenceScreen: PreferenceScreen): RecyclerView.Adapter<*> =
                object : PreferenceGroupAdapter(preferenceScreen) {
                    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreferenceViewHolder {
                        val holder = super.onCreateViewHolder(parent, viewType)
                        // Rows of view type 1 get the two "all" buttons wired up. Every other row
                        // gets its summary shown in full, with no line limit or ellipsis.
                        if (viewType == 1) {
                            holder.itemView.findViewById<Button>(android.R.id.button1)?.apply {
                                setOnClickListener {
                                    // Rejecting all only unchecks the toggles. The user still has
                                    // to save.
                                    setAllPurposes(false)
                                }
                            }
                            holder.itemView.findViewById<Button>(android.R.id.button2)?.apply {
                                setOnClickListener {
                                    setAllPurposes(true)
                                }
                            }
                        } else {
                            holder.itemView.findViewById<TextView>(android.R.id.summary)?.apply {
                                maxLines = Integer.MAX_VALUE
                                ellipsize = null
                            }
                        }
                        return holder
                    }
                }

        private fun setAllPurposes(flag: Boolean) {
            for (i in 0 until purposeCount) {
                findPreference<TwoStatePreference>("pref_purpose_$i")?.apply {
                    isChecked = flag
                }
            }
            // Accepting all checks every toggle, then saves and closes right away.
            if (flag) {
                saveAndFinish()
            }
        }
    }
}
