// Stand-in for the Google Mobile Ads SDK's MobileAds: initialisation completes at once; nothing is contacted.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private MobileAds() { }

    /** Posts the listener's completion on the main thread. */
    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        if (listener != null) {
            final InitializationStatus status = new InitializationStatus() { };
            new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(status));
        }
    }

    public static void setRequestConfiguration(RequestConfiguration requestConfiguration) { }
}
