/*
 * Kotlin suspend-style contract for awaiting a connection, given one boolean.
 */
package app.forecast;

import kotlin.coroutines.Continuation;

public interface BindingAwaiter {
   Object awaitConnected(boolean value, Continuation continuation);
}
