/*
 * Owns a coroutine scope built from a base context, a new job and an exception handler; launches
 * blocks in that scope; and keeps a lock-guarded queue of deferred actions. Callers add to the
 * queue with enqueueAction or enqueueCallback, but nothing in it runs until runPending is called.
 * runPending invokes plain actions on the calling thread, launches callback actions in the scope's
 * context, and then empties the queue. The static uncaughtHandler is shared by every runner that
 * falls back to CoroutineErrorHandler.
 */
package app.concurrency;

import app.coroutine.CoroutineExceptionHandler;
import app.coroutine.CoroutineLauncher;
import app.coroutine.CoroutineScope;
import app.coroutine.CoroutineScopes;
import app.coroutine.CoroutineStart;
import app.coroutine.Deferred;
import app.coroutine.Job;
import app.coroutine.JobFactory;
import app.coroutine.RunnerContext;
import app.probe.ActionHandler;
import app.probe.ConsumerAction;
import app.probe.SupplierAction;
import app.location2.ActionConsumer;
import app.remote.ScopeBlock;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DeferredTaskRunner {
    /**
     * Assigned in the constructor from createScope. It is volatile so that readers on any thread
     * see the latest scope.
     */
    public volatile CoroutineScope scope;
    public final RunnerContext baseContext;
    public final CoroutineExceptionHandler exceptionHandler;
    public final Object lock = new Object();
    /**
     * Guarded by lock: every add and the whole run-and-clear pass in runPending hold it.
     */
    public final ArrayList pendingTasks = new ArrayList();
    /**
     * Read by CoroutineErrorHandler on each uncaught exception. When it is null, that handler
     * rethrows the exception instead.
     */
    public static volatile Function1 uncaughtHandler;

    public DeferredTaskRunner(RunnerContext context, CoroutineExceptionHandler handler) {
        this.baseContext = context;
        this.exceptionHandler = handler;
        this.scope = createScope();
    }

    public static Job launchIn(DeferredTaskRunner runner, ScopeBlock block) {
        // Uses an empty extra context and the default start, so the block takes everything it
        // needs from the runner's scope context.
        return CoroutineLauncher.launch(runner.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    // Bit 1 of flags drops the given context, bit 2 selects the default start.
    public static Deferred launchOrDefault$default(DeferredTaskRunner runner, RunnerContext context, Function2 block, int flags) {
        // Example: flags 3 sets context to null and start to DEFAULT, so the block runs async with
        // only the scope's context. Flags 0 keeps the given context but passes a null start.
        if ((flags & 1) != 0) {
            context = null;
        }
        CoroutineStart start = (flags & 2) != 0 ? CoroutineStart.DEFAULT : null;
        CoroutineScope coroutineScope = runner.scope;
        CoroutineContext coroutineContext = EmptyCoroutineContext.INSTANCE;
        if (context != null) {
            coroutineContext = context;
        }
        return CoroutineLauncher.async(coroutineScope, coroutineContext, start, block);
    }

    public final void runPending() {
        CoroutineContext coroutineContext = this.scope.getCoroutineContext();
        // Actions run while the lock is held, so enqueue calls from other threads wait until the
        // whole queue has been handled and cleared. Clearing after the loop means each queued
        // action is handled once.
        synchronized (this.lock) {
            Iterator it = this.pendingTasks.iterator();
            while (it.hasNext()) {
                ActionHandler action = (ActionHandler) it.next();
                if (action instanceof SupplierAction) {
                    ((SupplierAction) action).supplier.invoke();
                } else if (action instanceof ConsumerAction) {
                    // Callback actions are launched through the scope's context rather than
                    // invoked directly. Entries of any other ActionHandler type are skipped and
                    // then discarded by the clear.
                    CoroutineLauncher.launchWith(coroutineContext, new RunSuspendAction(action, null));
                }
            }
            this.pendingTasks.clear();
            Unit unit = Unit.INSTANCE;
        }
    }

    public final CoroutineScope createScope() {
        CoroutineContext coroutineContext;
        // A handler supplied by the caller takes priority. Without one, a CoroutineErrorHandler is
        // added so that uncaught failures reach uncaughtHandler or are rethrown.
        if (this.exceptionHandler != null) {
            coroutineContext = JobFactory.create$default(null, 1, null).plus(this.baseContext).plus(this.exceptionHandler);
        } else {
            CoroutineContext plus = JobFactory.create$default(null, 1, null).plus(this.baseContext);
            CoroutineExceptionHandler.Key key = CoroutineExceptionHandler.Key;
            coroutineContext = plus.plus(new CoroutineErrorHandler(key));
        }
        return CoroutineScopes.create(coroutineContext);
    }

    public final void enqueueAction(Function0 action) {
        SupplierAction item = new SupplierAction(action);
        synchronized (this.lock) {
            this.pendingTasks.add(item);
        }
    }

    public final void enqueueCallback(ActionConsumer callback) {
        ConsumerAction item = new ConsumerAction(callback);
        synchronized (this.lock) {
            this.pendingTasks.add(item);
        }
    }
}
