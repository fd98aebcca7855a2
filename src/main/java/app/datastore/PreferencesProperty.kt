package app.datastore

import android.content.Context
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import tc.l0_2

internal class PreferencesProperty(
    private val fileName: String,
    // the corruption handler is passed on to the data store
    private val corruptionHandler: f1.b_2<*>?,
    private val produceMigrations: (Context) -> List<*>,
    private val scope: l0_2
) : ReadOnlyProperty<Context, e1.f_2<*>> {

    /**
     * Guards the one-time creation in getValue.
     */
    private val lock = Any()

    @Volatile
    private var INSTANCE: e1.f_2<*>? = null

    /**
     * Gets the data store, creating it with the application context on first access.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Context, property: KProperty<*>): e1.f_2<*> {
        // The volatile read skips the lock once the store exists. The second check under the lock
        // means racing threads create only one store per property.
        return INSTANCE ?: synchronized(lock) {
            if (INSTANCE == null) {
                // The application context is used so the store does not keep whichever Context
                // first accessed it.
                val applicationContext = thisRef.applicationContext
                INSTANCE = h1.c_2.a.a(
                    corruptionHandler.uncheckedCast(),
                    produceMigrations(applicationContext) as List<Nothing>,
                    scope
                ) {
                    preferencesFile(applicationContext, fileName)
                }
            }
            INSTANCE!!
        }
    }
}

// The handler's type argument is the data store's own, which the property does not name.
@Suppress("UNCHECKED_CAST")
private fun <T> Any?.uncheckedCast(): T = this as T
