package app.concurrency

import tc.x1_2

/**
 * Shared stateless callback for when an x1_2 value needs no handling.
 */
public object IgnoreResult : (x1_2) -> Unit {
    // Intentionally does nothing with the value.
    override fun invoke(event: x1_2) { }
}
