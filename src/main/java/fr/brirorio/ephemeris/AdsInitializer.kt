package fr.brirorio.ephemeris

import android.content.Context

import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration

/**
 * Starts both ad SDKs outside an activity, as BaseActivity.initializeAds does inside one.
 */
class AdsInitializer(context: Context) {

    private val context = context.applicationContext

    fun initialize() {
        AudienceNetworkAds.initialize(context)
        MobileAds.initialize(context) { }
        MobileAds.setRequestConfiguration(
            RequestConfiguration.Builder()
                .build()
        )
    }
}
