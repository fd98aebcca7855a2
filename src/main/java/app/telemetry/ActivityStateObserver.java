/*
 * Lifecycle callback set that reacts to every activity transition the platform reports, including
 * the pre and post variants, by asking the monitor to refresh its state. Each callback only calls
 * TelemetryMonitor.refreshState, which launches a refresh block and returns, so the observer keeps
 * no state of its own and does no work on the calling thread beyond scheduling. A single
 * transition can trigger several refreshes: a resume reported as pre, main and post callbacks
 * launches three refresh blocks.
 */
package app.telemetry;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Refreshes the monitor's state on every activity lifecycle event.
 */
public final class ActivityStateObserver implements Application.ActivityLifecycleCallbacks {

    /**
     * Monitor shared by all callbacks; set once in the constructor, which the monitor calls from
     * newActivityObserver with itself.
     */
    public final TelemetryMonitor monitor;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        monitor.refreshState();
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        monitor.refreshState();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        monitor.refreshState();
    }

    /**
     * Post and pre callbacks run only when the platform dispatches them; where it does, they add
     * to the refreshes from the matching main callback.
     */
    @Override
    public void onActivityPostCreated(Activity activity, Bundle savedInstanceState) {
        monitor.refreshState();
    }

    @Override
    public void onActivityPostDestroyed(Activity activity) {
        monitor.refreshState();
    }

    @Override
    public void onActivityPostPaused(Activity activity) {
        monitor.refreshState();
    }

    @Override
    public void onActivityPostResumed(Activity activity) {
        monitor.refreshState();
    }

    @Override
    public void onActivityPostSaveInstanceState(Activity activity, Bundle outState) {
        monitor.refreshState();
    }

    @Override
    public void onActivityPostStarted(Activity activity) {
        monitor.refreshState();
    }

    @Override
    public void onActivityPostStopped(Activity activity) {
        monitor.refreshState();
    }

    @Override
    public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
        monitor.refreshState();
    }

    @Override
    public void onActivityPreDestroyed(Activity activity) {
        monitor.refreshState();
    }

    @Override
    public void onActivityPrePaused(Activity activity) {
        monitor.refreshState();
    }

    @Override
    public void onActivityPreResumed(Activity activity) {
        monitor.refreshState();
    }

    @Override
    public void onActivityPreSaveInstanceState(Activity activity, Bundle outState) {
        monitor.refreshState();
    }

    @Override
    public void onActivityPreStarted(Activity activity) {
        monitor.refreshState();
    }

    @Override
    public void onActivityPreStopped(Activity activity) {
        monitor.refreshState();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        monitor.refreshState();
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        monitor.refreshState();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        monitor.refreshState();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        monitor.refreshState();
    }

    /**
     * Takes the monitor as given; no null check is made.
     */
    public ActivityStateObserver(TelemetryMonitor telemetrymonitor) {
        monitor = telemetrymonitor;
    }
}
