/*
 * Serves banner ads for a mediation custom event. Each request builds a fresh AdView, loads it
 * with the location and keywords copied from the mediation request, and sends its events to the
 * mediation listener through AdmobCustomEventBannerForwarder. The last view built is kept in
 * banner, so the host's destroy, pause and resume calls reach it.
 */
package fr.brirorio.commons.mediation

import android.content.Context
import android.os.Bundle
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.mediation.MediationAdRequest
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener

@Suppress("UNUSED")
class AdmobCustomEventBanner : CustomEventBanner {

    /**
     * Null until the first requestBannerAd, so the lifecycle methods do nothing before then.
     */
    private var banner: AdView? = null

    override fun onDestroy() {
        banner?.destroy()
    }

    override fun onPause() {
        banner?.pause()
    }

    override fun onResume() {
        banner?.resume()
    }

    override fun requestBannerAd(
        context: Context,
        listener: CustomEventBannerListener,
        serverParameter: String,
        size: AdSize,
        mediationAdRequest: MediationAdRequest,
        bundle: Bundle?
    ) {
        banner = AdView(context).also { adView ->
            adView.adSize = size
            // The server parameter is used directly as the ad unit id.
            adView.adUnitId = serverParameter
            val request = AdRequest.Builder().apply {
                if (mediationAdRequest.location != null) {
                    setLocation(mediationAdRequest.location)
                }
                mediationAdRequest.keywords?.forEach {
                    addKeyword(it)
                }
            }
            adView.adListener = AdmobCustomEventBannerForwarder(adView, listener)
            adView.loadAd(request.build())
        }
    }
}
