/*
 * ErrorSink whose flush and report do nothing; GlobalErrorHandler uses it until setHandlers
 * installs another sink.
 */
package wifi.scan;

import app.errors.ErrorEvent;

public final class NoOpErrorSink implements ErrorSink {
    @Override
    public final void flush() {
    }

    @Override
    public final void report(ErrorEvent e) {
    }
}
