/*
 * Runs the main ephemeris screen. It lays out the calendar and day fragments, gets the device
 * location, and sends every location it receives into EphemerisApplication.locationRecorder().
 * Those locations come from the location job, a Places search, a geo: link or an intent extra.
 * Permission and activity results are routed through permissionCallback, which refreshes the
 * location and widgets and may reopen the permission dialog. Banner and interstitial ads load only
 * after the ad SDK finishes initializing, and only while settingsState().value is not true. A
 * subscription made in onStart and disposed in onStop removes both ads once that value becomes
 * true.
 */
package fr.brirorio.ephemeris

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.preference.PreferenceManager

import app.coordinate.CoordinateDialogFragment
import app.coordinate.CoordinateFormat

import app.dialog.LocationPermissionDialogFragment

import app.location.CommonsLocationRequest
import app.location.LocationFetcher

import app.debug.Logger2

import app.config.RemoteConfig

import app.util.LocationPermissions

import ui.dialog2.Diagnostics
import ui.dialog2.RateListener
import ui.dialog2.RatePrefs

import geo.utm.GeoUriParser

import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.location.LocationListener
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.navigation.NavigationView
import com.google.android.material.progressindicator.CircularProgressIndicatorSpec
import com.google.android.material.progressindicator.IndeterminateDrawable

import fr.brirorio.ephemeris.fragment.inner.CalendarFragment
import fr.brirorio.ephemeris.fragment.inner.DayFragment
import fr.brirorio.ephemeris.fragment.inner.PlacesFragment
import fr.brirorio.ephemeris.widget.SunWidgetProvider

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.util.Calendar
import java.util.TimeZone
import java.util.UUID

class EphemerisActivity : CoordinatesActivity(), LocationListener, OnInitializationCompleteListener, CoordinateDialogFragment.CoordinateListener {

    private lateinit var fab: FloatingActionButton

    private lateinit var navigationView: NavigationView

    /**
     * Stays null when the layout has no drawer_layout, so every drawer call below is skipped on
     * such layouts.
     */
    private var drawerLayout: DrawerLayout? = null

    private var drawerToggle: ActionBarDrawerToggle? = null

    /**
     * Holds at most one loaded interstitial. It is set in onAdLoaded and cleared after a failed
     * load, a failed show, a dismissal or when settingsState turns true.
     */
    private var interstitialAd: InterstitialAd? = null

    private lateinit var locationProvider: LocationFetcher

    /**
     * Receives settingsState values on the main thread through the subscription made in onStart.
     */
    private val subscriber: Consumer<Boolean> = Consumer { clearBannerIfDisabled(it) }

    /**
     * Assigned in onStart and disposed in onStop, so onStop must only follow an onStart that has
     * already run.
     */
    private lateinit var disposable: Disposable

    /**
     * Acts only when bit 4 or bit 8 of requestCode is set, and then always refreshes the location
     * and the widgets.
     * The dialog is shown again when fine location is still missing, on any version; on Android 10
     * and later it is also shown when background location is missing and either remote config
     * "chain_permission" is on or bit 1 is set.
     */
    private val permissionCallback: (Int) -> Unit = { requestCode ->
        if ((requestCode and 4) != 0 || (requestCode and 8) != 0) {
            // Forces a fresh fix (no previous location) whenever bit 4 or bit 8 is set, before any
            // decision about showing the dialog again.
            fetchLocation(true)
            SunWidgetProvider.updateAll(this)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                && !LocationPermissions.hasBackgroundLocation(this)
                && (RemoteConfig.getInstance().getBoolean("chain_permission") || (requestCode and 1) != 0)
                || !LocationPermissions.hasFineLocation(this)
            ) {
                LocationPermissionDialogFragment.show(this, requestCode and 1)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Orientation is fixed before super.onCreate, so the window is created in its final
        // orientation: landscape when the multipane resource is true, portrait otherwise.
        requestedOrientation = if (resources.getBoolean(R.bool.multipane)) {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }

        // The theme has to be applied before super.onCreate and setContentView so that the
        // inflated views pick it up.
        setTheme(R.style.ThemeNoOverlay_EphemerisTheme)
        (application as EphemerisApplication).initialize()

        window.decorView

        super.onCreate(savedInstanceState)
        setContentView(R.layout.ephemeris_activity)

        navigationView = findViewById(R.id.navigation_view)
        navigationView.setNavigationItemSelectedListener(null)
        fab = findViewById(R.id.fab)
        // A tap counts as a user request, so the cached last location is not passed to the new
        // request.
        fab.setOnClickListener {
            fetchLocation(true)
        }
        locationProvider = LocationFetcher(this)

        // location refresh
        if (needsConsent()) {
            // The location is refreshed at launch only if consent is needed, the consent screen
            // was already shown, and the user turned on current-location use.
            val prefs = PreferenceManager.getDefaultSharedPreferences(this)
            if (prefs.getBoolean("EphemerisConsentHelper.SHOWN", false) && prefs.getBoolean("pref_use_current_location", false)) {
                fetchLocation(true)
            }
        }

        // Rate settings are first filled from the config values currently active; initPlaces
        // applies them again after the next fetch.
        initRatePrompt()
        initPlaces()
        requestConsentInfo()

        // load fragments
        if (savedInstanceState == null) {
            // Fragments are added only on first creation. On recreation the fragment manager
            // restores the existing ones, so adding them again would duplicate them.
            supportFragmentManager.beginTransaction()
                .add(R.id.calendar_container, CalendarFragment(), null)
                .add(R.id.day_container, DayFragment(), null)
                .commit()
        }
    }

    /**
     * Starts a location job when coarse or fine permission is held; otherwise it opens the
     * permission dialog. Passing true discards the previous location so the request does not fall
     * back on a cached fix.
     */
    fun fetchLocation(isUserRequestedLocation: Boolean = false) {
        if (LocationPermissions.hasCoarseOrFineLocation(this)) {
            // Before a new job starts, a copy of the last real location is recorded with provider
            // "stop". The recorder therefore sees the old fix closed off before new updates
            // arrive.
            if (LocationFetcher.isRealLocation(EphemerisApplication.lastLocation())) {
                EphemerisApplication.locationRecorder().accept(Location(EphemerisApplication.lastLocation()).apply {
                    provider = "stop"
                })
            }
            // When the request is not user-initiated, it receives the last location, and candidate
            // fixes are ordered with timeComparator.
            val locationRequest = CommonsLocationRequest(
                priority = 102,
                previousLocation = if (isUserRequestedLocation) null else EphemerisApplication.lastLocation(),
                isUserRequestedLocation = isUserRequestedLocation,
                locationComparator = LocationFetcher.timeComparator
            )
            // Request code 32 matches the check in onActivityResult. If the settings prompt
            // resolves with RESULT_OK, fetchLocation runs again.
            locationProvider.checkSettingsAndStart(32, locationRequest, mainLooper).addOnCompleteListener {
                // Any running job is stopped before the next one is stored, so at most one job
                // feeds the observer at a time. A failed task leaves job stopped and unreplaced.
                job?.stop()
                if (it.isSuccessful) {
                    job = it.result
                    it.result.start(LocationObserver(this))
                }
            }
        } else {
            LocationPermissionDialogFragment.show(this)
        }
    }

    fun closeDrawer() {
        drawerLayout?.closeDrawers()
    }

    fun loadBannerAd() {
        // Banners load only while settingsState().value is not true; null counts as not true.
        if (EphemerisApplication.settingsState().value != true) {
            (findViewById<ViewGroup>(R.id.ad_container))?.let {
                // Ensures banner is not already set
                if (it.childCount > 0) {
                    return
                }
                // Each banner is built from the remote ad unit and the adaptive size computed from
                // the current screen width.
                val banner = AdView(this).apply {
                    adSize = bannerAdSize
                    adUnitId = RemoteConfig.getInstance().getString("ad_unit_banner")
                    layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
                it.removeAllViews()
                it.addView(banner)
                val adRequest: AdRequest = AdRequest.Builder().apply {
                    // When collapsible banners are enabled, each request gets a new random request
                    // id along with the bottom-collapse extra.
                    if (RemoteConfig.getInstance().getBoolean("use_collapsible_banner")) {
                        val extras = Bundle()
                        extras.putString("collapsible", "bottom")
                        extras.putString("collapsible_request_id", UUID.randomUUID().toString())
                        addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                    }
                }.build()
                banner.loadAd(adRequest)
            }
        }
    }

    private val bannerAdSize: AdSize
        get() {
            // Converts the screen width from pixels to density-independent units. For example,
            // 1080 px at density 2.625 gives 411, which is passed as the adaptive banner width.
            val display = windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            display.getMetrics(outMetrics)
            val adWidth = (outMetrics.widthPixels / outMetrics.density).toInt()
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
        }

    private fun initRatePrompt() {
        // Registers the rate listener with Diagnostics, which is also consulted in onStart and
        // onBackPressed.
        Diagnostics.register(RateListener())
        RatePrefs.apply {
            RemoteConfig.getInstance().let {
                autoThreshold = it.getInt("rate_auto_threshold")
                threshold = it.getInt("rate_threshold")
                installDays = it.getInt("rate_install_days")
                launchTimes = it.getInt("rate_launch_times")
                setShowAtLaunch(it.getBoolean("rate_show_at_launch"))
                setShowOnQuit(it.getBoolean("rate_show_on_quit"))
                feedbackUrl = "https://app.example/feedback"
            }
        }
    }

    private fun initPlaces() {
        // After fetchAndActivate completes on the app executor, Places is initialized with the
        // remote key. The menu is invalidated so that onPrepareOptionsMenu can show the search
        // item, and the rate thresholds are applied again from the fresh values.
        RemoteConfig.getInstance().let { remoteConfig ->
            remoteConfig.fetchAndActivate(EphemerisApplication.executor(), { updated ->
                Places.initialize(applicationContext, remoteConfig.getString("places_api_key"))
                invalidateOptionsMenu()
                RatePrefs.apply {
                    autoThreshold = remoteConfig.getInt("rate_auto_threshold")
                    threshold = remoteConfig.getInt("rate_threshold")
                    installDays = remoteConfig.getInt("rate_install_days")
                    launchTimes = remoteConfig.getInt("rate_launch_times")
                    setShowAtLaunch(remoteConfig.getBoolean("rate_show_at_launch"))
                    setShowOnQuit(remoteConfig.getBoolean("rate_show_on_quit"))
                }
            })
        }
    }

    /**
     * Called once the Mobile Ads SDK has finished initializing; ad loading is deferred until this
     * point. A missing location permission is also requested here, after the ads.
     */
    override fun onInitializationComplete(initializationStatus: InitializationStatus?) {
        loadInterstitialAd()
        loadBannerAd()
        if (!LocationPermissions.hasCoarseOrFineLocation(this)) {
            // fetchLocation asks for the permission when it is missing
            fetchLocation(true)
        }
    }

    private fun loadInterstitialAd() {
        // Loads only when no interstitial is already held, show_ad_on_quit is on, and
        // settingsState().value is not true (null counts as not true).
        if (interstitialAd == null && RemoteConfig.getInstance().let { it.getBoolean("show_ad_on_quit") && EphemerisApplication.settingsState().value != true }) {
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                this, RemoteConfig.getInstance().getString("interstitial_unit"), adRequest, object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(ad: InterstitialAd) {
                        interstitialAd = ad
                        // The full-screen callback is attached right after loading, so that a show
                        // failure or dismissal clears the field.
                        interstitialAd?.fullScreenContentCallback = FullScreenAdCallback(this@EphemerisActivity)
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        interstitialAd = null
                    }
                })
        }
    }

    /**
     * The drawer toggle is built here, after the content view exists, and syncState aligns the
     * toggle icon with the drawer's restored open or closed state.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // the layout may have no drawer
        if (findViewById<View?>(R.id.drawer_layout) != null) {
            drawerLayout = findViewById(R.id.drawer_layout)
            drawerToggle = object : ActionBarDrawerToggle(this, drawerLayout!!, R.string.drawer_open, R.string.drawer_close) {
                override fun onDrawerOpened(view: View) {
                    super.onDrawerOpened(view)
                    // creates call to onPrepareOptionsMenu
                    invalidateOptionsMenu()
                }

                override fun onDrawerClosed(view: View) {
                    super.onDrawerClosed(view)
                    // creates call to onPrepareOptionsMenu
                    invalidateOptionsMenu()
                }

                override fun onDrawerStateChanged(i: Int) {
                    // nop
                }
            }
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setHomeButtonEnabled(true)
            drawerLayout?.addDrawerListener(drawerToggle!!)
        }
        drawerToggle?.syncState()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Forwarded so the toggle can redraw its indicator for the new configuration.
        drawerToggle?.onConfigurationChanged(newConfig)
    }

    /**
     * Back is handled in this order: first close an open drawer; otherwise show a held
     * interstitial, whose dismissal finishes the activity through FullScreenAdCallback; otherwise
     * let Diagnostics take the press; otherwise fall back to the default behaviour.
     */
    override fun onBackPressed() {
        val drawer = drawerLayout
        if (drawer != null && drawer.isDrawerOpen(GravityCompat.START)) {
            closeDrawer()
        } else if (interstitialAd != null &&
            RemoteConfig.getInstance().getBoolean("show_ad_on_quit") &&
            EphemerisApplication.settingsState().value != true
        ) {
            interstitialAd?.show(this)
        } else if (!Diagnostics.handleBackPress(this)) {
            super.onBackPressed()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // The search item is shown only once Places has been initialized in initPlaces; before
        // that, selecting it could not start Autocomplete.
        menu.findItem(R.id.search).isVisible = Places.isInitialized()
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Let the drawer toggle handle the event first
        if (drawerToggle != null && drawerToggle!!.onOptionsItemSelected(item)) {
            return true
        }
        return when (item.itemId) {
            R.id.search -> {
                // Only the coordinates and UTC offset are requested. Request code 64 is the one
                // handled in onActivityResult.
                val intent = Autocomplete.IntentBuilder(
                    AutocompleteActivityMode.OVERLAY, listOf(Place.Field.LAT_LNG, Place.Field.UTC_OFFSET))
                    .build(this)
                startActivityForResult(intent, 64)
                true
            }
            R.id.settings -> {
                startActivity(Intent(this, EphemerisSettings::class.java))
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result 32 comes from the location settings prompt. A successful result retries with the
        // default false, so the last location is passed along again.
        if (requestCode == 32 && resultCode == RESULT_OK) {
            fetchLocation()
        } else if (requestCode == 64) {
            if (resultCode == RESULT_OK) {
                // A place without coordinates is ignored. When the place has a UTC offset in
                // minutes, it is stored in the location extras under "UTC_OFFSET".
                Autocomplete.getPlaceFromIntent(data!!).let { place ->
                    place.latLng?.let { latLng ->
                        EphemerisApplication.locationRecorder().accept(Location("autocomplete").apply {
                            latitude = latLng.latitude
                            longitude = latLng.longitude
                            place.utcOffsetMinutes?.let {
                                extras = Bundle().apply {
                                    putInt("UTC_OFFSET", it)
                                }
                            }
                        })
                    }
                }
            }
        } else if (requestCode and 0x80 != 0) {
            (application as EphemerisApplication).ensureLocation(permissionCallback)
        }
    }

    /**
     * Permission results are passed to the application together with permissionCallback, so that
     * the callback's bit checks decide what happens next.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        (application as EphemerisApplication).handlePermissionResult(requestCode, grantResults, permissionCallback)
    }

    /**
     * On every resume, the application is asked to make sure a location exists, with
     * permissionCallback as the follow-up.
     */
    override fun onResume() {
        super.onResume()
        (application as EphemerisApplication).ensureLocation(permissionCallback)
        // The ASK_PERMISSION extra triggers the dialog only while background location is missing
        // and pref_permission_asked is false. The preference is set first, so later launches
        // carrying the same extra do nothing.
        if (!LocationPermissions.hasBackgroundLocation(this) &&
            intent.getBooleanExtra("ephemeris.ASK_PERMISSION", false) &&
            !PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pref_permission_asked", false)) {
            // ask only once
            PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("pref_permission_asked", true).apply()
            intent.removeExtra("ephemeris.ASK_PERMISSION")
            LocationPermissionDialogFragment.show(this@EphemerisActivity, 1)
        }
        // update the widgets only once
        if (intent.getBooleanExtra("ephemeris.UPDATE_WIDGET", false) && !PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pref_widget_updated", false)) {
            PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("pref_widget_updated", true).apply()
            intent.removeExtra("ephemeris.UPDATE_WIDGET")
            SunWidgetProvider.updateAll(this@EphemerisActivity)
        }
    }

    /**
     * Fixes delivered through the LocationListener interface go to the recorder unchanged, without
     * the bearing reset that LocationObserver applies.
     */
    override fun onLocationChanged(location: Location) {
        EphemerisApplication.locationRecorder().accept(location)
    }

    /**
     * Shows progress on the fab: a spinning drawable while a job is subscribed, then the place
     * icon again when the job completes.
     */
    class LocationObserver(private val activity: EphemerisActivity) : Observer<Location> {
        override fun onNext(location: Location) {
            // Bearing is set to zero on every fix before it is recorded.
            location.bearing = 0.0f
            EphemerisApplication.locationRecorder().accept(location)
        }

        override fun onSubscribe(disposable: Disposable) {
            activity.fab.setImageDrawable(IndeterminateDrawable.createCircularDrawable(activity, CircularProgressIndicatorSpec(activity, null)))
        }

        override fun onError(e: Throwable) {
            Logger2.getInstance().error("Error while receiving location updates", e)
        }

        override fun onComplete() {
            activity.fab.setImageResource(R.drawable.drawable_place)
        }
    }

    /**
     * Clears the activity's interstitial after a failed show, so the next back press falls through
     * to the other branches. A dismissal clears it and finishes the activity.
     */
    class FullScreenAdCallback(val activity: EphemerisActivity) : FullScreenContentCallback() {
        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            activity.interstitialAd = null
        }

        override fun onAdImpression() {
            // No-op
        }

        override fun onAdClicked() {
            // No-op
        }

        override fun onAdDismissedFullScreenContent() {
            activity.interstitialAd = null
            activity.finish()
        }

        override fun onAdShowedFullScreenContent() {
            // No-op
        }
    }

    /**
     * A true value removes the banner and the held interstitial, matching the value != true checks
     * that gate loading them.
     */
    private fun clearBannerIfDisabled(hasResult: Boolean) {
        if (hasResult) {
            (findViewById<ViewGroup>(R.id.ad_container))?.removeAllViews()
            interstitialAd = null
        }
    }

    companion object {

        /**
         * Resolves a theme attribute, following references, and returns the raw data of the
         * result, such as a colour value for a colour attribute.
         */
        fun Context.resolveThemeAttribute(attrResId: Int): Int {
            val tv = TypedValue()
            theme.resolveAttribute(attrResId, tv, true)
            return tv.data
        }
    }

    override fun onStart() {
        // Diagnostics is notified before super.onStart.
        Diagnostics.onActivityStart(this)
        super.onStart()
        // A new subscription is made on every start, and onStop disposes it.
        disposable = EphemerisApplication.settingsState().observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber)
        if (intent.action == Intent.ACTION_VIEW && intent.data?.scheme == "geo") {
            // geo: URIs are applied only when settingsState().value is true; otherwise the purchase
            // dialog is shown. Parse failures are logged, not thrown.
            if (EphemerisApplication.settingsState().value == true) {
                try {
                    GeoUriParser.parser.parse(intent.dataString).let { coordinate ->
                        Location("geo").apply {
                            latitude = coordinate.latitude()
                            longitude = coordinate.longitude()
                            EphemerisApplication.locationRecorder().accept(this)
                        }
                    }
                } catch (e: Exception) {
                    Logger2.getInstance().error("Unable to open geo Intent " + intent.dataString, e)
                }
            } else {
                postSubscriptionDialog()
            }
            // Cleared so the link is applied once per intent, not on every start.
            intent.data = null
        }
        if (intent.hasExtra("ephemeris.SET_INSTANT")) {
            // The instant is built in the app's current time zone from the millisecond extra. It
            // is pushed into time() and then removed, so it is applied only once.
            val instant = Calendar.getInstance(EphemerisApplication.timeZone().value as TimeZone).apply {
                timeInMillis = intent.getLongExtra("ephemeris.SET_INSTANT", System.currentTimeMillis())
            }
            EphemerisApplication.time().onNext(instant)
            intent.removeExtra("ephemeris.SET_INSTANT")
        }
        if (intent.hasExtra("ephemeris.SET_LOCATION")) {
            // Only a Location parcelable is recorded. The extra is removed in every case so the
            // same location is not recorded again on the next start.
            intent.getParcelableExtra<Location>("ephemeris.SET_LOCATION")?.let { EphemerisApplication.locationRecorder().accept(it) }
            intent.removeExtra("ephemeris.SET_LOCATION")
        }
    }

    override fun onStop() {
        super.onStop()
        disposable.dispose()
    }

    /**
     * Only a change made with the saved button updates the filter of the places fragment nested
     * inside main_fragment.
     */
    override fun onCoordinateSystemChanged(newCoordinateSystem: CoordinateFormat, fromSavedButton: Boolean, fragmentKey: String?, args: Bundle?) {
        super.onCoordinateSystemChanged(newCoordinateSystem, fromSavedButton, fragmentKey, args)
        if (fromSavedButton) {
            (supportFragmentManager.findFragmentById(R.id.main_fragment)
                ?.getChildFragmentManager()?.findFragmentById(R.id.places_fragment) as PlacesFragment).filter = newCoordinateSystem
        }
    }
}
