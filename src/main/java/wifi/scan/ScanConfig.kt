/*
 * Holds one scan's parameters as an immutable record and exposes them through the
 * BacktrackingEntity contract. duration() returns durationMillis, and sourceType() returns the
 * shared DEFAULT_TYPE. The secondary constructor fixes the duration and derives scanKey, so
 * callers supply only the timestamp and collaborators.
 */
package wifi.scan

import app.config.Address
import app.config.ConfigOptions
import app.config.ExceptionConfig
import app.db.fair.Smoke
import display.Legend
import limits.Address as LimitAddress
import records.Altimeter
import records.Altitudes
import records.BacktrackingEntity
import records.Feedback
import records.SourceBase
import system.ScanKeys

data class ScanConfig(
    val durationMillis: Long,
    val timestampMillis: Long,
    val scanKey: String,
    val filter: Address,
    val callback: Altitudes,
    val matcher: ExceptionConfig,
    val reporter: Feedback,
    val limit: LimitAddress,
    val source: ScanSettings2,
    val sorter: ConfigOptions,
    val handler: Altimeter,
    val clock: Legend,
    val extra: Smoke?
) : BacktrackingEntity(0) {
    /**
     * This constructor always sets durationMillis to 9232 and sets scanKey to what ScanKeys.keyFor
     * returns for timestampMillis.
     */
    constructor(
        timestampMillis: Long,
        filter: Address,
        callback: Altitudes,
        matcher: ExceptionConfig,
        reporter: Feedback,
        limit: LimitAddress,
        source: ScanSettings2,
        sorter: ConfigOptions,
        handler: Altimeter,
        clock: Legend,
        extra: Smoke?
    ) : this(
        durationMillis = 9232L,
        timestampMillis = timestampMillis,
        scanKey = ScanKeys.keyFor(timestampMillis),
        filter = filter,
        callback = callback,
        matcher = matcher,
        reporter = reporter,
        limit = limit,
        source = source,
        sorter = sorter,
        handler = handler,
        clock = clock,
        extra = extra
    )

    override fun sourceType(): SourceBase {
        return DEFAULT_TYPE
    }

    override fun duration(): Long {
        return durationMillis
    }

    /**
     * Delegating to the superclass replaces the data class's generated toString, so the properties
     * are not listed.
     */
    override fun toString(): String {
        return super.toString()
    }

    companion object {
        /**
         * A single PlaceholderImpl is created with the companion and shared by every ScanConfig.
         */
        val DEFAULT_TYPE = PlaceholderImpl()
    }
}
