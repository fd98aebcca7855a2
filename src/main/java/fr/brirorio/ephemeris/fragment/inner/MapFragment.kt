/*
 * Shows a map that follows the app's location stream and reports its camera position back to the
 * app's location recorder. Location updates from the app's stream move the camera. Camera moves
 * are turned into Locations tagged with the two map provider names, and moveCameraTo ignores those
 * tags once the camera is initialized. Orientation readings update the bearing that spins the
 * locate button, and when tracking is on they also rotate the camera. The lifecycle callbacks
 * subscribe and unsubscribe the stream, sensor and preference listener, and forward every stage to
 * the MapView.
 */
package fr.brirorio.ephemeris.fragment.inner

import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.content.res.Resources
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import app.billing.ColorIds
import app.billing.LayoutIds
import app.billing.RawIds
import app.billing.ViewIds
import app.clock.ClockPointerDrawable
import app.clock.PointerDrawable
import app.dialog.LayerDialogFragment
import app.sensors.OrientationProvider
import app.sensors.OrientationProvider.OrientationListener
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.material.floatingactionbutton.FloatingActionButton
import fr.brirorio.ephemeris.BaseActivity
import fr.brirorio.ephemeris.EphemerisApplication
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class MapFragment : Fragment(), OnMapReadyCallback, GoogleMap.OnCameraMoveStartedListener, GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveListener, OrientationListener {

    // Estimated bearing
    private var bearing = 0f

    // Google Map
    private var map: GoogleMap? = null

    // Compass drawable showing the camera bearing
    private lateinit var compassDrawable: ClockPointerDrawable

    private lateinit var mapView: MapView
    private lateinit var locateButton: FloatingActionButton

    // Subscription to location updates
    private var locationSubscription: Disposable? = null

    // Whether the camera has been positioned at least once
    private var cameraInitialized = false

    // Camera following the device orientation
    private var tracking = false

    // Cached user preference
    private var liveUpdates = false

    /**
     * Reason given by the last onCameraMoveStarted; it is set to 0 after non-gesture actions, and
     * 0 is not REASON_GESTURE, so live reporting in onCameraMove waits for the next gesture.
     */
    private var cameraMoveReason = GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE

    private var orientationSensor: OrientationProvider? = null

    private val locationConsumer = Consumer<Location> { location -> onLocationUpdate(location) }

    private fun onLocationUpdate(location: Location) {
        // Locations tagged with the map's own providers come from reportCameraPosition; they must
        // not cancel tracking, or the map's own move reports would switch it off.
        if (location.provider != PROVIDER_MAP_IDLE && location.provider != PROVIDER_MAP_MOVE) {
            // stop tracking if the location change is not related to user interaction with the map
            setTracking(false)
            cameraMoveReason = 0
        }
        moveCameraTo(location)
        // The declination is set from every location, including camera-derived ones, so the sensor
        // can correct its readings for that place.
        orientationSensor?.setDeclinationAt(location)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val fragment: View = inflater.inflate(LayoutIds.fragmentMap, container, false)
        fragment.findViewById<View>(ViewIds.layerButton).setOnClickListener { onLayerClick(it) }
        fragment.findViewById<View>(ViewIds.zoomInButton).setOnClickListener { onZoomInClick(it) }
        fragment.findViewById<View>(ViewIds.zoomOutButton).setOnClickListener { onZoomOutClick(it) }
        mapView = fragment.findViewById(ViewIds.mapView)
        compassDrawable = ClockPointerDrawable(requireContext())
        (fragment.findViewById<View>(ViewIds.compass) as ImageView).setImageDrawable(compassDrawable)
        locateButton = fragment.findViewById(ViewIds.locateButton)
        locateButton.setImageDrawable(PointerDrawable(requireContext()))
        locateButton.setOnClickListener { onResetBearingClick(it) }
        locateButton.setOnLongClickListener { onLocateLongClick(it) }
        val treeObserver = locateButton.viewTreeObserver
        if (treeObserver.isAlive) {
            // Fires on every layout pass; startSpinAnimation clears any running animation first,
            // so repeated layouts restart the spin instead of stacking animations.
            treeObserver.addOnGlobalLayoutListener { onGlobalLayout() }
        }
        return fragment
    }

    private fun startSpinAnimation() {
        // Clearing first keeps exactly one animation on the button.
        locateButton.clearAnimation()
        val rotateAnimation: Animation = BearingAnimation(Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        rotateAnimation.duration = 1000L
        rotateAnimation.repeatCount = Animation.INFINITE
        rotateAnimation.fillAfter = false
        // Because BearingAnimation ignores time, the infinite repeat and the one-second duration
        // only keep it redrawing; on each frame the button shows the current bearing, not a timed
        // spin.
        locateButton.startAnimation(rotateAnimation)
    }

    /**
     * Rotation that takes its angle from the fragment's live bearing field rather than from
     * interpolatedTime, so the button turns opposite to the device heading.
     */
    private inner class BearingAnimation(private val pivotXType: Int,
                                         private val pivotXValue: Float,
                                         private val pivotYType: Int,
                                         private val pivotYValue: Float) : Animation() {
        private var pivotX = 0f
        private var pivotY = 0f
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            // A negative angle counter-rotates, e.g. a bearing of 90 gives -90 degrees, so the
            // pointer stays aimed north on screen.
            t.matrix.setRotate(-bearing, pivotX, pivotY)
        }

        override fun initialize(width: Int, height: Int, parentWidth: Int, parentHeight: Int) {
            super.initialize(width, height, parentWidth, parentHeight)
            // With RELATIVE_TO_SELF and 0.5, a 56-pixel-wide button gives pivotX 28, its
            // horizontal center.
            pivotX = resolveSize(pivotXType, pivotXValue, width, parentWidth)
            pivotY = resolveSize(pivotYType, pivotYValue, height, parentHeight)
        }
    }

    /**
     * Called with no argument it toggles tracking, which is how the long-click switches it on or
     * off; the button tint shows the new state.
     */
    private fun setTracking(track: Boolean = !tracking) {
        tracking = track
        locateButton.backgroundTintList = ColorStateList.valueOf(resources.getColor(if (track) ColorIds.trackingEnabled else ColorIds.trackingDisabled))
    }

    /**
     * Propagate current camera position to the logger and option pane.
     */
    private fun reportCameraPosition(provider: String) {
        // The non-null assertion holds because this is only called from camera listeners, which
        // onMapReady registers after setting map.
        val position = map!!.cameraPosition
        val target = position.target
        val recorder = EphemerisApplication.locationRecorder()
        val location = Location(provider)
        location.latitude = target.latitude
        location.longitude = target.longitude
        location.bearing = position.bearing
        // The recorder gets the camera target and bearing as a Location; the provider string lets
        // onLocationUpdate and moveCameraTo recognise it if it comes back.
        recorder.accept(location)
        compassDrawable.setAngle(position.bearing)
        // Zoom is saved only when the camera stops, not on every move frame; moveCameraTo reads
        // this saved level for later repositioning.
        if (provider == PROVIDER_MAP_IDLE) {
            PreferenceManager.getDefaultSharedPreferences(requireContext()).edit().apply {
                putFloat(PREF_LEVEL, position.zoom)
            }.apply()
        }
    }

    override fun onAccuracyReported(accuracy: Int) {
    }

    override fun onOrientation(azimuth: Float, inclination: Float, magneticField: Float?, values: FloatArray, headingAccuracy: Float) {
        bearing = azimuth
        // Only while tracking does the heading move the camera, with tilt forced to 0; the compass
        // is updated here too because the camera bearing now equals the azimuth.
        if (tracking) {
            map?.apply {
                moveCamera(CameraUpdateFactory.newCameraPosition(
                    CameraPosition.Builder(cameraPosition).bearing(azimuth).tilt(0f).build()
                ))
                compassDrawable.setAngle(azimuth)
            }
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        val mapViewBundle = bundle?.getBundle(MAP_VIEW_BUNDLE_KEY)
        // Restores the MapView from the nested bundle that onSaveInstanceState stored under the
        // same key.
        mapView.onCreate(mapViewBundle)
        mapView.getMapAsync(this)
    }

    override fun onMapReady(map: GoogleMap) {
        this.map = map
        // Applies layer and style as soon as the map exists, since the call in onStart does
        // nothing while map is still null.
        applyMapPreferences()
        map.uiSettings.isRotateGesturesEnabled = true
        map.uiSettings.isCompassEnabled = false
        map.uiSettings.isTiltGesturesEnabled = false
        map.uiSettings.isScrollGesturesEnabled = true
        map.setOnCameraMoveStartedListener(this)
        map.setOnCameraIdleListener(this)
        map.setOnCameraMoveListener(this)
        // This gives the first positioning, done instantly because cameraInitialized is still
        // false. Before the first place there is none: that place's update positions it.
        EphemerisApplication.lastLocation()?.let {
            moveCameraTo(it)
        }
    }

    override fun onCameraMoveStarted(reason: Int) {
        // disable tracking if the move was made by a user gesture
        cameraMoveReason = reason
        // Only a user gesture stops tracking; the camera moves that onOrientation makes itself
        // must not cancel it.
        if (tracking && reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
            setTracking(false)
        }
    }

    override fun onCameraIdle() {
        // No report before the first positioning, so the map's default camera is never recorded as
        // a place.
        if (cameraInitialized) {
            reportCameraPosition(PROVIDER_MAP_IDLE)
        }
    }
    override fun onCameraMove() {
        // report camera position when live updates is enabled
        if (tracking || liveUpdates && cameraMoveReason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
            reportCameraPosition(PROVIDER_MAP_MOVE)
        }
    }

    private fun onLayerClick(v: View) {
        // The dialog gets the layer preference key; preferenceListener re-applies the map type
        // when that key changes.
        LayerDialogFragment.newInstance(PREF_LAYER)
                .show(parentFragmentManager, LayerDialogFragment::class.java.simpleName)
    }

    private fun onZoomInClick(v: View) {
        setTracking(false)
        // Resetting the reason keeps the animated zoom frames from being reported as live moves.
        cameraMoveReason = 0
        map?.animateCamera(CameraUpdateFactory.zoomIn())
    }

    private fun onZoomOutClick(v: View) {
        setTracking(false)
        cameraMoveReason = 0
        map?.animateCamera(CameraUpdateFactory.zoomOut())
    }

    private fun onResetBearingClick(view: View) {
        map?.apply {
            // Turns the map back to north and flattens it, and stops tracking so the next sensor
            // reading doesn't rotate it again.
            animateCamera(CameraUpdateFactory.newCameraPosition(
                    CameraPosition.Builder(cameraPosition).bearing(0F).tilt(0F).build()
            ))
            this@MapFragment.setTracking(false)
        }
    }

    private fun onLocateLongClick(v: View): Boolean {
        if (EphemerisApplication.features().isRotationTrackingAvailable() == true) {
            // user wans to track rotation
            map?.apply {
                // The camera first turns to the last sensor bearing, then setTracking with no
                // argument toggles, so a second long press turns tracking off again.
                animateCamera(CameraUpdateFactory.newCameraPosition(
                        CameraPosition.Builder(cameraPosition).bearing(bearing).tilt(0F).build()
                ))
                setTracking()
            }
        } else {
            (activity as? BaseActivity)?.onRotationTrackingUnavailable()
        }
        // Returning true consumes the long press, so the click handler that resets the bearing
        // does not also run.
        return true
    }

    private fun onGlobalLayout() {
        startSpinAnimation()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // An existing nested bundle is reused, otherwise a new one is added, so the MapView always
        // writes into the bundle onViewCreated reads back.
        var mapViewBundle = outState.getBundle(MAP_VIEW_BUNDLE_KEY)
        if (mapViewBundle == null) {
            mapViewBundle = Bundle()
            outState.putBundle(MAP_VIEW_BUNDLE_KEY, mapViewBundle)
        }
        mapView.onSaveInstanceState(mapViewBundle)
    }

    override fun onResume() {
        super.onResume()
        // Cached here, so a preference changed while the fragment was paused takes effect on the
        // next resume; the default is on.
        liveUpdates = PreferenceManager.getDefaultSharedPreferences(requireContext()).getBoolean(PREF_LIVE_UPDATES, true)
        mapView.onResume()
        startSpinAnimation()
        orientationSensor?.register()
    }

    override fun onStart() {
        super.onStart()
        // A new provider is created on every start; create may return null, and then every sensor
        // call here is skipped through the safe calls.
        orientationSensor = OrientationProvider.create(requireActivity())?.apply {
            setListener(this@MapFragment)
        }
        mapView.onStart()
        // Results are delivered on the main thread because onLocationUpdate moves the camera and
        // changes button tint.
        locationSubscription = EphemerisApplication.locationUpdates()
                .observeOn(AndroidSchedulers.mainThread()).subscribe(locationConsumer)
        PreferenceManager.getDefaultSharedPreferences(requireContext()).registerOnSharedPreferenceChangeListener(preferenceListener)
        applyMapPreferences()
    }

    override fun onStop() {
        super.onStop()
        mapView.onStop()
        // The subscription made in onStart is disposed here, so no camera moves arrive while the
        // fragment is stopped.
        locationSubscription!!.dispose()
        PreferenceManager.getDefaultSharedPreferences(requireContext()).unregisterOnSharedPreferenceChangeListener(preferenceListener)
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
        // Stops the infinite spin while paused; onResume starts it again.
        locateButton.clearAnimation()
        orientationSensor?.unregister()
    }

    override fun onDestroy() {
        super.onDestroy()
        mapView.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView.onLowMemory()
    }

    /**
     * One listener instance is shared by register and unregister, which is what lets onStop remove
     * the one onStart added; it reacts only to the layer key.
     */
    private val preferenceListener by lazy {
        SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            when (key) {
                PREF_LAYER -> applyMapPreferences()
            }
        }
    }

    /**
     * Moves camera to the given [Location]
     *
     * @param l the target location
     */
    private fun moveCameraTo(l: Location) {
        // Before the map is ready updates are dropped; onMapReady positions the camera from the
        // last known location instead.
        if (map != null) {
            if (
                    // ignore location updates resulting from camera position reporting
                    (l.provider == PROVIDER_MAP_MOVE || l.provider == PROVIDER_MAP_IDLE)
                    && cameraInitialized) {
                // Once initialized, the map's own reports never move the camera, which would
                // otherwise loop between moving and reporting.
                return
            }
            // The check compares bearings, but the update always sets bearing 0; e.g. a location
            // with bearing 0 at the exact camera target is skipped.
            val cameraPosition = map!!.cameraPosition
            // run update only if it changes something
            if (!cameraInitialized
                    || cameraPosition.target.latitude != l.latitude
                    || cameraPosition.target.longitude != l.longitude
                    || cameraPosition.bearing != l.bearing) {
                val current = LatLng(l.latitude, l.longitude)
                val cameraUpdate = CameraUpdateFactory.newCameraPosition(CameraPosition.Builder()
                        .target(current)
                        .bearing(0F) // reset default bearing
                        .tilt(0F) // map shoudln't be tilted
                        .zoom(PreferenceManager.getDefaultSharedPreferences(requireContext()).getFloat(PREF_LEVEL, DEFAULT_LEVEL))
                        .build())
                // The first positioning, and every one when live updates are off, is instant; only
                // later updates with live updates on are animated.
                if (cameraInitialized && liveUpdates) {
                    map?.animateCamera(cameraUpdate)
                } else {
                    map?.moveCamera(cameraUpdate)
                    // Set only on the instant path, which the first call always takes because
                    // cameraInitialized starts false.
                    cameraInitialized = true
                }
            }
        }
    }

    private fun applyMapPreferences() {
        map?.apply {
            val prefs = PreferenceManager.getDefaultSharedPreferences(requireContext())
            // The stored layer value is used directly as the map type; terrain is used when none
            // is stored.
            mapType = prefs.getInt(PREF_LAYER, GoogleMap.MAP_TYPE_TERRAIN)
            if (prefs.getBoolean(PREF_MAP_SIMPLE, false)) {
                try {
                    val style = MapStyleOptions.loadRawResourceStyle(requireContext(), RawIds.mapStyleSimple)
                    setMapStyle(style)
                } catch (e: Resources.NotFoundException) {
                }
            } else {
                // A null style clears any simple style applied earlier.
                setMapStyle(null)
            }
        }
    }

    companion object {
        private const val PREF_LEVEL = "level"
        private const val MAP_VIEW_BUNDLE_KEY = "MapViewBundleKey"
        private const val PREF_LAYER = "layer"
        private const val PREF_MAP_SIMPLE = "pref_map_simple"
        private const val PREF_LIVE_UPDATES = "pref_live_updates"
        /**
         * Provider names that tag Locations built from the camera, so code receiving them can tell
         * them apart from real position fixes.
         */
        private const val PROVIDER_MAP_IDLE = "mapIdle"
        private const val PROVIDER_MAP_MOVE = "mapMove"
        private const val DEFAULT_LEVEL = 11F
    }
}
