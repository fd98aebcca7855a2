/*
 * Supplies a new DeferredTaskRunner built from a1_2.b() on each invocation.
 */
package app.concurrency

import tc.a1_2

public object FallbackStateFactory : () -> DeferredTaskRunner {

    override operator fun invoke(): DeferredTaskRunner {
        return DeferredTaskRunner(a1_2.b(), null)
    }
}
