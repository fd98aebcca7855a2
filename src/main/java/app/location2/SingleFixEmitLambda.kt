package app.location2

import app.history.TimedLocation

/** Hands a single fix (if any) to the tracker's callback. */
internal class SingleFixEmitLambda(
    val provider: LocationProviderImpl,
) : suspend (TimedLocation?) -> Unit {
    override suspend operator fun invoke(lastFix: TimedLocation?) {
        // A null fix becomes an empty list; the callback is still invoked.
        provider.engine.callback.invoke(listOfNotNull(lastFix))
    }
}
