/*
 * Forwards named events, with optional parameter bundles, and user properties to the
 * FirebaseAnalytics instance of a context.
 */
package app.debug;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Usage events, sent to analytics
 */
public final class AnalyticsLogger {

    private final FirebaseAnalytics analytics;

    private AnalyticsLogger(FirebaseAnalytics analytics) {
        this.analytics = analytics;
    }

    /**
     * Each call makes a new wrapper; the one-argument logEvent sends null parameters.
     */
    public static AnalyticsLogger getInstance(Context context) {
        return new AnalyticsLogger(FirebaseAnalytics.getInstance(context));
    }

    public void logEvent(String name) {
        logEvent(name, null);
    }

    public void logEvent(String name, Bundle params) {
        analytics.a(name, params);
    }

    public void setProperty(String name, String value) {
        analytics.setUserProperty(name, value);
    }
}
