/*
 * Destination for error events; GlobalErrorHandler calls flush just before it reports.
 */
package wifi.scan;

import app.errors.ErrorEvent;

public interface ErrorSink {
    void flush();

    void report(ErrorEvent errorEvent);
}
