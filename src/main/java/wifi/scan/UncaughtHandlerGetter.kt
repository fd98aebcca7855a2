/*
 * A function object that returns the uncaught-exception handler the given thread reports.
 */
package wifi.scan

internal object UncaughtHandlerGetter : (Thread) -> Thread.UncaughtExceptionHandler? {
    override fun invoke(thread: Thread): Thread.UncaughtExceptionHandler? =
        thread.getUncaughtExceptionHandler()
}
