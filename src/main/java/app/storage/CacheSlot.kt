/*
 * A cache slot record with index, size and an optional extra value. Equality and hashing cover all
 * five fields, including the @Transient key, and getLabel returns that key.
 */
package app.storage

import app.db.fair.QueryTaskBase

public class CacheSlot(
	@Transient
	val key: String,
	val timestamp: Long,
	public val index: Int,
	public val size: Int,
	public val extra: Int?,
): QueryTaskBase() {
	public override fun getLabel(): String = key

	public override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is CacheSlot) return false

		if (key != other.key) return false
		if (timestamp != other.timestamp) return false
		if (index != other.index) return false
		if (size != other.size) return false
		if (extra != other.extra) return false

		return true
	}

	public override fun hashCode(): Int {
		var result = key.hashCode()
		result = 31 * result + timestamp.hashCode()
		result = 31 * result + index.hashCode()
		result = 31 * result + size.hashCode()
		// A null extra adds 0, matching equals, where two nulls compare as equal.
		result = 31 * result + (extra?.hashCode() ?: 0)
		return result
	}

	public override fun toString(): String = super.toString()
}
