/*
 * Forwards each SignalEvent it receives into the probe's updates, suspending while that emit
 * suspends.
 */
package app.lanremex

class ForwardStateLambda(
    private val owner: NetworkProbe
) : suspend (SignalEvent) -> Unit {
    override suspend fun invoke(value: SignalEvent) {
        owner.updates.emit(value)
    }
}
