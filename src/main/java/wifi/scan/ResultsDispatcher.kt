/*
 * Forwards scan results to the sink, dropping empty lists so sink.B receives only non-empty ones.
 */
package wifi.scan

import vc.d_2

internal class ResultsDispatcher(
    private val sink: d_2
) {
    suspend operator fun invoke(results: List<ScanBatch>) {
        if (results.isNotEmpty()) {
            sink.B(results)
        }
    }
}
