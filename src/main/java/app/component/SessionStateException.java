/*
 * Unchecked IllegalStateException subtype with no declared members or constructors, so it has no
 * message text.
 */
package app.component;

public final class SessionStateException extends IllegalStateException {};
