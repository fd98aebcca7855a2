/*
 * A predicate that is true only for SecurityException and its subclasses.
 */
package wifi.scan

internal object SecurityExceptionCheck : (Throwable) -> Boolean {
    override fun invoke(p1: Throwable): Boolean = p1 is SecurityException
}
