/*
 * ChildJob whose childCancelled always returns true for any cause, including null.
 */
package coroutines;

import support.ChildJob;

public final class ChildCancelHandler implements ChildJob {

    @Override
    public final boolean childCancelled(final Throwable cause) {
        return true;
    }
}
