/*
 * Zero-argument function object returning the result of ValueFactory.create(5).
 */
package app.core

object DefaultCriteriaLambda : () -> Any? {
  override fun invoke(): Any? = ValueFactory.create(5)
}
