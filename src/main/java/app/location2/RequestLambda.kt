package app.location2

import app.core.TrackPoint
import kotlinx.coroutines.flow.Flow

/** Maps request parameters to the provider's location flow. */
internal class RequestLambda(val provider: LocationProviderImpl) : (TrackPoint) -> Flow<*> {
    /**
     * Goes through observe, so missing permission yields an empty flow.
     */
    override fun invoke(p1: TrackPoint): Flow<*> = provider.observe(p1)
}
