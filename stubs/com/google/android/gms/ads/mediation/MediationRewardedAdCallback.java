// Stand-in for the Google Mobile Ads SDK's MediationRewardedAdCallback: events an adapter reports for a shown ad.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.rewarded.RewardItem;

public interface MediationRewardedAdCallback {
    void onAdOpened();

    void onAdClosed();

    void onAdFailedToShow(AdError adError);

    void onAdFailedToShow(String error);

    void onUserEarnedReward(RewardItem rewardItem);
}
