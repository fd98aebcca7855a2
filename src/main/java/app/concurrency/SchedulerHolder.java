/*
 * Holds two process-wide task runners. Each is built by its factory on first access and the same
 * runner is returned on every later call; Kotlin's default lazy is synchronized, so concurrent
 * first calls still build only one.
 */
package app.concurrency;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class SchedulerHolder {
    public static final Lazy primaryScopeLazy = LazyKt.lazy(FallbackStateFactory.INSTANCE);
    public static final Lazy secondaryScopeLazy = LazyKt.lazy(DefaultStateFactory.INSTANCE);

    public static final DeferredTaskRunner getPrimaryScope() {
        return (DeferredTaskRunner) primaryScopeLazy.getValue();
    }

    public static final DeferredTaskRunner getSecondaryScope() {
        return (DeferredTaskRunner) secondaryScopeLazy.getValue();
    }
}
