/*
 * Returns the timestamp of the probe cache entry for the current time, or null.
 */
package wifi.scan

class CachedTimestampLookup(private val owner: BleScanner) {
    operator fun invoke(): Long? {
        val probe = owner.config.probe
        val currentTimeMillis = System.currentTimeMillis()
        return probe.cache.get(currentTimeMillis)?.timestamp
    }
}
