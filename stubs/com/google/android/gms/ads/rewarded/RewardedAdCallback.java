// Stand-in for the Google Mobile Ads SDK's RewardedAdCallback: events of a shown rewarded ad.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdError;

public abstract class RewardedAdCallback {
    public void onRewardedAdOpened() { }
    public void onRewardedAdClosed() { }
    public void onRewardedAdFailedToShow(AdError adError) { }
    public abstract void onUserEarnedReward(RewardItem reward);
}
