// Stand-in for Play services' ResolvableApiException: a failure the user can fix by opening the given screen.
package com.google.android.gms.common.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

public class ResolvableApiException extends ApiException {
    /** Status code 6 is Play services' RESOLUTION_REQUIRED. */
    private static final int RESOLUTION_REQUIRED = 6;

    private final PendingIntent resolution;

    public ResolvableApiException(String message, PendingIntent resolution) {
        super(RESOLUTION_REQUIRED, message);
        this.resolution = resolution;
    }

    /** Opens the resolution screen; its answer comes back to the activity's onActivityResult with requestCode. */
    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        activity.startIntentSenderForResult(resolution.getIntentSender(), requestCode, null, 0, 0, 0);
    }
}
