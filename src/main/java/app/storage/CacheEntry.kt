/*
 * A cache record stored as a QueryTaskBase, with value equality over all ten constructor fields.
 * The key is marked @Transient, so Java serialization skips it, yet equals and hashCode still
 * include it. getLabel returns the key, not the label field, and toString falls back to the base
 * class.
 */
package app.storage

import app.db.fair.QueryTaskBase

public class CacheEntry(
	@Transient
	val key: String,
	val timestamp: Long,
	@JvmField
	public val label: String,
	public val count: Long?,
	public val startIndex: Int?,
	public val endIndex: Int?,
	val source: String?,
	val target: String?,
	public val flags: Int,
	public val limit: Int?,
): QueryTaskBase() {
	/**
	 * Returns key rather than the label property, so callers of getLabel see the cache key.
	 */
	public override fun getLabel(): String = key

	public override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is CacheEntry) return false

		if (key != other.key) return false
		if (timestamp != other.timestamp) return false
		if (label != other.label) return false
		if (count != other.count) return false
		if (startIndex != other.startIndex) return false
		if (endIndex != other.endIndex) return false
		if (source != other.source) return false
		if (target != other.target) return false
		if (flags != other.flags) return false
		if (limit != other.limit) return false

		return true
	}

	public override fun hashCode(): Int {
		// Uses the usual multiply-by-31 chain over the same fields that equals compares, with null
		// fields adding 0, so equal entries hash equally.
		var result = key.hashCode()
		result = 31 * result + timestamp.hashCode()
		result = 31 * result + label.hashCode()
		result = 31 * result + (count?.hashCode() ?: 0)
		result = 31 * result + (startIndex?.hashCode() ?: 0)
		result = 31 * result + (endIndex?.hashCode() ?: 0)
		result = 31 * result + (source?.hashCode() ?: 0)
		result = 31 * result + (target?.hashCode() ?: 0)
		result = 31 * result + flags.hashCode()
		result = 31 * result + (limit?.hashCode() ?: 0)
		return result
	}

	public override fun toString(): String = super.toString()
}
