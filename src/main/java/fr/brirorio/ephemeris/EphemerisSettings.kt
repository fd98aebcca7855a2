/*
 * Settings screen built on a PreferenceFragmentCompat. Its preference summaries follow the stored
 * SharedPreferences values, and a reactive settingsState stream turns the no-ads entry on or off.
 * The activity receives the coordinate format chosen in CoordinateDialogFragment and writes it to
 * pref_coordinates, which the fragment's change listener then shows as a summary. The timezone
 * type uses a custom list dialog that holds back one entry until settingsState is true. Companion
 * helpers read the stored coordinate format, timezone type and saved location, each with a default
 * when nothing is stored.
 */
package fr.brirorio.ephemeris

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.location.Location
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceDialogFragmentCompat
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceGroupAdapter
import androidx.preference.PreferenceManager
import androidx.preference.PreferenceScreen
import androidx.preference.PreferenceViewHolder
import androidx.recyclerview.widget.RecyclerView
import app.coordinate.CoordinateDialogFragment
import app.coordinate.CoordinateFormat
import io.reactivex.disposables.Disposable as Subscription
import ui.dialog2.Diagnostics
import io.reactivex.functions.Consumer as CursorConsumer
import app.location.LocationFetcher
import res.ArrayIds
import app.billing.LayoutIds
import app.billing.StyleIds
import app.billing.XmlIds
import io.reactivex.android.schedulers.AndroidSchedulers
import theme.AttrIds
import timezone.TimezoneType

/**
 * Implements CoordinateListener so the coordinate dialog opened from SettingsFragment has a host
 * to report the chosen format to.
 */
class EphemerisSettings : BaseActivity(), CoordinateDialogFragment.CoordinateListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        // apply theme
        setTheme(StyleIds.settingsTheme)
        val ephemerisApplication = application as EphemerisApplication
        ephemerisApplication.initialize()
        // super.onCreate runs only after setTheme and the application's initialize, so the
        // settings theme is already in place when the activity sets up its window.
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // On recreation the fragment manager restores the existing SettingsFragment, and replacing
        // it again would throw away that instance's state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, SettingsFragment())
                .commit()
        }
    }

    /**
     * Stores only the format's enum name, so CoordinateFormat.valueOf can read it back later; the
     * other arguments are ignored. While the fragment is started, this write fires its change
     * listener, which updates the summary.
     */
    override fun onCoordinateSystemChanged(
        newCoordinateSystem: CoordinateFormat,
        fromSavedButton: Boolean,
        fragmentKey: String?,
        args: Bundle?
    ) {
        val sharedPreferences: SharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(this)
        val editor = sharedPreferences.edit()
        editor.putString("pref_coordinates", newCoordinateSystem.name)
        // apply changes the in-memory preferences at once and writes to disk in the background, so
        // the listener sees the new value right away.
        editor.apply()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The Up arrow enabled in onCreate just closes the activity, and returning true marks
            // the item as handled.
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Hooks the click handlers onto the preferences loaded from XML and keeps their summaries in
     * step with the stored values.
     */
    class SettingsFragment : PreferenceFragmentCompat(),
        SharedPreferences.OnSharedPreferenceChangeListener {

        private fun onCoordinatesPreferenceClick(preference: Preference): Boolean {
            // Opens the dialog on the currently stored format, without save or copy buttons; the
            // format the user picks reaches the host activity through its CoordinateListener
            // implementation.
            CoordinateDialogFragment.FACTORY.create(
                coordinateSystem = getCoordinateSystem(requireContext()),
                showSaveButton = false,
                showCopyButton = false
            ).show(parentFragmentManager, CoordinateDialogFragment::class.java.name)
            return true
        }

        private fun onTutorialPreferenceClick(preference: Preference): Boolean {
            startActivity(Intent(requireContext(), EphemerisTutorialActivity::class.java))
            return true
        }

        private fun onConsentPreferenceClick(preference: Preference): Boolean {
            (requireActivity() as BaseActivity).showConsentForm()
            return true
        }

        private fun onFeedbackPreferenceClick(preference: Preference): Boolean {
            Diagnostics.show(requireActivity())
            return true
        }

        /**
         * Only false enables the entry and attaches its click handler, while null and true both
         * leave it disabled, so a disabled preference ignores clicks.
         */
        private fun updateNoAdsPreference(showAds: Boolean?) {
            findPreference<Preference>("pref_no_ads")?.apply {
                if (showAds == false) {
                    setOnPreferenceClickListener { onNoAdsPreferenceClick(it) }
                }
                setEnabled(showAds == false)
            }
        }

        private fun onNoAdsPreferenceClick(preference: Preference): Boolean {
            (requireActivity() as BaseActivity).purchasePremium()
            return false
        }

        override fun onDisplayPreferenceDialog(preference: Preference) {
            // Only pref_tz_type gets the custom dialog, and every other preference uses the
            // library's default dialog.
            if (preference.key == "pref_tz_type") {
                // A fragment already under FRAGMENT_TAG means the dialog is showing, for example
                // after a double tap, so a second one is not stacked on top.
                if (parentFragmentManager.findFragmentByTag(
                        FRAGMENT_TAG
                    ) != null
                ) {
                    // fragment already displayed
                    return
                }
                val f: DialogFragment? =
                    when (preference.key) {
                        "pref_tz_type" -> CoordinateSystemDialog.newInstance(
                            key = preference.key!!
                        )
                        else -> null
                    }
                // PreferenceDialogFragmentCompat finds its preference through the target fragment
                // and the "key" argument set in newInstance, so this call must come before show.
                f?.setTargetFragment(this, 0)
                f?.show(parentFragmentManager, FRAGMENT_TAG)
            } else {
                super.onDisplayPreferenceDialog(preference)
            }
        }

        /**
         * Accepts a nullable value so that a null from settingsState reaches
         * updateNoAdsPreference, where it leaves the entry disabled.
         */
        private val adsConsentObserver = CursorConsumer<Boolean?> { showAds ->
            updateNoAdsPreference(showAds)
        }

        /**
         * Lives only between onResume and onPause, and each resume replaces it with a new
         * subscription.
         */
        private var subscription: Subscription? = null

        override fun onPause() {
            super.onPause()
            subscription?.dispose()
        }

        override fun onResume() {
            super.onResume()
            // Results move to the main thread because updateNoAdsPreference changes preference
            // views.
            subscription = EphemerisApplication.settingsState()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(adsConsentObserver)
            val sharedPreferences: SharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(requireContext())
            // The change listener only fires for writes made while it is registered, so both
            // summaries are refreshed by hand from the stored or default values on every resume.
            onSharedPreferenceChanged(sharedPreferences, "pref_coordinates")
            onSharedPreferenceChanged(sharedPreferences, "pref_tz_type")
        }

        /**
         * Keys other than the two handled here are ignored. With nothing stored, pref_coordinates
         * resolves to "dms", then CoordinateFormat.dms, and the summary becomes its title. A
         * stored name that matches no enum constant makes valueOf throw IllegalArgumentException.
         */
        override fun onSharedPreferenceChanged(prefs: SharedPreferences, key: String?) {
            if ("pref_coordinates" == key) {
                val coordinateFormat = CoordinateFormat.valueOf(
                    prefs.getString(key, CoordinateFormat.dms.name) ?: CoordinateFormat.dms.name
                )
                val location =
                    (findPreference<Preference>("pref_coordinates"))
                location?.setSummary(coordinateFormat.title)
            } else if ("pref_tz_type" == key) {
                val tzType = TimezoneType.valueOf(
                    prefs.getString(key, TimezoneType.device.name)
                        ?: TimezoneType.device.name
                )
                val tzPref = findPreference<Preference>("pref_tz_type")
                // The summary is the description at the enum's ordinal, so the string array must
                // list descriptions in TimezoneType declaration order and have at least as many
                // entries as there are constants.
                tzPref?.setSummary(
                    requireContext().resources.getStringArray(
                        ArrayIds.timezoneTypeDescriptions,
                    )[tzType.ordinal]
                )
            }
        }

        override fun onStart() {
            super.onStart()
            // Registered in onStart and removed in onStop, so summaries update live only while the
            // fragment is visible, and onResume covers the gap.
            PreferenceManager.getDefaultSharedPreferences(requireActivity())
                .registerOnSharedPreferenceChangeListener(this)
        }

        override fun onStop() {
            super.onStop()
            PreferenceManager.getDefaultSharedPreferences(requireActivity())
                .unregisterOnSharedPreferenceChangeListener(this)
        }

        override fun onCreateAdapter(preferenceScreen: PreferenceScreen): RecyclerView.Adapter<*> {
            // Adapter that tints every preference icon with the theme's iconTint colour and lets
            // titles and summaries show in full.
            return object : PreferenceGroupAdapter(preferenceScreen) {

                private var iconColor = 0

                /**
                 * Resolved once per adapter. If the attribute is missing, resolveAttribute leaves
                 * data at 0 and the icons are tinted with that value.
                 */
                init {
                    val value = TypedValue()
                    requireContext().theme
                        .resolveAttribute(AttrIds.iconTint, value, true)
                    iconColor = value.data
                }

                override fun onBindViewHolder(holder: PreferenceViewHolder, position: Int) {
                    super.onBindViewHolder(holder, position)
                    getItem(position)?.apply {
                        // mutate gives this icon its own drawable state, so the tint does not
                        // spread to other users of the same resource. SRC_IN keeps the icon's
                        // shape and replaces its colour.
                        icon = icon?.mutate()?.apply {
                            setColorFilter(iconColor, PorterDuff.Mode.SRC_IN)
                        }
                    }
                }

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreferenceViewHolder {
                    // Styling is applied when a holder is created, so recycled holders keep
                    // unlimited summary lines, no ellipsis and bold titles.
                    return super.onCreateViewHolder(parent, viewType).let { holder ->
                        holder.itemView.findViewById<TextView?>(android.R.id.summary)?.apply {
                            this.setMaxLines(Int.MAX_VALUE)
                            this.setEllipsize(null)
                        }
                        holder.itemView.findViewById<TextView?>(android.R.id.title)?.apply {
                            this.setTypeface(null, Typeface.BOLD)
                        }
                        holder
                    }
                }
            }
        }

        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            // Preferences missing from the XML are skipped by the safe calls. pref_no_ads is not
            // wired here because updateNoAdsPreference attaches its handler once settingsState
            // reports false.
            addPreferencesFromResource(XmlIds.settings)
            (findPreference<Preference>("pref_consent"))?.setOnPreferenceClickListener {
                onConsentPreferenceClick(it)
            }
            (findPreference<Preference>("pref_coordinates"))
                ?.setOnPreferenceClickListener { onCoordinatesPreferenceClick(it) }
            (findPreference<Preference>("pref_feedback"))?.setOnPreferenceClickListener {
                onFeedbackPreferenceClick(it)
            }
            (findPreference<Preference>("pref_tutorial"))?.setOnPreferenceClickListener {
                onTutorialPreferenceClick(it)
            }
        }
    }

    /**
     * List dialog base that keeps the selected index and the entry arrays itself, so they survive
     * recreation without reading the preference again.
     */
    open class ListPreferenceDialog : PreferenceDialogFragmentCompat() {

        /**
         * Set from findIndexOfValue, which gives -1 when the stored value is not among the
         * entryValues, and onDialogClosed then saves nothing.
         */
        var selectedIndex = 0

        var entries: Array<CharSequence>? = null

        var entryValues: Array<CharSequence>? = null

        private val listPreference: ListPreference
            get() = preference as ListPreference

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // A fresh dialog copies its data from the preference and requires both arrays. A
            // recreated one reads them back under the same keys that onSaveInstanceState writes,
            // with the index defaulting to 0.
            if (savedInstanceState == null) {
                val preference: ListPreference = listPreference
                if (preference.entries == null || preference.entryValues == null) {
                    throw IllegalStateException(
                        "ListPreference requires an entries array and an entryValues array."
                    )
                }
                selectedIndex = preference.findIndexOfValue(preference.value)
                entries = preference.entries
                entryValues = preference.entryValues
            } else {
                selectedIndex = savedInstanceState.getInt(
                    "ListPreferenceDialogFragment.index", 0
                )
                entries = savedInstanceState.getCharSequenceArray(
                    "ListPreferenceDialogFragment.entries"
                )
                entryValues = savedInstanceState.getCharSequenceArray(
                    "ListPreferenceDialogFragment.entryValues"
                )
            }
        }

        override fun onSaveInstanceState(outState: Bundle) {
            super.onSaveInstanceState(outState)
            outState.putInt("ListPreferenceDialogFragment.index", selectedIndex)
            outState.putCharSequenceArray("ListPreferenceDialogFragment.entries", entries)
            outState.putCharSequenceArray("ListPreferenceDialogFragment.entryValues", entryValues)
        }

        /**
         * Saves the value only on a positive result with a valid index, and only if the change
         * listener accepts it. For example, index 1 stores entryValues[1] as a string, and that
         * write updates the summary through the fragment's listener.
         */
        override fun onDialogClosed(positiveResult: Boolean) {
            if (positiveResult && selectedIndex >= 0) {
                var value: String = entryValues!![selectedIndex].toString()
                val preference: ListPreference = listPreference
                if (preference.callChangeListener(value)) {
                    preference.value = value
                }
            }
        }

        companion object {

        }
    }

    /**
     * Shown for pref_tz_type from onDisplayPreferenceDialog; it draws each entry with its
     * description and commits on a single tap.
     */
    class CoordinateSystemDialog : ListPreferenceDialog() {

        /**
         * Any entry except index 2 is selected and committed at once. Index 2 is committed only
         * when settingsState's current value is true; otherwise the purchase flow starts and the
         * stored value stays as it was. The dialog is dismissed in every case.
         */
        private fun onCoordinateSelected(d: DialogInterface, which: Int) {
            if (which == 2) {
                if (EphemerisApplication.settingsState()
                        .value != true
                ) {
                    val activity = (activity as? BaseActivity)
                    activity?.purchasePremium()
                } else {
                    selectedIndex = which
                    // Calling onClick with BUTTON_POSITIVE records a positive result, so the
                    // dismissal below reaches onDialogClosed(true) and stores selectedIndex.
                    onClick(d, DialogInterface.BUTTON_POSITIVE)
                }
            } else {
                selectedIndex = which
                onClick(d, DialogInterface.BUTTON_POSITIVE)
            }
            dismissAllowingStateLoss()
        }

        override fun onPrepareDialogBuilder(builder: AlertDialog.Builder) {
            super.onPrepareDialogBuilder(builder)
            // Each row shows the entry title, the description at the same index and a check icon
            // on the selected row, so the description array needs at least as many items as
            // entries.
            builder.setAdapter(object : BaseAdapter() {
                val summaries = requireContext().resources
                    .getStringArray(ArrayIds.timezoneTypeDescriptions)
                override fun getCount(): Int {
                    return entries!!.size
                }
                override fun getItem(i: Int): Any {
                    return entries!![i]
                }
                override fun getItemId(i: Int): Long {
                    return i.toLong()
                }
                override fun getView(i: Int, v: View?, parent: ViewGroup?): View {
                    // Reuses the recycled row view when the list supplies one, and inflates a new
                    // one only otherwise.
                    val view = v ?: LayoutInflater.from(builder.context).inflate(
                        LayoutIds.dialogListItem, parent, false
                    )
                    (view.findViewById<TextView>(android.R.id.title)).setText(
                        getItem(i).toString()
                    )
                    (view.findViewById<TextView>(android.R.id.summary)).setText(summaries[i])
                    view.findViewById<View>(android.R.id.selectedIcon).visibility =
                        if (selectedIndex == i) View.VISIBLE else View.INVISIBLE
                    return view
                }
            }, DialogInterface.OnClickListener { d, i -> onCoordinateSelected(d, i) })
            // No positive button is needed, because tapping a row commits the choice.
            builder.setPositiveButton(null, null)
        }

        companion object {

            /**
             * Stores the preference key under "key", the argument name
             * PreferenceDialogFragmentCompat reads to look up its preference.
             */
            fun newInstance(key: String): DialogFragment {
                val fragment = CoordinateSystemDialog()
                val b = Bundle(1)
                b.putString("key", key)
                fragment.arguments = b
                return fragment
            }
        }
    }

    companion object {
        /**
         * Tag under which the timezone dialog is shown and looked up to avoid opening duplicates.
         */
        val FRAGMENT_TAG =
            EphemerisSettings::class.java.simpleName + ".fragment"

        /**
         * Falls back to dms when nothing has been stored yet.
         */
        fun getCoordinateSystem(context: Context): CoordinateFormat {
            // An unknown stored name makes valueOf throw IllegalArgumentException.
            return CoordinateFormat.valueOf(
                PreferenceManager.getDefaultSharedPreferences(context)
                    .getString("pref_coordinates", CoordinateFormat.dms.name)!!
            )
        }

        /**
         * Gives TimezoneType.device when nothing is stored, and throws for an unknown stored name.
         */
        fun getTimezoneType(context: Context): TimezoneType {
            return TimezoneType.valueOf(
                PreferenceManager.getDefaultSharedPreferences(context)
                    .getString("pref_tz_type", TimezoneType.device.name)!!
            )
        }

        fun getSavedLocation(context: Context): Location {
            val p: SharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(context)
            val latitude = p.getString("lat", null)
            val longitude = p.getString("lng", null)
            return if (latitude != null && longitude != null) {
                Location("init").apply {
                    this.latitude = latitude.toDouble()
                    this.longitude = longitude.toDouble()
                }
            } else {
                LocationFetcher.unknownLocation
            }
        }
    }
}
