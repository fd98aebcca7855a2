/*
 * Mount contract in Kotlin coroutine form; the trailing Continuation carries the caller's
 * resumption.
 */
package app.billing;

import android.content.Context;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface Mounter {
    Object mount(Context context, int value, List items, String label, IntCallback callback, Continuation continuation);
}
