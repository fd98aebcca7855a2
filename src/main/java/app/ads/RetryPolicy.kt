/*
 * Plain retry settings; toString skips the generated form and prints only class name and hash
 * code.
 */
package app.ads

import app.core.LocationPriority

data class RetryPolicy(
    val baseDelay: Double,
    val maxDelay: Double,
    val maxAttempts: Int,
    val maxRetries: Int,
    val strategy: LocationPriority,
    val timeoutMillis: Long,
) {
    override fun toString(): String = super.toString()
}
