package app.ads

// Loads the class whose name the reflector supplies
class ClassLoadLambda(private val owner: ReflectiveLocationClient) : () -> @JvmWildcard Class<*> {
    override fun invoke(): Class<*> {
        // Throws if the value is not a String or no class has that name.
        return Class.forName(owner.reflector.defaultKeyPrefix.value as String)
    }
}
