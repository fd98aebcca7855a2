/*
 * Decides whether the app is in the foreground by scanning the running app processes, and keeps
 * that result as its state alongside a concurrent listener set. The constructor seeds the state
 * from foregroundState and builds the lifecycle observer; refreshState, called by that observer on
 * every activity event, launches a RefreshStateBlock on the primary scope. ListenerBroadcaster
 * reads the listeners to fan each state out.
 */
package app.telemetry;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import app.concurrency.DeferredTaskRunner;
import app.concurrency.TaskLauncher;
import app.signal.ConfigFlowDefaults;
import app.signal.PhoneStateDefaults;
import app.signal.ProviderDefaults;

/**
 * Tracks whether the app's process is in the foreground and keeps a set of listeners.
 */
public final class TelemetryMonitor {

    public final Context context;
    /**
     * Copy-on-write, so iteration during a broadcast tolerates concurrent registration.
     */
    public final CopyOnWriteArraySet listeners;
    public final wc.t_2 processState;
    public final ActivityStateObserver activityObserver;
    public final cd.a_2 mutex;

    public final ProcessListener processListener;
    public final NetworkListener networkListener;

    public TelemetryMonitor(Context context) {
        this.context = context;
        this.listeners = new CopyOnWriteArraySet();
        // The state starts from the live foreground check rather than a fixed default.
        Object initial = foregroundState();
        this.processState = wc.a0_2.a(initial);
        this.activityObserver = newActivityObserver();
        this.mutex = cd.c_2.b(false, 1, null);
        this.processListener = new ProcessListener(this);
        this.networkListener = new NetworkListener(this);
    }

    /**
     * Get the current foreground/background state of the app.
     */
    public ProviderDefaults foregroundState() {
        Object systemService = context.getApplicationContext().getSystemService("activity");
        ActivityManager activityManager = systemService instanceof ActivityManager ? (ActivityManager) systemService : null;

        if (activityManager != null) {
            List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
            // A null or empty process list falls through to the background result, the same as a
            // missing ActivityManager.
            if (processes != null && !processes.isEmpty()) {
                for (ActivityManager.RunningAppProcessInfo process : processes) {
                    // Any one process in the list at foreground importance is enough to report
                    // PhoneStateDefaults.
                    if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        return PhoneStateDefaults.INSTANCE;
                    }
                }
                return ConfigFlowDefaults.INSTANCE;
            }
        }
        return ConfigFlowDefaults.INSTANCE;
    }

    /**
     * Create the activity observer.
     */
    public ActivityStateObserver newActivityObserver() {
        return new ActivityStateObserver(this);
    }

    /**
     * Refresh the state and notify listeners.
     */
    public void refreshState() {
        // Runs asynchronously and returns at once; each call launches its own block, so a burst of
        // lifecycle events starts several refreshes.
        TaskLauncher.launch(DeferredTaskRunner.getPrimaryScope(), null, new RefreshStateBlock(this, null), 3);
    }
}
