/*
 * Tells, at each call, whether a debugger is attached right now, as a no-argument function.
 */
package app.lanremex

import android.os.Debug

object DebuggerCheckLambda : Function0<Boolean> {
    override fun invoke(): Boolean {
        return Debug.isDebuggerConnected()
    }
}
