/*
 * Coroutine exception handler that passes each uncaught exception to the shared static
 * uncaughtHandler of DeferredTaskRunner, or rethrows the exception when no handler is set.
 */
package app.concurrency;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import app.coroutine.CoroutineExceptionHandler;

public final class CoroutineErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public CoroutineErrorHandler(CoroutineExceptionHandler.Key key) {
        super(key);
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        // The rethrow of exception sits inside the try as well. Both that rethrow and anything the
        // handler throws leave through sneakyThrow unchecked and unwrapped.
        try {
            Function1 function1 = DeferredTaskRunner.uncaughtHandler;
            if (function1 == null) {
                throw exception;
            }
            function1.invoke(exception);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it as a checked exception.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
