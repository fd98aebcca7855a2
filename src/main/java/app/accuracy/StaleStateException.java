/*
 * An IllegalStateException subtype with no members, told apart from others only by its type.
 */
package app.accuracy;

public final class StaleStateException extends IllegalStateException {
}
