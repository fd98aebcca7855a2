package app.ads

import app.keys.PrefKeys

// Supplies the preference key "crown".
object CrownKeyLambda : () -> Any? {
    /**
     * The key is resolved by name on every call; nothing is cached here.
     */
    override fun invoke(): Any? = PrefKeys.forName("crown")
}
