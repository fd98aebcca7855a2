// Stand-in for Play services' Task: holds one outcome (result, failure or cancel); listeners run on the main thread.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

public class Task<TResult> {
    private final List<OnCompleteListener<TResult>> pending = new ArrayList<>();
    private boolean complete;
    private boolean canceled;
    private TResult result;
    private Exception exception;

    Task() {
    }

    void setResult(TResult value) {
        finish(value, null, false);
    }

    void setException(Exception e) {
        finish(null, e, false);
    }

    void setCanceled() {
        finish(null, null, true);
    }

    private void finish(TResult value, Exception e, boolean cancel) {
        List<OnCompleteListener<TResult>> toRun;
        synchronized (this) {
            if (complete) throw new IllegalStateException("Task is already complete");
            complete = true;
            result = value;
            exception = e;
            canceled = cancel;
            toRun = new ArrayList<>(pending);
            pending.clear();
        }
        for (OnCompleteListener<TResult> l : toRun) post(l);
    }

    private void post(OnCompleteListener<TResult> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        synchronized (this) {
            if (!complete) {
                pending.add(listener);
                return this;
            }
        }
        post(listener);
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        return addOnCompleteListener(t -> {
            Exception e = t.getException();
            if (e != null) listener.onFailure(e);
        });
    }

    public Task<TResult> addOnCanceledListener(OnCanceledListener listener) {
        return addOnCompleteListener(t -> {
            if (t.isCanceledNow()) listener.onCanceled();
        });
    }

    private synchronized boolean isCanceledNow() {
        return canceled;
    }

    public synchronized boolean isSuccessful() {
        return complete && !canceled && exception == null;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public synchronized TResult getResult() {
        if (!complete) throw new IllegalStateException("Task is not yet complete");
        if (canceled) throw new java.util.concurrent.CancellationException("Task is already canceled.");
        // A failed task throws the private Unwrapped here, while Play services throws
        // RuntimeExecutionException with the failure as its cause. Both are RuntimeExceptions, but
        // a catch for RuntimeExecutionException does not see this one.
        if (exception != null) throw new Unwrapped(exception);
        return result;
    }

    public synchronized <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X {
        if (exceptionType.isInstance(exception)) throw exceptionType.cast(exception);
        return getResult();
    }

    /** The continuation runs on the main thread once this task is complete, whatever its outcome. */
    public <R> Task<R> continueWith(Continuation<TResult, R> continuation) {
        Task<R> next = new Task<>();
        addOnCompleteListener(t -> {
            try {
                next.setResult(continuation.then(t));
            } catch (Unwrapped e) {
                next.setException(e.cause);
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next;
    }

    /** Like continueWith, but the returned task ends as the task the continuation gives. */
    public <R> Task<R> continueWithTask(Continuation<TResult, Task<R>> continuation) {
        Task<R> next = new Task<>();
        addOnCompleteListener(t -> {
            Task<R> inner;
            try {
                inner = continuation.then(t);
            } catch (Unwrapped e) {
                next.setException(e.cause);
                return;
            } catch (Exception e) {
                next.setException(e);
                return;
            }
            inner.addOnCompleteListener(i -> {
                synchronized (i) {
                    if (i.canceled) next.setCanceled();
                    else if (i.exception != null) next.setException(i.exception);
                    else next.setResult(i.result);
                }
            });
        });
        return next;
    }

    /** Like continueWithTask, but runs only on success; a failure or cancel passes on unchanged. */
    public <R> Task<R> onSuccessTask(SuccessContinuation<TResult, R> continuation) {
        return continueWithTask(t -> {
            synchronized (t) {
                if (t.canceled) return Tasks.forCanceled();
                if (t.exception != null) return Tasks.forException(t.exception);
            }
            return continuation.then(t.result);
        });
    }

    /** Thrown by getResult() for a failed task; carries the failure. */
    private static final class Unwrapped extends RuntimeException {
        final Exception cause;

        Unwrapped(Exception cause) {
            super(cause);
            this.cause = cause;
        }
    }
}
