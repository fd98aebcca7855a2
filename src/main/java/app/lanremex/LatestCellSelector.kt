/*
 * Picks the sample with the largest time from a list and launches a CellUpdateJob for it on the
 * secondary scope; an empty list launches nothing.
 */
package app.lanremex

import app.concurrency.DeferredTaskRunner
import app.concurrency.SchedulerHolder
import app.core.GeoPoint

class LatestCellSelector(private val owner: LocationRepository) : (
    List<GeoPoint>
) -> Unit {

    override fun invoke(cells: List<GeoPoint>) {
        val newest = cells.maxByOrNull { it.time }
        newest?.let { cell ->
            DeferredTaskRunner.launchOrDefault(
                SchedulerHolder.getSecondaryScope(),
                block = CellUpdateJob(owner, sample = cell)
            )
        }
    }
}
