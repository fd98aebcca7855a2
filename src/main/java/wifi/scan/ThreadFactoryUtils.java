/*
 * Builds threads, and fixed-size pools of them, whose uncaught exceptions are first tested with
 * isFatal. Fatal exceptions go only to onFatal; other exceptions go to a handler that
 * handlerFactory produced for that specific thread. The threads themselves come from
 * Executors.defaultThreadFactory.
 */
package wifi.scan;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class ThreadFactoryUtils {
    public static final Thread newUncaughtThread(Function1<? super Thread, ? extends Thread.UncaughtExceptionHandler> handlerFactory, Function1<? super Throwable, Boolean> isFatal, Function1<? super Throwable, Unit> onFatal, Runnable r) {
        Thread t = Executors.defaultThreadFactory().newThread(r);
        // The factory runs once per thread, before the thread's handler is replaced; if it returns
        // null, non-fatal errors on that thread are dropped.
        Thread.UncaughtExceptionHandler handler = (Thread.UncaughtExceptionHandler) handlerFactory.invoke(t);
        t.setUncaughtExceptionHandler((thread, e) -> handleUncaught$lambda$1(isFatal, onFatal, handler, thread, e));
        return t;
    }

    public static final ExecutorService newFixedThreadPool(int nThreads, Function1<? super Throwable, Boolean> isFatal, Function1<? super Thread, ? extends Thread.UncaughtExceptionHandler> handlerFactory, Function1<? super Throwable, Unit> onFatal) {
        // Each worker the pool creates goes through newUncaughtThread, so every pooled thread gets
        // the same routing.
        return Executors.newFixedThreadPool(nThreads, r -> newUncaughtThread(handlerFactory, isFatal, onFatal, r));
    }

    // Fatal errors go to onFatal, the rest to the thread's own handler.
    public static final void handleUncaught$lambda$1(Function1 $isFatal, Function1 $onFatal, Thread.UncaughtExceptionHandler $handler, Thread t, Throwable e) {
        if (((Boolean) $isFatal.invoke(e)).booleanValue()) {
            $onFatal.invoke(e);
        } else if ($handler != null) {
            $handler.uncaughtException(t, e);
        }
    }
}
