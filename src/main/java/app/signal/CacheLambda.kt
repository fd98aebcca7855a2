/*
 * Runs a cached fetch for one arrival kind under a ProbeTimeoutTask, or returns null without
 * building anything when the store is not ready.
 */
package app.signal

import scan.ArrivalKind
import cache.CacheFetchBlock
import cache.ResultSink
import wifi.scan.GlobalErrorHandler
import tc.m0_2
import probe.ProbeTimeoutTask

internal class CacheLambda(
    private val repository: SignalSource,
    private val request: ArrivalKind
) {
    suspend operator fun invoke(): Any? {
        val store = repository.store
        val cellInfo = repository.settings.altitudeFlow
        return if (store.isReady()) {
            // Referencing the object forces its initialization before the task is built.
            GlobalErrorHandler
            val sink = ResultSink()
            val block = CacheFetchBlock(store, request, cellInfo)
            m0_2.e(ProbeTimeoutTask(15003L, null, sink, block))
        } else null
    }
}
