/*
 * Builds a Handler on the owner's looper and passes it to f_2.c.
 */
package app.signal

import android.os.Handler
import uc.f_2

internal class HandlerLambda(
    private val owner: CellInfoCollector
) : () -> Any {
    override fun invoke(): Any {
        val mainHandler = Handler(owner.looper)
        return f_2.c(mainHandler)
    }
}
