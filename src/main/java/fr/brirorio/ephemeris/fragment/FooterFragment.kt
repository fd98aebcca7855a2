/*
 * Shows sun and moon azimuth and elevation, plus a moon compass arc, in a footer toolbar that
 * refreshes from the ephemeris stream while the fragment is resumed. onViewCreated inflates the
 * footer menu into the toolbar's ActionMenuView and finds the text views and the compass slot
 * inside the footer item's action view. For each Ephemeris, updateInfo runs on the main thread and
 * writes formatted values into those views. Tapping the first or third child of that action view
 * opens the sun-times or moon dialog.
 */
package fr.brirorio.ephemeris.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.billing.MenuIds
import app.billing.LayoutIds
import app.billing.ViewIds
import app.clock.ProgressArcDrawable
import app.dialog.MoonDialogFragment
import app.dialog.SunTimesDialogFragment
import fr.brirorio.ephemeris.EphemerisApplication
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale
import astro.Ephemeris
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class FooterFragment : Fragment() {

    /**
     * Created in onViewCreated and placed in the compass image; updateInfo animates it with each
     * new moon record.
     */
    private lateinit var compass: ProgressArcDrawable

    private lateinit var sunAzimuthText: TextView
    private lateinit var sunElevationText: TextView

    private lateinit var moonAzimuthText: TextView
    private lateinit var moonElevationText: TextView

    private val listener = Consumer<Ephemeris> { updateInfo(this, it) }
    private var subscription: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, state: Bundle?): View? =
        inflater.inflate(LayoutIds.footer, parent, false)

    override fun onResume() {
        super.onResume()
        subscription = EphemerisApplication.ephemerisUpdates()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(listener)
    }

    override fun onPause() {
        super.onPause()
        subscription?.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The root of the footer layout must be a Toolbar, or this cast throws.
        val toolbar = view as Toolbar
        val menuView = toolbar.findViewById<ActionMenuView>(ViewIds.footerMenu)
        // The menu is inflated into the ActionMenuView's own menu, so the footer item and its
        // action view exist only after this line.
        requireActivity().menuInflater.inflate(MenuIds.footer, menuView.menu)
        (menuView.menu.findItem(ViewIds.footerItem)
            .actionView as ViewGroup?)?.getChildAt(0)?.let { layout ->
            layout.setOnClickListener { showLocationDialog(this, it) }
            sunElevationText = layout.findViewById(ViewIds.sunElevation)
            sunAzimuthText = layout.findViewById(ViewIds.sunAzimuth)
        }
        // The moon fields are searched across the whole action view, and the !! throws if the
        // footer item has no action view.
        moonAzimuthText = menuView.menu.findItem(ViewIds.footerItem).actionView!!.findViewById(ViewIds.moonAzimuth)
        moonElevationText = menuView.menu.findItem(ViewIds.footerItem).actionView!!.findViewById(ViewIds.moonElevation)
        compass = ProgressArcDrawable(requireContext())
        (menuView.menu.findItem(ViewIds.footerItem)
            .actionView as ViewGroup?)?.getChildAt(2)?.let { layout ->
            layout.setOnClickListener { showAngleDialog(this, it) }
            // Child 2 of the action view holds the compass image, which receives the drawable
            // created just above.
            layout.findViewById<ImageView>(ViewIds.compass).setImageDrawable(compass)
        }
    }

    companion object {

        /**
         * Locale.US fixes the decimal point to a dot whatever the device locale. For example, 5.5
         * gives "+05.50°" and -0.25 gives "-00.25°".
         */
        private val signedDegreeFormat: NumberFormat =
            DecimalFormat("+#00.00'°';-#00.00'°'", DecimalFormatSymbols.getInstance(Locale.US))
        /**
         * This format always shows at least three integer digits: 7.5 gives "007.50°" and 270
         * gives "270.00°".
         */
        private val degreeFormat: NumberFormat =
            DecimalFormat("000.00'°'", DecimalFormatSymbols.getInstance(Locale.US))

        // UI update
        private fun updateInfo(f: FooterFragment, e: Ephemeris) {
            val record = e.moon()
            // The arc angle is the difference between the illumination angle and the position
            // angle, converted from radians to degrees. The phase is passed on unchanged.
            f.compass.animateArc(
                Math.toDegrees(record.illumination().angle() - record.position().angle()),
                record.illumination().phase()
            )
            // Azimuths are formatted as supplied, while altitudes pass through Math.toDegrees
            // first.
            f.sunAzimuthText.text = degreeFormat.format(e.sun().position().azimuth())
            f.sunElevationText.text =
                signedDegreeFormat.format(Math.toDegrees(e.sun().position().altitude()))
            f.moonAzimuthText.text = degreeFormat.format(record.position().azimuth())
            f.moonElevationText.text =
                signedDegreeFormat.format(Math.toDegrees(record.position().altitude()))
        }

        // UI callbacks
        private fun showLocationDialog(f: FooterFragment, view: View) {
            // No tag is given, so repeated taps can each add another dialog to the parent fragment
            // manager.
            SunTimesDialogFragment()
                .show(f.parentFragmentManager, null)
        }

        private fun showAngleDialog(f: FooterFragment, view: View) {
            MoonDialogFragment()
                .show(f.parentFragmentManager, null)
        }

    }

}
