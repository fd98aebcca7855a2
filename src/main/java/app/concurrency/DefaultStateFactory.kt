/*
 * Supplies a new DeferredTaskRunner built from a1_2.a() on each invocation.
 */
package app.concurrency

import tc.a1_2

public object DefaultStateFactory : () -> DeferredTaskRunner {

    override operator fun invoke(): DeferredTaskRunner {
        return DeferredTaskRunner(a1_2.a(), null)
    }
}
