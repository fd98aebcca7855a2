package app.datastore

import android.content.Context
import kotlin.properties.ReadOnlyProperty
import tc.a1_2
import tc.l0_2
import tc.m0_2
import tc.t2_2

/**
 * Top-level preferences delegate. Pass this to a top-level preferences property delegate
 *
 * ```
 * private val Context.settings by preferencesDataStore(name = "settings")
 * ```
 *
 * The data store is created lazily when the delegate is accessed via the getValue method.
 *
 * @param name The preferences file name.
 * @param corruptionHandler Passed on to the data store, which uses it when the file is corrupt.
 * @param produceMigrations Produce the migrations. It is called once, on first access, with the
 *     applicationContext of the Context provided to the delegate.
 * @param scope The scope given to the data store.
 */
fun preferencesDataStore(
    name: String,
    corruptionHandler: f1.b_2<*>? = null,
    produceMigrations: (Context) -> List<*> = NoMigrations,
    scope: l0_2 = m0_2.a(a1_2.b().plus(t2_2.b(null, 1, null)))
): ReadOnlyProperty<Context, e1.f_2<*>> = PreferencesProperty(name, corruptionHandler, produceMigrations, scope)

/**
 * Default migration producer: it always returns an empty list, so the store starts with no
 * migrations.
 */
private object NoMigrations : Function1<Context, List<*>> {
    override fun invoke(context: Context): List<*> {
        return listOf<Any>()
    }
}
