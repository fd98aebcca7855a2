/*
 * Binding awaiter that never connects. Every call returns at once, whatever force says, with an
 * EmptyValue holding an IllegalStateException.
 */
package app.location2;

import kotlin.coroutines.Continuation;

import app.forecast.BindingAwaiter;
import app.value.EmptyValue;

public final class AltitudeErrorProvider implements BindingAwaiter {
    @Override
    public final Object awaitConnected(boolean force, Continuation continuation) {
        // The message is the class's simple name followed by the suffix, giving
        // "AltitudeErrorProvider altitude_error".
        return new EmptyValue(new IllegalStateException(AltitudeErrorProvider.class.getSimpleName().concat(" altitude_error")));
    }
}
