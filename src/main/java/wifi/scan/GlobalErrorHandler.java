/*
 * Routes errors for the whole process: uncaught and reported throwables become ErrorEvents and go
 * to the current ErrorSink. For uncaught throwables, the ChildJob predicate first decides whether
 * they are fatal. Cancellation exceptions are rethrown, and only the x2_2 kind is reported before
 * that. The handler and sink are volatile statics that setHandlers replaces. Until setHandlers is
 * called, every uncaught throwable counts as fatal and events go to a sink that does nothing. A
 * weak reference to the last dispatched throwable stops the same instance from being reported
 * twice in a row.
 */
package wifi.scan;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.CancellationException;

import app.core.CrashReportSender;
import app.errors.ChildJob;
import app.errors.ErrorEvent;
import kotlin.Unit;
import tc.x2_2;

public final class GlobalErrorHandler {
    public static final GlobalErrorHandler INSTANCE = new GlobalErrorHandler();
    public static volatile ChildJob handler = new RetryAllPredicate();
    public static volatile ErrorSink reporter = new NoOpErrorSink();
    /**
     * Cleared here whenever it holds a value for the current thread; this class never sets it.
     */
    public static final ThreadLocal<String> reentryGuard = new ThreadLocal<>();
    public static volatile WeakReference<Throwable> lastReportedRef;
    /**
     * Strong reference to the last fatal throwable; handleUncaught ignores that exact instance if
     * it arrives again.
     */
    public static volatile Throwable lastReported;

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    public static void setHandlers(ChildJob isFatal, CrashReportSender reporter2) {
        handler = isFatal;
        reporter = reporter2;
    }

    public static void handleUncaught(Throwable t) {
        try {
            // Identity check, so a throwable already handled as fatal and rethrown below is
            // skipped if it reaches this method again.
            if (t != lastReported) {
                if (t instanceof CancellationException) {
                    if (t instanceof x2_2) {
                        dispatchReport(new ErrorEvent(t, false, false));
                    }
                    throw t;
                }
                // Evaluated before the flush and dispatch; with the default RetryAllPredicate this
                // is true for every throwable.
                boolean isFatal = handler.test(t);
                ErrorSink r = reporter;
                ThreadLocal<String> gate = reentryGuard;
                if (gate.get() != null) {
                    gate.remove();
                }
                r.flush();
                // Both flags of the event carry the fatal verdict.
                ErrorEvent emitted = new ErrorEvent(t, isFatal, isFatal);
                if (isFatal) {
                    // Recorded before the dispatch and rethrow, so a second pass with this same
                    // throwable is skipped at the top.
                    lastReported = t;
                    dispatchReport(emitted);
                    throw t;
                }
                dispatchReport(emitted);
            }
        } catch (Throwable th) {
            // rethrow lets a checked Throwable propagate without a throws clause; this also
            // carries the rethrows above out of the method.
            throw rethrow(th);
        }
    }

    /**
     * Unlike handleUncaught, every non-cancellation throwable is reported as non-fatal, and the
     * method then returns normally.
     */
    public static void report(Throwable t) {
        try {
            if (t instanceof CancellationException) {
                if (t instanceof x2_2) {
                    dispatchReport(new ErrorEvent(t, false, false));
                }
                throw t;
            }
            ErrorSink r = reporter;
            ThreadLocal<String> gate = reentryGuard;
            if (gate.get() != null) {
                gate.remove();
            }
            r.flush();
            dispatchReport(new ErrorEvent(t, false, false));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Skips the event when its throwable was the last one reported.
    public static boolean dispatchReport(ErrorEvent e) {
        Throwable throwable = e.throwable;
        Reference ref = lastReportedRef;
        // Compares by identity with the weakly held last throwable; once that throwable is
        // collected, get returns null and any non-null throwable passes.
        if (throwable == (ref != null ? (Throwable) ref.get() : null)) {
            return false;
        }
        reporter.report(e);
        Unit unit = Unit.INSTANCE;
        // Held weakly, so this marker alone does not keep the throwable reachable.
        lastReportedRef = new WeakReference<>(e.throwable);
        return true;
    }

}
