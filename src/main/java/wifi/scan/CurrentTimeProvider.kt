/*
 * Function object returning the current wall-clock time in milliseconds.
 */
package wifi.scan

object CurrentTimeProvider : () -> Long {
    override fun invoke(): Long = System.currentTimeMillis()
}
