/*
 * Bridges a Google Play services Task to a suspended coroutine. When the task finishes, the
 * listener resumes the waiting continuation once: with the task's value, with its exception as a
 * failure, or by cancelling it.
 */
package coroutines;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

import concurrency.CancellableWaiter;
import concurrency.CancellableWaiterImpl;

public final class TaskCompletionListener implements OnCompleteListener {
    public final CancellableWaiter continuation;
    public TaskCompletionListener(final CancellableWaiterImpl continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onComplete(final Task task) {
        final Exception e = task.getException();
        // The exception is checked first, so a task that failed is reported as a failure even if
        // isCanceled would also be true.
        if (e == null) {
            if (task.isCanceled()) {
                // Cancels with a null cause through the default-argument helper.
                CancellableWaiter.DefaultImpls.cancel$default(continuation, null, 1, null);
            } else {
                final Continuation target = continuation;
                final Object res = task.getResult();
                Result.Companion companion = Result.Companion;
                target.resumeWith(Result.constructor_impl(res));
            }
        } else {
            final Continuation target = continuation;
            Result.Companion companion = Result.Companion;
            target.resumeWith(Result.constructor_impl(ResultKt.createFailure(e)));
        }

    }
}
