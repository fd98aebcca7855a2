/*
 * Runs the owner's consumer through an ActionHandler cast, which throws ClassCastException if the
 * owner is not one.
 */
package app.concurrency

import app.probe.ActionHandler
import app.probe.ConsumerAction
import kotlinx.coroutines.CoroutineScope

public class RunSuspendAction(private val owner: ConsumerAction) {

    suspend fun run(scope: CoroutineScope) {
        (owner as ActionHandler).consumer()
    }
}
