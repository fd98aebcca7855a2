/*
 * A function object that accepts any throwable, null included, and discards it without effect.
 */
package wifi.scan

internal object ErrorIgnorer : (Throwable?) -> Unit {
    override fun invoke(p1: Throwable?) = Unit
}
