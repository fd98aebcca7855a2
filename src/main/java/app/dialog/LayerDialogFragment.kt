package app.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.preference.PreferenceManager
import com.google.android.gms.maps.GoogleMap
import fr.brirorio.ephemeris.R

/**
 * Lets the user choose the map layer. The chosen map type is written as an int to the preference
 * named by newInstance's key, which the map listens to.
 */
class LayerDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val key = requireArguments().getString(ARG_KEY)
        val prefs = PreferenceManager.getDefaultSharedPreferences(requireContext())
        // The map shows terrain until a layer was chosen.
        val checked = layerTypes.indexOf(prefs.getInt(key, GoogleMap.MAP_TYPE_TERRAIN))
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.map_layers)
            .setSingleChoiceItems(R.array.map_layer_names, checked) { dialog, which ->
                prefs.edit().putInt(key, layerTypes[which]).apply()
                dialog.dismiss()
            }
            .create()
    }

    companion object {
        private const val ARG_KEY = "key"

        /** The map types, in the order of R.array.map_layer_names. */
        private val layerTypes = intArrayOf(
            GoogleMap.MAP_TYPE_NORMAL,
            GoogleMap.MAP_TYPE_SATELLITE,
            GoogleMap.MAP_TYPE_TERRAIN,
            GoogleMap.MAP_TYPE_HYBRID
        )

        fun newInstance(key: String) = LayerDialogFragment().apply {
            arguments = Bundle().apply { putString(ARG_KEY, key) }
        }
    }
}
