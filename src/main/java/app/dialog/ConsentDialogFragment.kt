/*
 * Shows a dialog built from the consent layout that cannot be cancelled and has two buttons.
 * Clicking either button passes the choice to the hosting BaseActivity, through acceptConsent or
 * upgrade, and then dismisses the dialog. The button listeners are attached in the show listener,
 * after the inflated views exist in the dialog window, and only while the fragment is still added
 * and has a context.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.billing.LayoutIds
import app.billing.StyleIds
import app.billing.ViewIds
import app.debug.Logger2
import fr.brirorio.ephemeris.BaseActivity

class ConsentDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With cancelling turned off, back presses and outside taps cannot close the dialog, so
        // the user has to pick one of the two buttons.
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext(), StyleIds.dialogTheme)
        dialog = builder
                .setView(LayoutInflater.from(builder.context).inflate(LayoutIds.consentDialog, null))
                .create()
        dialog.apply {
            setOnShowListener {
                Logger2.getInstance().log("Consent or upgrade dialog shown")
                if (isAdded && this@ConsentDialogFragment.context != null) {
                    findViewById<Button?>(ViewIds.consentButton)?.setOnClickListener(::onConsentClicked)
                    findViewById<Button?>(ViewIds.upgradeButton)?.setOnClickListener(::onUpgradeClicked)
                    builder.setCancelable(false)
                }
            }
            show()
        }
        return dialog
    }

    private fun onConsentClicked(v: View) {
        (requireActivity() as BaseActivity).acceptConsent()
        // dismissAllowingStateLoss lets the dismissal go ahead even after the activity has saved
        // its state.
        dismissAllowingStateLoss()
    }

    private fun onUpgradeClicked(v: View) {
        (requireActivity() as BaseActivity).upgrade()
        dismissAllowingStateLoss()
    }
    private lateinit var dialog: AlertDialog
}
