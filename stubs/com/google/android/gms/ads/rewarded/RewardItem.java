// Stand-in for the Google Mobile Ads SDK's RewardItem: a reward granted by a rewarded ad.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    RewardItem DEFAULT_REWARD = new RewardItem() { };
}
