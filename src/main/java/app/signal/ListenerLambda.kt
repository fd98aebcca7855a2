/*
 * Unregisters the listener from the owner's telephony, which must be a CellInfoSource or the cast
 * throws.
 */
package app.signal

import app.telemetry.CellInfoSource
import cellinfo.CellInfoCallback

internal class ListenerLambda(
    private val owner: CellInfoCollector,
    private val listener: CellInfoCallback
) : () -> Unit {
    override fun invoke() {
        (owner.telephony as CellInfoSource).unregisterCallback(listener)
    }
}
