package ui.dialog

import android.os.Bundle
import androidx.fragment.app.DialogFragment

/**
 * Base class to implement edit or delete dialogs
 */
abstract class BaseItemFragment : DialogFragment() {

    companion object {
        const val ARG_ID = "id"
        const val ARG_NAME = "name"
    }

    /**
     * The item id as argument
     */
    var itemId = 0L

    /**
     * The item name as argument
     */
    var itemName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state wins over arguments, so values survive recreation. An id missing from both
        // reads as 0.
        itemId = savedInstanceState?.getLong(ARG_ID) ?: requireArguments().getLong(ARG_ID)
        itemName = savedInstanceState?.getString(ARG_NAME) ?: requireArguments().getString(ARG_NAME)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong(ARG_ID, itemId)
        // A null name is not saved, so the argument value is used again after recreation.
        itemName?.also {
            outState.putString(ARG_NAME, it)
        }
    }
}
