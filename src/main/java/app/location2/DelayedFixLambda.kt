/*
 * Passes its Long argument to the client's delayedFix and returns the result.
 */
package app.location2

internal class DelayedFixLambda(val provider: LocationProviderImpl) : (Long) -> Any? {
    override fun invoke(o: Long): Any? = provider.client.delayedFix(o)
}
