/*
 * Two values created on first access through the Kotlin lazy helper, each from its singleton
 * initializer.
 */
package lib.probe;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Shared lazily created values.
 */
public abstract class LazyHolder {

    public static final Lazy ioDispatcher = LazyKt.lazy(OkHttpAvailabilityCheck.INSTANCE);

    public static final Lazy mainDispatcher = LazyKt.lazy(RequestBodyAvailabilityCheck.INSTANCE);
}
