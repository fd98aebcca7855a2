/*
 * Base broadcast receiver that forwards an intent to handleIntent only when the context and intent
 * are non-null and AppGate is not closed; otherwise the broadcast is dropped.
 */
package wifi.scan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.gate.AppGate;

public abstract class IntentReceiver extends BroadcastReceiver {
    public abstract void handleIntent(Intent intent);

    @Override
    public final void onReceive(Context context, Intent then) {
        if (context != null && then != null && !AppGate.isClosed()) {
            handleIntent(then);
        }
    }
}
