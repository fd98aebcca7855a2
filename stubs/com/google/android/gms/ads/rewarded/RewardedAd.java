// Stand-in for the Google Mobile Ads SDK's RewardedAd: loads never fill, so it is never loaded or shown.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class RewardedAd {
    public RewardedAd(Context context, String adUnitId) { }

    public boolean isLoaded() { return false; }

    /** Reports a no-fill LoadAdError to the callback on the main thread. */
    public void loadAd(AdRequest request, final RewardedAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onRewardedAdFailedToLoad(LoadAdError.noFill()));
    }

    /** Nothing is loaded, so showing fails (reported on the main thread). */
    public void show(Activity activity, final RewardedAdCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onRewardedAdFailedToShow(new AdError(0, "Ad not loaded.")));
    }
}
