/*
 * Lets callers omit Mounter's optional label and callback: a bitmask picks which ones to reset to
 * null before delegating to mount.
 */
package app.billing;

import android.content.Context;

import java.util.List;

import kotlin.coroutines.Continuation;

public abstract class MounterDefaults {
    // Applies the default values for the optional label and callback selected by the mask bits.
    public static Object mountWithDefaults(Mounter mounter, Context context, int value, List items, String label, IntCallback callback, Continuation continuation, int mask, Object superCall) {
        // A non-null superCall is rejected before any argument is touched.
        if (superCall != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: mountAconcagua");
        }
        // Example: mask 24 sets bits 8 and 16, so both label and callback become null; other bits
        // such as 1, 2 or 4 change nothing here.
        if ((mask & 8) != 0) {
            label = null;
        }
        if ((mask & 16) != 0) {
            callback = null;
        }
        return mounter.mount(context, value, items, label, callback, continuation);
    }
}
