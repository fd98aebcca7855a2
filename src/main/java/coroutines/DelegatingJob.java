/*
 * Wraps a CoroutineContextHolder as a DeferredJob, passing each call straight through to it with
 * the same arguments and returning its result. The wrapper keeps no state of its own.
 * Cancellation, completion callbacks, child attachment and context arithmetic all act on, and
 * report, the held job.
 */
package coroutines;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import concurrency.ChildHandle;
import concurrency.ChildTask;
import concurrency.CompletionHandle;
import concurrency.CoroutineContextHolder;
import concurrency.DeferredJob;

/**
 * Forwards every call to the wrapped job.
 */
public final class DelegatingJob implements DeferredJob {
    /**
     * The wrapped job is final and public, so callers can reach it directly, and it is fixed at
     * construction.
     */
    public final CoroutineContextHolder job;

    public DelegatingJob(final CoroutineContextHolder job) {
        this.job = job;
    }

    //region - DeferredJob delegations

    @Override
    public final void cancel(final CancellationException cause) {
        this.job.cancel(cause);
    }

    @Override
    public final CompletionHandle invokeOnCompletion(final boolean onCancelling, final boolean invokeImmediately, final Function1 handler) {
        return this.job.invokeOnCompletion(onCancelling, invokeImmediately, handler);
    }

    /**
     * Context operations answer from the held job, and plus and minusKey return whatever context
     * it builds.
     */
    @Override
    public final Object fold(Object initial, Function2 operation) {
        return this.job.fold(initial, operation);
    }

    @Override
    public final boolean isActive() {
        return this.job.isActive();
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        return this.job.get(key);
    }

    @Override
    public final CoroutineContext.Key getKey() {
        return this.job.getKey();
    }

    /**
     * getCompleted passes on whatever the held job returns or throws while it has not completed.
     */
    @Override
    public final Object getCompleted() {
        return this.job.getCompleted();
    }

    @Override
    public final boolean isCancelled() {
        return this.job.isCancelled();
    }

    @Override
    public final CancellationException getCancellationException() {
        return this.job.getCancellationException();
    }

    @Override
    public final Object join(final Continuation $completion) {
        // join returns whatever the held job returns for the continuation, including a suspension
        // marker if it suspends.
        return this.job.join($completion);
    }

    @Override
    public final ChildHandle attachChild(final ChildTask child) {
        return this.job.attachChild(child);
    }

    @Override
    public final CompletionHandle invokeOnCompletion(final Function1 handler) {
        return this.job.invokeOnCompletion(handler);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return this.job.minusKey(key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return this.job.plus(context);
    }

    @Override
    public final boolean start() {
        // start reports the held job's answer on whether this call started it.
        return this.job.start();
    }

    //endregion
}
