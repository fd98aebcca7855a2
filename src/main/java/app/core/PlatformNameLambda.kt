/*
 * Zero-argument function object returning the result of PrefKeys.named for the name platform.
 */
package app.core

import app.keys.PrefKeys

object PlatformNameLambda : () -> Any? {
  override fun invoke(): Any? = PrefKeys.named("platform")
}
