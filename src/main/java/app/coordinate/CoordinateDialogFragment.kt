/*
 * Builds an alert dialog from its argument bundle: a spinner of every coordinate format and a text
 * field showing the stored position in the selected one. When a latitude argument is present the
 * dialog has a position: OK can parse edited text back into a Location, Save reports the format
 * and Copy puts the text on the clipboard. Without a position, each new spinner choice is reported
 * at once. Results go to the host activity with the fragment's tag and arguments, so it can tell
 * dialogs apart.
 */
package app.coordinate

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.location.Location
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.Toast
import android.widget.AdapterView
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import fr.brirorio.ephemeris.R

/**
 * Shows a position in a coordinate format: the format can be changed, and saved as the one the app uses;
 * the text can be copied, or edited and read back as a new position
 */
class CoordinateDialogFragment : DialogFragment() {

    /** Told when a coordinate format is chosen */
    interface CoordinateListener {
        fun onCoordinateSystemChanged(newCoordinateSystem: CoordinateFormat, fromSavedButton: Boolean, fragmentKey: String?, args: Bundle?)
    }

    /** Also told of a position typed in the dialog */
    interface Listener : CoordinateListener {
        fun onCoordinatesParsed(location: Location, s: String?, extras: Bundle?)
    }

    /**
     * Set from the arguments in onCreateDialog and replaced on each new spinner choice;
     * showPosition, the buttons and onTextEntered all read it.
     */
    private lateinit var format: CoordinateFormat

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        // The format argument is required: both factories store the enum's name, and valueOf turns
        // it back.
        format = CoordinateFormat.valueOf(args.getString(ARG_FORMAT)!!)
        val context = requireContext()
        val hasPosition = args.containsKey(ARG_LATITUDE)
        val formats = CoordinateFormat.values()
        val spinner = Spinner(context).apply {
            adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, formats.map { getString(it.title) })
            // The adapter lists formats in enum order, so the ordinal is also the spinner
            // position.
            setSelection(format.ordinal)
            isEnabled = args.getBoolean(ARG_ALLOW_FORMAT_CHANGE, true)
        }
        val text = EditText(context).apply {
            // Editing defaults to off; FACTORY never sets it, and its field is hidden anyway.
            isEnabled = args.getBoolean(ARG_ALLOW_EDIT, false)
            visibility = if (hasPosition) View.VISIBLE else View.GONE
        }
        fun showPosition() {
            text.hint = getString(format.sample)
            if (hasPosition) {
                text.setText(format.formatCoordinates(args.getDouble(ARG_LATITUDE), args.getDouble(ARG_LONGITUDE), context, true))
            }
        }
        showPosition()
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The spinner can also report the initial selection; comparing with the current
                // format keeps that from reaching the listener.
                if (formats[position] != format) {
                    format = formats[position]
                    showPosition()
                    // With a position, a new choice only redraws the text, and the format is
                    // reported through the Save button instead.
                    if (!hasPosition) {
                        listener()?.onCoordinateSystemChanged(format, false, tag, arguments)
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        val builder = AlertDialog.Builder(context)
            .setTitle(R.string.coordinates_title)
            .setView(LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                addView(spinner)
                addView(text)
            })
        // OK parses the text only when it can be edited; otherwise a null listener leaves OK to
        // just close the dialog.
        if (hasPosition && text.isEnabled) {
            builder.setPositiveButton(android.R.string.ok) { _, _ -> onTextEntered(text.text) }
        } else {
            builder.setPositiveButton(android.R.string.ok, null)
        }
        // With the key absent, Save follows hasPosition; newInstance never stores the key and
        // FACTORY always does.
        if (args.getBoolean(ARG_SAVE, hasPosition)) {
            builder.setNeutralButton(R.string.coordinates_save) { _, _ ->
                listener()?.onCoordinateSystemChanged(format, true, tag, arguments)
            }
        }
        // Copy takes the text as shown, labelled with the format's title.
        if (hasPosition && args.getBoolean(ARG_COPY, true)) {
            builder.setNegativeButton(R.string.coordinates_copy) { _, _ ->
                (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                    .setPrimaryClip(ClipData.newPlainText(getString(format.title), text.text))
            }
        }
        return builder.create()
    }

    /**
     * Null when the activity does not implement the interface, and then results are dropped.
     */
    private fun listener() = activity as? CoordinateListener

    private fun onTextEntered(text: CharSequence) {
        try {
            // Only an IllegalArgumentException from parsing is caught, and it is shown as a toast
            // naming the format.
            val position = format.parser.parse(text).toLatLon()!!
            (activity as? Listener)?.onCoordinatesParsed(Location("manual").apply {
                latitude = position.latitude()
                longitude = position.longitude()
            }, tag, arguments)
        } catch (e: IllegalArgumentException) {
            Toast.makeText(requireContext(), getString(R.string.coordinates_unreadable, getString(format.title)), Toast.LENGTH_LONG).show()
        }
    }

    /** Dialogs to choose a coordinate format, with no position */
object FACTORY {
        /**
         * Stores no latitude, so the dialog shows no text field and reports each format choice as
         * soon as it is made.
         */
        fun create(coordinateSystem: CoordinateFormat, showSaveButton: Boolean, showCopyButton: Boolean) =
            CoordinateDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_FORMAT, coordinateSystem.name)
                    putBoolean(ARG_SAVE, showSaveButton)
                    putBoolean(ARG_COPY, showCopyButton)
                }
            }
    }

    companion object {
        private const val ARG_LATITUDE = "latitude"
        private const val ARG_LONGITUDE = "longitude"
        private const val ARG_FORMAT = "format"
        private const val ARG_ALLOW_FORMAT_CHANGE = "allowFormatChange"
        private const val ARG_ALLOW_EDIT = "allowEdit"
        private const val ARG_SAVE = "showSaveButton"
        private const val ARG_COPY = "showCopyButton"

        /** A dialog for a position */
        fun newInstance(latitude: Double, longitude: Double, format: CoordinateFormat, allowFormatChange: Boolean, allowEdit: Boolean) =
            CoordinateDialogFragment().apply {
                // The Save and Copy keys are left out, so both buttons default to shown for this
                // dialog with a position.
                arguments = Bundle().apply {
                    putDouble(ARG_LATITUDE, latitude)
                    putDouble(ARG_LONGITUDE, longitude)
                    putString(ARG_FORMAT, format.name)
                    putBoolean(ARG_ALLOW_FORMAT_CHANGE, allowFormatChange)
                    putBoolean(ARG_ALLOW_EDIT, allowEdit)
                }
            }
    }
}
