/*
 * Collects the network probe's updates into the repository, but only when the probe reports Wi-Fi;
 * errors are passed to ErrorReporter.
 */
package app.lanremex

import app.accuracy.LocationSource
import app.accuracy.UnitFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emptyFlow
import wifi.scan.ErrorReporter

class StartCollectionLambda(
    private val owner: LocationRepository
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit {
        // The location source must be a LocationSource whose runner is a NetworkProbe; otherwise
        // either cast throws ClassCastException.
        val flow = (owner.locationSource as LocationSource).runner as NetworkProbe
        // Without Wi-Fi nothing is collected from the probe's updates.
        val source: Flow<Any?> = if ((flow.isWifiAvailable.invoke() as Boolean)) ThrottledFlow(flow.updates) else emptyFlow()
        // Stages wrap from the inside out: Sampled, then Unit, Monitored and Filtered; with
        // emptyFlow, collect returns at once.
        FilteredFlow(MonitoredFlow(UnitFlow(SampledFlow(source))), owner).catch(ErrorReporter()).collect(FlowCollectorAdapter(owner))
        return
    }
}
