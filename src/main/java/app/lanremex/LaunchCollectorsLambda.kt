/*
 * Starts the repository's three collectors: sampling requests, cell collection and update
 * collection, each as its own coroutine in the given scope.
 */
package app.lanremex

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LaunchCollectorsLambda(
    private val owner: LocationRepository
) : suspend (CoroutineScope) -> Job {
    override suspend fun invoke(scope: CoroutineScope): Job {
        scope.launch(block = SampleEmitLambda(owner))
        scope.launch(block = CollectCellsLambda(owner))
        // launch returns at once, so all three run concurrently; only this third Job goes back to
        // the caller.
        return scope.launch(block = StartCollectionLambda(owner))
    }
}
