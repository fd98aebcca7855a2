/*
 * Zero-argument function object returning the result of ValueFactory.create(3).
 */
package app.core

object DefaultPowerLambda : () -> Any? {
  override fun invoke(): Any? = ValueFactory.create(3)
}
