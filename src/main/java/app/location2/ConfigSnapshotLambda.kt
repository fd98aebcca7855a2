/*
 * Copies seven dependencies from an AltitudeManager into a new LocationComponents on each call,
 * renaming several on the way (dao to client, analytics to scope, notifier to uri).
 */
package app.location2

import app.components.LocationComponents

/** Builds [LocationComponents] from the dependencies held by [config]. */
internal class ConfigSnapshotLambda(val config: AltitudeManager) : () -> LocationComponents {
    override operator fun invoke(): LocationComponents {
        return LocationComponents(
            appConfig = config.appConfig,
            remoteSource = config.remoteSource,
            sourceFactory = config.sourceFactory,
            client = config.dao,
            errorProvider = config.errorProvider,
            scope = config.analytics,
            uri = config.notifier,
        )
    }
}
