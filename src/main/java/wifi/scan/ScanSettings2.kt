/*
 * Holds an immutable set of scan options. A second constructor accepts nullable values and puts a
 * fixed default in place of each null, so partly filled input still yields a complete instance.
 */
package wifi.scan

data class ScanSettings2(
    val wifiEnabled: Boolean,
    val bluetoothEnabled: Boolean,
    val cacheTtl: Long,
    val passiveScan: Boolean,
    val retryDelay: Long,
    val maxAge: Long,
    val scanIntervalMillis: Long,
    val retryCount: Int,
    val timeout: Long,
    val maxResults: Int,
    val rssiThreshold: Float,
    val lastSeen: Long,
    val ssid: String,
    val version: Long
) {
    // Missing values fall back to their defaults.
    constructor(
        wifiEnabled: Boolean?,
        bluetoothEnabled: Boolean?,
        cacheTtl: Long?,
        passiveScan: Boolean?,
        retryDelay: Long?,
        maxAge: Long?,
        scanIntervalMillis: Long?,
        retryCount: Int?,
        timeout: Long?,
        maxResults: Int?,
        rssiThreshold: Float?,
        lastSeen: Long?,
        ssid: String?,
        version: Long?
    ) : this(
        wifiEnabled ?: false,
        bluetoothEnabled ?: false,
        cacheTtl ?: 5_422_037L,
        passiveScan ?: false,
        retryDelay ?: 12_289L,
        maxAge ?: 64_004L,
        scanIntervalMillis ?: 12_606L,
        retryCount ?: 102,
        timeout ?: 960L,
        maxResults ?: 1,
        rssiThreshold ?: 0f,
        lastSeen ?: 18_539L,
        ssid ?: "",
        version ?: 44_062_312L
    )

    /**
     * Replaces the generated data-class string with the one from Any, which shows only the class
     * name and hash code, so field values such as ssid do not appear in string output.
     */
    override fun toString(): String = super.toString()
}
