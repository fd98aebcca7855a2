/*
 * Asks the user to confirm deleting the item whose id and name BaseItemFragment read from the
 * arguments set by newInstance. Confirming deletes the row on an IO coroutine, republishes the
 * place selection (-1 if the deleted id was the selected one, otherwise the current value again)
 * and then dismisses on the main thread; cancelling only dismisses.
 */
package ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.text.SpannedString
import androidx.appcompat.app.AlertDialog
import app.billing.StringIds
import fr.brirorio.ephemeris.EphemerisApplication
import fr.brirorio.ephemeris.room.EphemerisDB
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Confirm deletion
 */
class DeleteItemDialogFragment : BaseItemFragment() {

    companion object {
        /**
         * Create new instance
         */
        fun newInstance(id: Long, name: String) = DeleteItemDialogFragment().apply {
            // These keys are the ones BaseItemFragment.onCreate reads back when no saved state
            // exists.
            arguments = Bundle().apply {
                putLong(ARG_ID, id)
                putString(ARG_NAME, name)
            }
        }
    }

    /**
     * The message resource is round-tripped through HTML so String.format can fill the name
     * placeholder while its styling is kept. The name is escaped before it goes into the HTML text.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?) =
        AlertDialog.Builder(requireContext())
            .setTitle(StringIds.deleteTitle)
            .setMessage(
                EphemerisApplication.formatMessage(
                    Html.fromHtml(
                        String.format(
                            Html.toHtml(SpannedString(getText(StringIds.deleteMessage))),
                            Html.escapeHtml(itemName.toString())
                        )
                    )
                )
            )
            .setPositiveButton(StringIds.deleteConfirm) { di, i -> deleteItem(di, i) }
            .setNegativeButton(StringIds.deleteCancel) { di, i -> cancelDelete(di, i) }
            .create()

    /**
     * The database work runs off the main thread and the dismiss is posted back to Main
     * afterwards, so the dialog closes only after the delete and the selection update have run.
     */
    private fun deleteItem(di: DialogInterface, i: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            EphemerisDB.getInstance(requireContext()).dao().deleteById(itemId)
            // clear selection if the deleted item was selected
            EphemerisApplication.placeSelection()
                .onNext(
                    if (itemId == EphemerisApplication.placeSelection().value) {
                        -1L
                    } else EphemerisApplication.placeSelection().value!!
                )
            // dismiss
            CoroutineScope(Dispatchers.Main).launch {
                dismiss()
            }
        }
    }

    private fun cancelDelete(di: DialogInterface, i: Int) {
        dismiss()
    }
}
