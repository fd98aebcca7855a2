// Stand-in for the Google Mobile Ads SDK's MediationRewardedAd: a rewarded ad loaded by an adapter.
package com.google.android.gms.ads.mediation;

import android.content.Context;

public interface MediationRewardedAd {
    void showAd(Context context);
}
