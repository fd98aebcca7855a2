/*
 * Singleton function delegating ProbeResult-to-text conversion to ItemText.textFor; result may be
 * null.
 */
package app.locator

import app.altitude.ItemText
import app.probe.ProbeResult

object ResultMapper : (ProbeResult) -> CharSequence? {
    override fun invoke(p1: ProbeResult): CharSequence? = ItemText.textFor(p1)
}
