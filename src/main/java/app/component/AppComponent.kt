/*
 * Lazily builds a graph of location, altitude, forecast and scan objects from one Context and a
 * few flags, and stores each build result in its own volatile cache field. Each getter returns its
 * stored CachedValue if present. Otherwise it checks a config switch, takes the shared Platform
 * from getBaseComponent and pulls other parts through their getters, all inside runCatching so
 * failures are stored rather than thrown. Most parts need the ForecastRepository from
 * getMediaSession. getController reads resultCache directly, so fetchResult must run first, and
 * updateActive needs getController to have run.
 */
package app.component

import android.content.Context
import app.accuracy.AccuracyLoader
import app.accuracy.BusyStateException
import app.accuracy.InvalidStateException
import app.altitude.dao.EmptyMountainDao
import app.altitude.dao.MountainDao
import app.lanremex.ExpiredStateException
import app.lanremex.ReleasedStateException
import app.lanremex.StoppedStateException
import app.core.InvalidStateException as CoreInvalidStateException
import app.ads.LocationClientException
import app.ads.LocationStateException
import app.ads.RemoteConfig
import app.factory.ApiSession
import app.forecast.BindingAwaiter
import app.forecast.ForecastRepository
import app.locator.LocationPermissionCheck
import app.locator.LocationSource
import app.location2.AltitudeDao
import app.location2.AltitudeErrorProvider
import app.location2.AltitudeManager
import app.location2.LocationProviderImpl
import app.location2.LocationScanner
import app.optional.AccuracyContext
import app.optional.cached
import app.optional.fold
import app.platform.NoopAltitudeDao
import app.platform.Platform
import app.value.CachedValue
import app.value.EmptyValue
import app.value.ValueHolder
import app.scan.ScanTask
import lib.probe.ProbeConfig
import wifi.scan.ScanConfig

class AppComponent(
    private val context: Context,
    private val platformFlag: Boolean,
    private val platformOverride: Boolean?,
    private val prefsRepository: Boolean,
    private val locationFlag: Boolean,
    private val factory: AccuracyLoader,
    private val random: Boolean?,
) {
    
    /**
     * Each cache is written on the first call to its getter and never cleared, so the config
     * passed on later calls is ignored; Volatile makes the stored value visible to other threads.
     */
    @Volatile private var baseCache: CachedValue<Platform>? = null
    @Volatile private var sessionCache: CachedValue<ForecastRepository>? = null
    @Volatile private var requestCache: CachedValue<LocationProviderImpl>? = null
    @Volatile private var transportCache: CachedValue<BindingAwaiter>? = null
    @Volatile private var streamerCache: CachedValue<LocationSource>? = null
    @Volatile private var processorCache: CachedValue<ScanTask>? = null
    @Volatile private var resultCache: CachedValue<ApiSession>? = null
    @Volatile private var controllerCache: CachedValue<AltitudeManager>? = null
    @Volatile private var bridgeCache: CachedValue<SessionManager>? = null

    // Decides whether the media session may be created at all.
    private val gate: () -> Boolean = ProcessFlagLambda::invoke

    /**
     * Depends on getRequestHandler, which depends on getStreamer and getMediaSession, so a first
     * call here can build most of the graph.
     */
    fun getTransport(config: ScanConfig): CachedValue<BindingAwaiter> {
        transportCache?.let { return it }
        val result = runCatching {
            // With Wi-Fi off the build stops here and this failure is cached, so enabling Wi-Fi
            // later does not rebuild the transport in this component.
            if (!config.source.wifiEnabled) throw DemoStateException()
            val base = getBaseComponent().fold()
            // Fall back to a no-op DAO when the request handler could not be created.
            val dao: AltitudeDao = when (val handler = getRequestHandler(config)) {
                is EmptyValue -> NoopAltitudeDao()
                is ValueHolder -> handler.value
            }
            val awaiter: BindingAwaiter = LocationScanner(
                context = context,
                altitudeDao = dao,
                wifiSettings = config.source,
                probeConfig = ProbeConfig(base.probe.readSettings(), base.probe.readOptions())
            )
            awaiter
        }
        // cached() returns a non-null value for success and failure alike, so a failed build is
        // stored too and later calls return it without retrying.
        return result.cached().also { transportCache = it }
    }

    /**
     * The gate and config.reporter.enabled are consulted only on the first call; the repository
     * gets this component itself as prefsSource, with remoteOverrideEnabled always true.
     */
    fun getMediaSession(config: ScanConfig): CachedValue<ForecastRepository> {
        sessionCache?.let { return it }
        val result = runCatching {
            if (!gate()) throw SessionStateException()
            if (!config.reporter.enabled) throw ServerStateException()
            val base = getBaseComponent().fold()
            ForecastRepository(
                context = context,
                userPrefs = config,
                basePrefs = base,
                prefsSource = this,
                remoteOverrideEnabled = true,
                extra = config.extra
            )
        }
        return result.cached().also { sessionCache = it }
    }

    /**
     * Needs config.sorter enabled and a media session; anything fold throws while unwrapping them
     * is caught here and stored as this cache's result.
     */
    suspend fun fetchResult(config: ScanConfig): CachedValue<ApiSession> {
        resultCache?.let { return it }
        val result = runCatching {
            if (!config.sorter.enabled) throw LocationStateException()
            val base = getBaseComponent().fold()
            val session = getMediaSession(config).fold()
            factory.load(
                basePrefs = base,
                remotePrefs = session,
                options = config.sorter
            )
        }
        return result.cached().also { resultCache = it }
    }

    /**
     * Serves as the AltitudeDao for getTransport and getController. For example, with config.clock
     * disabled the streamer build fails, and when that comes back as EmptyValue this handler is
     * built over an EmptyMountainDao instead of failing.
     */
    fun getRequestHandler(config: ScanConfig): CachedValue<LocationProviderImpl> {
        requestCache?.let { return it }
        val result = runCatching {
            val settings = config.limit
            if (!settings.valid) throw ExpiredStateException()
            val base = getBaseComponent().fold()
            val probeConfig = base.probe.readOptions()
            // Fall back to an empty DAO when the streamer could not be created.
            val dao: MountainDao = when (val streamer = getStreamer(config)) {
                is EmptyValue -> EmptyMountainDao()
                is ValueHolder -> streamer.value
            }
            LocationProviderImpl(
                context = context,
                settings = settings,
                probeConfig = probeConfig,
                mountainDao = dao,
                locationFlag = locationFlag
            )
        }
        return result.cached().also { requestCache = it }
    }

    /**
     * Needs config.clock enabled; the LocationSource also serves as the MountainDao for
     * getRequestHandler and getController.
     */
    fun getStreamer(config: ScanConfig): CachedValue<LocationSource> {
        streamerCache?.let { return it }
        val result = runCatching {
            val clock = config.clock
            if (!clock.enabled) throw DeviceStateException()
            val base = getBaseComponent().fold()
            val session = getMediaSession(config).fold()
            LocationSource(
                context = context,
                clockConfig = clock,
                basePrefs = base,
                apiClient = session,
                prefsRepository = prefsRepository,
                locationFlag = locationFlag,
                permissionCheck = LocationPermissionCheck(context)
            )
        }
        return result.cached().also { streamerCache = it }
    }

    /**
     * Not cached: each call re-reads fetchResult's stored ApiSession and succeeds only if its
     * cachedValue is an AccuracyContext, otherwise CoreInvalidStateException becomes the failure.
     */
    suspend fun resolveValue(config: ScanConfig): CachedValue<AccuracyContext> {
        val result = runCatching {
            val loaded = fetchResult(config).fold()
            loaded.cachedValue as? AccuracyContext ?: throw CoreInvalidStateException()
        }
        return result.cached()
    }

    /**
     * Builds nothing and is not cached: if getController has not run, controllerCache is null and
     * the result is an InvalidStateException failure; otherwise next goes to update on the
     * controller's lazyState.
     */
    suspend fun updateActive(next: Boolean): CachedValue<Unit> {
        val result = runCatching {
            val state = controllerCache ?: throw InvalidStateException()
            state.fold().lazyState.value.update(next)
        }
        return result.cached()
    }

    /**
     * Root of the graph with no config check; every other getter unwraps this Platform, so it is
     * built by whichever getter runs first.
     */
    fun getBaseComponent(): CachedValue<Platform> {
        baseCache?.let { return it }
        val result = runCatching {
            Platform(
                context = context,
                platformFlag = platformFlag,
                platformOverride = platformOverride,
                random = random
            )
        }
        return result.cached().also { baseCache = it }
    }

    /**
     * Needs remoteConfig enabled plus the media session; the remoteConfig argument is read only on
     * the first call.
     */
    fun getBridge(config: ScanConfig, remoteConfig: RemoteConfig): CachedValue<SessionManager> {
        bridgeCache?.let { return it }
        val result = runCatching {
            if (!remoteConfig.enabled) throw StoppedStateException()
            val base = getBaseComponent().fold()
            val session = getMediaSession(config).fold()
            SessionManager(
                context = context,
                prefsRepository = prefsRepository,
                basePrefs = base,
                remotePrefs = session,
                remoteConfig = remoteConfig
            )
        }
        return result.cached().also { bridgeCache = it }
    }

    /**
     * Returns nothing; the ScanTask is kept only in processorCache, and the null check means only
     * the first call builds it.
     */
    fun getProcessor(config: ScanConfig) {
        if (processorCache == null) {
            val result = runCatching {
                if (!config.matcher.enabled) throw BusyStateException()
                val base = getBaseComponent().fold()
                ScanTask(
                    processConfig = config,
                    basePrefs = base
                )
            }
            processorCache = result.cached()
        }
    }

    /**
     * Like getProcessor it returns nothing and builds only while controllerCache is null;
     * updateActive reads the stored controller.
     */
    fun getController(config: ScanConfig) {
        if (controllerCache == null) {
            val result = runCatching {
                if (!config.handler.enabled) throw ReleasedStateException()
                val base = getBaseComponent().fold()
                val session = getMediaSession(config).fold()
                // getController is not a suspend function, so it cannot call fetchResult and reads
                // resultCache instead; if fetchResult has not run, LocationClientException is
                // stored as the controller's lasting failure.
                val apiSession = resultCache?.fold() ?: throw LocationClientException()
                // Unavailable dependencies are replaced by their fallback implementations.
                val requestHandler: AltitudeDao = when (val handler = getRequestHandler(config)) {
                    is EmptyValue -> NoopAltitudeDao()
                    is ValueHolder -> handler.value
                }
                val transport: BindingAwaiter = when (val awaiter = getTransport(config)) {
                    is EmptyValue -> AltitudeErrorProvider()
                    is ValueHolder -> awaiter.value
                }
                val streamer: MountainDao = when (val source = getStreamer(config)) {
                    is EmptyValue -> EmptyMountainDao()
                    is ValueHolder -> source.value
                }
                AltitudeManager(
                    config = config,
                    apiSession = apiSession,
                    altitudeDao = requestHandler,
                    basePrefs = base,
                    transport = transport,
                    streamer = streamer,
                    remotePrefs = session,
                    context = context
                )
            }
            controllerCache = result.cached()
        }
    }
}
