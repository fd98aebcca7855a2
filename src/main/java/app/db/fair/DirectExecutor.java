/*
 * Runs each submitted command straight away on the calling thread, so any exception it throws
 * reaches the caller of execute.
 */
package app.db.fair;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    public static final DirectExecutor instance = new DirectExecutor();

    @Override // java.util.concurrent.Executor
    public final void execute(final Runnable command) {
        command.run();
    }
}
