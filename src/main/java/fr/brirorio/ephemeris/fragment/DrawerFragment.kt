/*
 * Hosts the drawer toolbar and links its edit menu item to a place-selection stream and a settings
 * flag. While the fragment is resumed, each Long from placeSelection reaches toolbarListener on
 * the main thread. The listener enables the edit item only when the value equals -1. A toolbar
 * click either opens the edit dialog or asks the host activity for the subscription dialog,
 * depending on the current settings value.
 */
package fr.brirorio.ephemeris.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.billing.LayoutIds
import app.billing.ViewIds
import com.google.android.material.appbar.MaterialToolbar
import fr.brirorio.ephemeris.EphemerisActivity
import fr.brirorio.ephemeris.EphemerisApplication
import ui.dialog.EditItemDialogFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class DrawerFragment : Fragment() {

    private lateinit var toolbar: MaterialToolbar
    private var subscription: Disposable? = null
    /**
     * This reads toolbar, which onViewCreated assigns before onResume subscribes, so an emission
     * never reaches the field before it is set.
     */
    private val toolbarListener = Consumer<Long> { syncStatus ->
        toolbar.menu.findItem(ViewIds.editItem)?.isEnabled = syncStatus != null && syncStatus == -1L
    }

    companion object {

        // UI callbacks
        private fun onToolbarItemClick(d: DrawerFragment, item: MenuItem): Boolean {
            if (EphemerisApplication.settingsState().value == true) {
                EditItemDialogFragment.newInstance()
                    .show(d.parentFragmentManager, EditItemDialogFragment::class.java.simpleName)
            } else {
                (d.requireActivity() as EphemerisActivity).postSubscriptionDialog()
            }
            return true
        }

    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, state: Bundle?): View? =
        inflater.inflate(LayoutIds.drawer, parent, false)

    override fun onPause() {
        super.onPause()
        // This disposal pairs with the subscription made in onResume, so the listener only runs
        // while the fragment is resumed.
        subscription?.dispose()

    }

    override fun onResume() {
        super.onResume()
        subscription = EphemerisApplication.placeSelection()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(toolbarListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar = view.findViewById(ViewIds.drawerToolbar)
        toolbar.setOnMenuItemClickListener {
            onToolbarItemClick(this, it)
        }
    }

}
