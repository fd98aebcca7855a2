/*
 * ChildJob predicate that returns true for every throwable; it is GlobalErrorHandler's default,
 * which makes every uncaught error fatal.
 */
package wifi.scan;

import app.errors.ChildJob;

public final class RetryAllPredicate implements ChildJob {
    @Override
    public final boolean test(Throwable it) {
        return true;
    }
}
