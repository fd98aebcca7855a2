// Stand-in for Meta Audience Network's AudienceNetworkAds: initialisation does nothing, as no ad is ever served.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    private AudienceNetworkAds() { }

    public static void initialize(Context context) { }
}
