/*
 * One dialog both creates places (id 0) and renames them (any other id), chosen once in onCreate
 * through isNew. The positive button gets its real listener only after the dialog is shown, so
 * validation failures can keep it open and show the error icon instead. A new place is inserted
 * with the last known location and then selected; a rename updates the name and republishes the
 * current selection. showError is saved and restored so the error icon survives recreation.
 */
package ui.dialog

import android.content.DialogInterface
import android.database.sqlite.SQLiteConstraintException
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.billing.LayoutIds
import app.billing.StringIds
import app.billing.ViewIds
import app.location.LocationFetcher
import com.google.android.material.textfield.TextInputLayout
import fr.brirorio.ephemeris.EphemerisApplication
import fr.brirorio.ephemeris.room.EphemerisDB
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import fr.brirorio.ephemeris.room.Place as PlaceEntity

/**
 * Edit the given item. Create a new item if its id is 0.
 */
class EditItemDialogFragment : BaseItemFragment() {

    companion object {
        /**
         * Used only in saved state; newInstance never puts it, so a fresh dialog reads false.
         */
        private const val ARG_ERROR = "error"

        /**
         * Create new instance
         */
        fun newInstance(id: Long = 0L, name: String? = null) = EditItemDialogFragment().apply {
            arguments = Bundle().apply {
                putLong(ARG_ID, id)
                name?.also {
                    putString(ARG_NAME, it)
                }
            }
        }
    }

    /**
     * Assigned in onCreateDialog and read in onDialogShown, which can only run after the dialog
     * was created.
     */
    private lateinit var dialog: AlertDialog

    private var showError = false
    private var isNew = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // super.onCreate runs first because it sets itemId, which the isNew check on the next line
        // needs.
        showError = savedInstanceState?.getBoolean(ARG_ERROR) ?: requireArguments().getBoolean(ARG_ERROR)
        isNew = itemId == 0L
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) =
        AlertDialog.Builder(requireContext())
            .setTitle(if (isNew) StringIds.titleNew else StringIds.titleEdit)
            .setView(LayoutIds.editItemDialog)
            .setPositiveButton(if (isNew) StringIds.actionNew else StringIds.actionEdit, null)
            .setNegativeButton(StringIds.editCancel) { di, i -> onCancelClicked(di, i) }
            .create().apply {
                dialog = this
                // Views from the layout set with setView are only looked up once the dialog is
                // shown.
                setOnShowListener { onDialogShown(it) }
            }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(ARG_ERROR, showError)
    }

    private fun onCancelClicked(di: DialogInterface, i: Int) {
        dismiss()
    }

    private fun onDialogShown(di: DialogInterface) {
        dialog.findViewById<EditText>(android.R.id.input).also { name ->
            name?.setText(itemName)
            // Puts the cursor after the prefilled name.
            name?.setSelection(name.text.length)
            dialog.findViewById<TextInputLayout>(ViewIds.inputLayout).also { inputLayout ->
                inputLayout?.isEndIconVisible = showError
                dialog.findViewById<TextView>(android.R.id.text1)!!.text =
                    if (isNew) getString(StringIds.subtitleNew) else getString(StringIds.subtitleEdit)
                dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.also { button ->
                    button.setOnClickListener {
                        // Trims every leading and trailing char up to space, including control
                        // characters: "  Home\n" becomes "Home", and "   " becomes empty and is
                        // rejected below.
                        val s = name?.text?.toString()?.trim { it <= ' ' } ?: ""
                        if (s.isNotEmpty()) {
                            if (isNew) {
                                val loc = EphemerisApplication.lastLocation()
                                // save place
                                if (LocationFetcher.isRealLocation(loc)) {
                                    CoroutineScope(Dispatchers.IO).launch {
                                        val place = PlaceEntity(
                                            name = s,
                                            latitude = loc.latitude,
                                            longitude = loc.longitude,
                                            altitude = if (loc.hasAltitude()) loc.altitude else null
                                        )
                                        // The id returned by the insert is kept on the entity so
                                        // the next line selects the new row.
                                        place.id = EphemerisDB.getInstance(requireContext()).dao().insert(place)

                                        // select it
                                        EphemerisApplication.placeSelection().onNext(place.id)

                                        // dismiss
                                        CoroutineScope(Dispatchers.Main).launch {
                                            dismiss()
                                        }
                                    }
                                }
                            } else {
                                CoroutineScope(Dispatchers.IO).launch {
                                    try {
                                        // A SQLiteConstraintException thrown by this update is
                                        // handled by the catch below, which leaves the dialog
                                        // open.
                                        EphemerisDB.getInstance(requireContext()).dao().updateName(itemId, s)
                                        // the same selection again: the list reloads, with the new name
                                        EphemerisApplication.placeSelection().onNext(EphemerisApplication.placeSelection().value!!)
                                        CoroutineScope(Dispatchers.Main).launch {
                                            dismiss()
                                        }
                                    } catch (e: SQLiteConstraintException) {
                                        // The catch runs on the IO dispatcher, so the flag and the
                                        // view change are moved to Main.
                                        CoroutineScope(Dispatchers.Main).launch {
                                            showError = true
                                            inputLayout?.isEndIconVisible = true
                                        }
                                    }
                                }
                            }
                        } else {
                            // The click handler already runs on the main thread, so the error is
                            // shown directly.
                            showError = true
                            inputLayout?.isEndIconVisible = true
                        }
                    }
                }
            }
        }
    }
}
