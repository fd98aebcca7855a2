package app.altitude

public class MarkAsRead(private val owner: AltitudeRepository) {

    suspend fun run() {
        val store = owner.store
        // Only the first caller starts the store.
        if (!store.started.getAndSet(true)) {
            // Later callers return at once, while the first stays suspended until all collectors
            // finish.
            kotlinx.coroutines.coroutineScope {
                store.launchCollectors(scope = this)
            }
        }
    }
}
