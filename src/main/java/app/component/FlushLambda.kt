/*
 * Runs a LaunchCollectorsLambda made from the manager's controller as a coroutineScope block,
 * suspending until it and its children finish.
 */
package app.component

import app.lanremex.LaunchCollectorsLambda
import kotlinx.coroutines.coroutineScope

class FlushLambda(
    private val manager: SessionManager,
) {
    
    suspend operator fun invoke() {
        val controller = manager.controller
        val address = LaunchCollectorsLambda(controller, null)
        coroutineScope(address)
    }
}
