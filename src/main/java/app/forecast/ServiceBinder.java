/*
 * Binds to a service picked by action and package, then hands the service's IBinder to a one-slot
 * blocking queue from the connection callback. A caller calls bind and then takes from
 * binderQueue, which blocks until the platform reports the connection. On API 29 and later that
 * callback runs on the supplied executor.
 */
package app.forecast;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;

public final class ServiceBinder implements ServiceConnection {
    public final String action;
    /**
     * Capacity 1: a second connection blocks in put until the first binder has been taken.
     */
    public final LinkedBlockingQueue binderQueue;
    public boolean bound;
    public final Executor executor;
    public final String packageName;

    public ServiceBinder(ExecutorService executor, String action, String packageName) {
        super();
        this.executor = executor;
        this.action = action;
        this.packageName = packageName;
        this.binderQueue = new LinkedBlockingQueue(1);
    }

    public final boolean bind(Context context) {
        Intent intent = (new Intent(this.action)).setPackage(this.packageName);
        boolean result;
        if (Build.VERSION.SDK_INT >= 29) {
            // Flag 1 is BIND_AUTO_CREATE. The executor overload exists only from API 29.
            result = context.bindService(intent, 1, this.executor, (ServiceConnection)this);
        } else {
            result = context.bindService(intent, (ServiceConnection)this, 1);
        }

        return result;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        try {
            this.binderQueue.put(service);
        } catch (InterruptedException e) {
            // Interruption while queueing is rethrown unchecked, not swallowed.
            throw rethrow(e);
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, so the original exception propagates unchanged.
        throw (T) thrown;
    }
}
