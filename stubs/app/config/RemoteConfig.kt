// Stand-in for the app's remote configuration (over Firebase Remote Config): there is no server here, so it
// serves the app's own defaults (EphemerisConfigInitializer), and a fetch activates nothing new.
package app.config

import android.content.Context
import java.util.concurrent.Executor

class RemoteConfig private constructor() {

    /** The app's static values, applied by applyDefaults */
    val defaults = HashMap<String, Any>()

    private val values = HashMap<String, Any>()

    fun applyDefaults() {
        values.putAll(defaults)
    }

    fun getString(key: String): String = values[key]?.toString() ?: ""

    fun getBoolean(key: String): Boolean = values[key]?.toString()?.toBoolean() ?: false

    fun getInt(key: String): Int = values[key]?.toString()?.toIntOrNull() ?: 0

    /** Calls back on the executor whether new values were activated: never, here */
    fun fetchAndActivate(executor: Executor, listener: (Boolean) -> Unit) = executor.execute { listener(false) }

    /** Calls back whether new values were fetched: never, here */
    fun fetch(context: Context, listener: (Boolean) -> Unit) = listener(false)

    companion object {
        private val instance = RemoteConfig()

        @JvmStatic
        fun getInstance() = instance
    }
}
