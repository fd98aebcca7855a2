/*
 * Function object that ignores its argument and returns an empty list.
 */
package app.billing

object EmptyListFunction : (List<*>) -> List<Any?> {
	override fun invoke(list: List<*>): List<Any?> = listOf()
}
