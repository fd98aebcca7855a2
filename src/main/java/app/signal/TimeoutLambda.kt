/*
 * Runs a TimedScanBlock for AnyArrivalKind, bounded by timeoutMillis, through m0_2.e and returns
 * its result.
 */
package app.signal

import scan.AnyArrivalKind
import tc.m0_2

internal class TimeoutLambda(
    private val repository: SignalSource,
    private val timeoutMillis: Long
) {
    suspend operator fun invoke(): Any = m0_2.e(
        TimedScanBlock(timeoutMillis, AnyArrivalKind, repository)
    )
}
