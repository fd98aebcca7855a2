/*
 * Draws the sun arc and keeps it in step with two streams while the fragment is resumed. Each
 * angle value rotates the drawable through setAngle. Each Ephemeris is moved to the main thread
 * and updates the drawable's times through setEvent. Both lambdas pass this as f, so the helpers
 * act on this fragment's own drawable.
 */
package fr.brirorio.ephemeris.fragment.inner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.billing.LayoutIds
import app.billing.ViewIds
import app.clock.SunArcDrawable
import fr.brirorio.ephemeris.EphemerisApplication
import astro.Ephemeris
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class GraphFragment : Fragment() {

    /**
     * Created in onCreateView and shown as the image of the graph header view.
     */
    private lateinit var graphView: SunArcDrawable

    private val eventListener = Consumer<Ephemeris> { setEvent(this, it) }
    private val angleListener = Consumer<Float> { setAngle(this, it) }

    private var eventSubscription: Disposable? = null
    private var angleSubscription: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, state: Bundle?): View? {
        val e = inflater.inflate(LayoutIds.graph, parent, false)
        graphView = SunArcDrawable(requireContext())
        val header = e.findViewById<ImageView>(ViewIds.graph)
        header.setImageDrawable(graphView)
        return e
    }

    override fun onPause() {
        super.onPause()
        eventSubscription?.dispose()
        angleSubscription?.dispose()
    }

    override fun onResume() {
        super.onResume()
        // Both subscriptions are reassigned on every resume, and onPause disposes both.
        angleSubscription = EphemerisApplication.angle().subscribe(angleListener)
        eventSubscription = EphemerisApplication.ephemerisUpdates()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(eventListener)
    }

    // UI update
    private fun setAngle(f: GraphFragment, a: Float) {
        // The angle from the stream is passed to setRotation unchanged.
        f.graphView.setRotation(a)
    }

    private fun setEvent(f: GraphFragment, a: Ephemeris) {
        // Every new Ephemeris replaces the times the drawable shows.
        f.graphView.setTimes(a)
    }
}
