/*
 * Launches widget-data observation and settings refresh as two concurrent children of the scope,
 * returning without waiting for them.
 */
package app.location2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

public class LaunchWidgetJobs(private val owner: LocationProviderImpl) {

    suspend fun launchAll(scope: CoroutineScope) {
        scope.launch { observeWidgetData(owner) }
        scope.launch { refreshWidgetSettings(owner) }
    }
}
