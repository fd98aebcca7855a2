/*
 * Collects the current cell list from the repository's flow and converts it into records tagged
 * AnyArrivalKind.
 */
package app.signal

import app.telephony.CellInfoUtils
import scan.AnyArrivalKind

internal class FetchLambda(
    private val repository: TimedFetchFlowSource
) {
    suspend operator fun invoke(): Any {
        val observe = repository.cellInfoFlow.collectCellList()
        return CellInfoUtils.toCellInfoRecords(observe, AnyArrivalKind)
    }
}
