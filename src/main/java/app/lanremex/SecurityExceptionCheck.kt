/*
 * Predicate that is true only for a SecurityException or its subclasses.
 */
package app.lanremex

object SecurityExceptionCheck : (Throwable) -> Boolean {
    override fun invoke(it: Throwable) = it is SecurityException
}
