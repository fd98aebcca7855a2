/*
 * Asks the user for location access in stages and, after enough attempts, adds a route to the
 * app's system settings page. onCreateDialog reads the current grants to choose the title, the
 * message and what the Allow button requests. A preference counter of Allow taps, compared with a
 * remote threshold, decides whether a Settings button appears. The flag passed to show travels
 * through the arguments into onCreate, survives recreation through onSaveInstanceState, and is
 * OR-ed into every permission and settings request code so the receiving activity can tell the
 * results apart.
 */
package app.dialog

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Html
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import app.billing.StringIds
import app.config.RemoteConfig
import app.debug.Logger2
import app.util.LocationPermissions
import fr.brirorio.ephemeris.EphemerisApplication

class LocationPermissionDialogFragment : DialogFragment() {

    // bits combined into the request codes of the permission and settings requests
    private var bgLocationFlag = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state takes precedence over the arguments so a recreated dialog keeps its flag; a
        // missing key yields 0, leaving only the fixed request bits.
        bgLocationFlag = (savedInstanceState ?: requireArguments()).getInt("bg_location_flag", 0)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val instance : LocationPermissions = LocationPermissions
        val hasCoarseOrFineLocation = instance.hasCoarseOrFineLocation(requireContext())
        // Any location grant counts as complete before Android 12; from Android 12 on, fine
        // location is also required because approximate location can be granted alone. A
        // coarse-only grant on Android 12 therefore leaves this false and selects the
        // second-request texts.
        val triggerReport = hasCoarseOrFineLocation && (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || instance.hasFineLocation(requireContext()))
        val prefs = PreferenceManager.getDefaultSharedPreferences(requireActivity())
        val builder = AlertDialog.Builder(requireActivity()).apply {
            if (triggerReport) {
                setTitle(StringIds.location_permission_once)
            } else {
                if (hasCoarseOrFineLocation) {
                    setTitle(StringIds.location_permission_twice)
                } else {
                    setTitle(StringIds.location_permission_first)
                }
            }
            if (triggerReport) {
                setMessage(StringIds.fix_missing_permission)
            } else {
                if (hasCoarseOrFineLocation) {
                    setMessage(StringIds.fix_missing_permission_fine)
                } else {
                    setMessage(StringIds.fix_missing_permission_coarse)
                }
            }
            setPositiveButton(StringIds.allow) { dialog, _ ->
                dialog.dismiss()
                // The incremented counter is read only when a later dialog is built, so the
                // Settings button never appears in the dialog whose tap reached the threshold.
                val permissionDialogCount = prefs.getInt("pref_permission_dialog_count", 0)
                prefs.edit().also {
                    it.putInt("pref_permission_dialog_count", permissionDialogCount + 1)
                }.apply()
                // With flag 1 and no prior grant the request code is 1 or 4 = 5; with a grant
                // already present it is 1 or 8 = 9.
                if (!triggerReport) {
                    // request permission
                    ActivityCompat.requestPermissions(requireActivity(), arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION), bgLocationFlag or (if (hasCoarseOrFineLocation) 8 else 4))
                } else {
                    // on Android 10 or later, also request background location
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // Background access is requested only when it is missing; otherwise an
                        // Allow tap only updates the counter.
                        if (!LocationPermissions.hasBackgroundLocation(requireContext())) {
                            ActivityCompat.requestPermissions(requireActivity(), arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION), bgLocationFlag or 0x10)
                        }
                    }
                }
            }
            val configuration = RemoteConfig.getInstance()
            // With a threshold of 2, the first two dialogs show no Settings button and the third,
            // built after two Allow taps, does.
            if (configuration.getInt("settings_threshold") <= prefs.getInt("pref_permission_dialog_count", 0)) {
                val intent = Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    addCategory(Intent.CATEGORY_DEFAULT)
                    data = Uri.parse("package:" + requireActivity().getPackageName())
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                    addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                }

                setNeutralButton(StringIds.settings) { settingsDialog, _ ->
                    if (context.packageManager.queryIntentActivities(intent, 0).isEmpty()) {
                        val message = SpannedString(context.getText(StringIds.manual_application_details))
                        val html = String.format(Html.toHtml(message), context.getString(StringIds.ephemeris2))
                        AlertDialog.Builder(requireContext())
                                .setTitle(StringIds.settings_not_available)
                                .setMessage(
                                    EphemerisApplication.formatMessage(Html.fromHtml(html))
                                )
                                .setPositiveButton(StringIds.ok) {
                                    dialog, _ ->
                                        dialog.dismiss()
                                }
                                .show()
                    } else {
                        try {
                            // Launch failures are ignored; the dialog is dismissed either way.
                            requireActivity().startActivityForResult(intent, bgLocationFlag or 0x80)
                        } catch (e: Exception) {
                            // ignored
                        }
                    }
                    settingsDialog.dismiss()
                }
            }
            setNegativeButton(StringIds.later) {
                dialog, _ -> dialog.dismiss()
            }
            // Back presses and outside taps cannot close the dialog, so only its buttons close it.
            setCancelable(false)
        }
        val dialog = builder.create().apply {
            setOnShowListener {
                Logger2.getInstance().log("Location permission dialog shown")
                // The message view only exists once the dialog is shown; LinkMovementMethod makes
                // links in the message tappable.
                findViewById<TextView>(android.R.id.message)?.movementMethod = LinkMovementMethod.getInstance()
            }
        }
        return dialog
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("bg_location_flag", bgLocationFlag)
    }

    companion object {
        fun show(activity: FragmentActivity, flag: Int = 0) {
            // Nothing is shown for a finishing activity or when a dialog with this tag is already
            // attached, so repeated calls do not stack copies.
            if (activity.isFinishing) return
            val tag = "LocationPermissionDialogFragment"
            if (activity.supportFragmentManager.findFragmentByTag(tag) == null) {
                // showNow commits synchronously and throws IllegalStateException once the fragment
                // manager has saved its state; in that case nothing is shown.
                try {
                    LocationPermissionDialogFragment().also {
                        it.arguments = Bundle().apply {
                            putInt("bg_location_flag", flag)
                        }
                    }.showNow(activity.supportFragmentManager, tag)
                } catch (e: IllegalStateException) {
                    // ignored
                }
            }
        }
    }
}
