package app.billing;

/**
 * Result carrying a Throwable; the base helper receives null.
 */
public final class ErrorResult extends BaseHelper {
    public final Throwable error;

    public ErrorResult(Throwable error) {
        super(null);
        this.error = error;
    }
}
