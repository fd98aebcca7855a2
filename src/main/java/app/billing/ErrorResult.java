/*
 * Wraps the given Throwable, null included, in a final field of this BaseHelper result.
 */
package app.billing;

/**
 * Result carrying a Throwable.
 */
public final class ErrorResult extends BaseHelper {
    public final Throwable error;

    public ErrorResult(Throwable error) {
        super();
        this.error = error;
    }
}
