/*
 * A name paired with a list, where equality and hashing use the name and the list's elements in
 * order. Because the list can change, mutating it changes the hash.
 */
package app.storage

import app.network.EmptyBase

public class NamedList(val name: String, val items: ArrayList<Any?>): EmptyBase() {
	public override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is NamedList) return false

		if (name != other.name) return false
		if (items != other.items) return false

		return true
	}

	public override fun hashCode(): Int {
		var result = name.hashCode()
		result = 31 * result + items.hashCode()
		return result
	}

	public override fun toString(): String = super.toString()
}
