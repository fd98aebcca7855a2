package app.concurrency

import kotlinx.coroutines.Job

/**
 * Shared stateless callback for when a Job value needs no handling.
 */
public object IgnoreResult : (Job) -> Unit {
    // Intentionally does nothing with the value.
    override fun invoke(event: Job) { }
}
