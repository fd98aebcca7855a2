/*
 * Calls mountDefaults on a newly created mounter inside the block given to p1_2.b, returning its
 * s0_2.
 */
package app.billing

import android.content.Context
import tc.b
import tc.p1_2
import tc.s0_2

object CoroutineLauncher {
    @JvmStatic
    fun queryAsync(
        context: Context,
        opposite_max_min: Int,
        list: List<*>?,
        f: IntCallback
    ): s0_2 = p1_2.b {
        MounterFactory.createMounter().mountDefaults(context, opposite_max_min, list, callback = f)
    }
}
