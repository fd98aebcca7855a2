package app.service

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive

object FailureHandler {
    // On failure, rethrows the cancellation if the calling coroutine was cancelled meanwhile.
    suspend fun handleFailure(result: Result<Any>): Result<Any> {
        result.exceptionOrNull()?.let {
            // The child scope shares the caller's job, so ensureActive throws if that job was
            // cancelled.
            coroutineScope { ensureActive() }
        }
        return result
    }
}
