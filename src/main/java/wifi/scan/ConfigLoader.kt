/*
 * Coroutine block that builds a ConfigRepository from the context and flag, then initializes it;
 * the scope argument is unused.
 */
package wifi.scan

import android.content.Context
import app.accuracy.ConfigRepository
import kotlinx.coroutines.CoroutineScope

class ConfigLoader(private val context: Context, private val enabled: Boolean) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ConfigRepository.initWithDefaults(context, enabled).initialize()
    }
}
