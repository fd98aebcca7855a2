/*
 * Builds a request from the RetryPolicy and task through the apiClient of manager.settings, which
 * must be a ForecastRepository or the cast throws.
 */
package app.component

import app.ads.RetryPolicy
import app.db.fair.TaskBase
import app.forecast.ForecastRepository
import app.service.ValuePair

class CollectLambda(
    private val manager: SessionManager,
) {
    
    suspend operator fun invoke(LaunchLambda: RetryPolicy, task: TaskBase) =
        (manager.settings as ForecastRepository).apiClient.value.buildRequest(ValuePair(LaunchLambda, task))
}
