/*
 * Int callback that discards its argument.
 */
package app.accuracy

internal object IgnoreIntLambda : (Int) -> Unit {
    override fun invoke(it: Int) { /* ignore result */
    }
}
