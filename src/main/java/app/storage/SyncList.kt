/*
 * Guards a list with a coroutine Mutex. takeAll copies and then clears it under the same lock, so
 * no addAll can run between the copy and the clear.
 */
package app.storage

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

public class SyncList(private val items: ArrayList<Any?>) {
	private val mutex = Mutex()

	suspend fun addAll(elements: List<Any?>) = mutex.withLock { items.addAll(elements) }

	suspend fun takeAll(): List<Any?> = mutex.withLock {
		val snapshot = items.toList()
		items.clear()
		snapshot
	}
}
