/*
 * Invoking it calls clear on the provider's client and returns that call's result.
 */
package app.location2

internal class ProviderStateLambda(val provider: LocationProviderImpl) : () -> Any? {
    override fun invoke(): Any? {
        return provider.client.clear()
    }
}
