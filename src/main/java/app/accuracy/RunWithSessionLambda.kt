/*
 * Adapts a config-and-client call into the owner's fetchAndCache, passing a SessionConfigLambda
 * built from the owner and the config.
 */
package app.accuracy

import session.AppClient
import wifi.scan.ScanConfig

internal class RunWithSessionLambda(
    private val owner: AppFactory
) {
    suspend operator fun invoke(config: ScanConfig, client: AppClient) =
        owner.fetchAndCache(client, SessionConfigLambda(owner, config))
}
