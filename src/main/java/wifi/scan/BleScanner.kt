/*
 * Runs a scan that only proceeds with a location permission and is limited in time, then folds the
 * outcome into a result value. Construction resolves scan filters lazily. It creates a
 * FilterManager only when Bluetooth is enabled and filters exist, and queues an error-log handler
 * and a time launcher on the default dispatcher. scan builds a ScanRunner flow, passes each batch
 * through CountAndCollect, and returns ValueHolder on success or EmptyValue on failure.
 */
package wifi.scan

import android.content.Context
import app.altitude.dao2.ScanValidatorSource
import app.filters.FilterManager
import app.outcome.EmptyValue
import app.outcome.ValueHolder
import app.altitude.AltitudeSnapshot
import app.summary.ScanSummary
import app.tasks.CoroutineLauncher
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import lib.probe.ProbeConfig
import lib.probe.ProbeRequest
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicInteger

class BleScanner(
    val context: Context,
    settings: ScanSettings,
    val config: ProbeConfig,
) {
    private val filters = lazy(ScanTypesProvider(settings))
    /**
     * Must stay declared below filters, since its initializer calls currentFilters(); the lambdas
     * receive this before construction has finished.
     */
    private val filterManager = if (settings.isBluetoothEnabled && currentFilters().isNotEmpty()) {
        FilterManager(
            context,
            settings.getScanIntervalMillis(),
            ScheduledScanLambda(this),
            ResultConsumer(this),
            currentFilters(),
        )
    } else {
        null
    }

    init {
        val dispatcher = CoroutineLauncher.defaultDispatcher()
        val handler = ErrorLogHandler(this)
        dispatcher.enqueueAction(handler)
        dispatcher.launchOrDefault(block = CurrentTimeLauncher(this))
    }

    suspend fun scan(request: ProbeRequest): Any {
        val snapshot = AltitudeSnapshot(
            filters = request.items,
            scanStartTimeMillis = request.startTime,
            scanEndTimeMillis = request.endTime,
            airplaneModeOn = request.visible,
            smartCleanupEnabled = false,
            forceCleanup = request.flag
        )
        // Shared with CountAndCollect, which updates them for every batch; the atomic and
        // copy-on-write types tolerate updates from other threads.
        val counter = AtomicInteger()
        val results = CopyOnWriteArraySet<Any>()
        // runCatching turns any exception escaping this block, including one from building the
        // validator or scanner, into EmptyValue; success always yields ValueHolder(ScanSummary()).
        return runCatching {
            val validator = ScanValidatorSource(
                chunker = ScanResultsSaverHolder(this),
                inserter = ScanEntityInserterHolder(this),
                criteria = request.criteria
            )
            val source = WifiScanner(context, snapshot)
            val startTime = System.currentTimeMillis()
            // Without any location permission the scan yields nothing.
            val flow = if (!Permissions.isGranted(context, "android.permission.ACCESS_COARSE_LOCATION") &&
                !Permissions.isGranted(context, "android.permission.ACCESS_FINE_LOCATION")
            ) {
                emptyFlow()
            } else {
                // request.startTime serves as a duration here and as ScanRunner's timeout: with
                // 5000, the deadline is now plus 5000 ms and collection stops after 5000 ms.
                FilterManager.nextDeadline = System.currentTimeMillis() + request.startTime
                val target = source.target
                val block = ScanRunner(request.startTime, source, target, startTime)
                flow(block)
            }
            flow
                .onEach(CountAndCollect(validator, counter, results))
                .catch(ScanFlowErrorHandler())
                .collect()
        }.fold(
            onSuccess = {
                counter.get()
                ValueHolder(ScanSummary())
            },
            onFailure = { EmptyValue(it) }
        )
    }

    /**
     * The first call runs ScanTypesProvider, and later calls return the same cached list.
     */
    fun currentFilters(): List<Any> = filters.value
}
