// Stand-in for Firebase Cloud Messaging's FirebaseMessaging: topic subscriptions go to the log and complete at once,
// nothing is sent.
package com.google.firebase.messaging;

import android.util.Log;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseMessaging {

    private static FirebaseMessaging instance;

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<Void> subscribeToTopic(String topic) {
        Log.i("FirebaseMessaging", "subscribe to topic " + topic);
        return Tasks.forResult(null);
    }
}
