/*
 * Adapts AdView events to a CustomEventBannerListener, passing each callback straight through with
 * the same arguments.
 */
package fr.brirorio.commons.mediation

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener

class AdmobCustomEventBannerForwarder(
    private val adView: AdView,
    private val listener: CustomEventBannerListener
) : AdListener() {

    override fun onAdClicked() {
        listener.onAdClicked()
    }

    override fun onAdClosed() {
        listener.onAdClosed()
    }

    override fun onAdFailedToLoad(errorCode: Int) {
        listener.onAdFailedToLoad(errorCode)
    }

    override fun onAdLeftApplication() {
        listener.onAdLeftApplication()
    }

    /**
     * The listener needs the view itself on success, which is why the forwarder holds the AdView
     * it was built for.
     */
    override fun onAdLoaded() {
        listener.onAdLoaded(adView)
    }

    override fun onAdOpened() {
        listener.onAdOpened()
    }

}
