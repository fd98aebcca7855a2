/*
 * Singleton function returning a ProbeResult's value() as a nullable Number.
 */
package app.locator

import app.probe.ProbeResult

object ResultValueMapper : (ProbeResult) -> Number? {
    override fun invoke(p1: ProbeResult): Number? {
        return p1.value()
    }
}
