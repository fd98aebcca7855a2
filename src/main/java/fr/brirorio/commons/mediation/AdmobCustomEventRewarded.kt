/*
 * Acts as a mediation adapter that serves rewarded ads. It loads a RewardedAd for the ad unit
 * named in the server parameters and exposes it through a MediationRewardedAd wrapper.
 * Initialization succeeds only for an Activity context. On a successful load the wrapper goes to
 * the mediation callback, and the callback object returned then receives every close, open,
 * show-failure and reward event the wrapper forwards.
 */
package fr.brirorio.commons.mediation

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.mediation.Adapter
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationConfiguration
import com.google.android.gms.ads.mediation.MediationRewardedAd
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration
import com.google.android.gms.ads.mediation.VersionInfo
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdCallback
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

@SuppressLint("MissingPermission")
@Suppress("UNUSED")
class AdmobCustomEventRewarded : Adapter() {

    /**
     * Both version methods return fixed triples, and nothing is read from the library at runtime.
     */
    override fun getSDKVersionInfo(): VersionInfo {
        return VersionInfo(19, 6, 0)
    }

    override fun getVersionInfo(): VersionInfo {
        return VersionInfo(1, 0, 0)
    }

    override fun initialize(
        context: Context,
        initializationCompleteCallback: InitializationCompleteCallback,
        mediationConfigurations: List<MediationConfiguration>
    ) {
        if (context !is Activity) {
            // Adapters can only initialize with an Activity
            initializationCompleteCallback.onInitializationFailed(
                "Sample SDK requires an Activity context to initialize")
            return
        }
        initializationCompleteCallback.onInitializationSucceeded()
    }

    // custom event
    override fun loadRewardedAd(
        adConfiguration: MediationRewardedAdConfiguration,
        mediationAdLoadCallback: MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback>
    ) {
        // Reads the ad unit from the server parameter keyed "parameter"; Bundle.getString yields
        // null if that key is absent.
        val adUnit = adConfiguration.serverParameters.getString("parameter")

        // Wraps a RewardedAd as a MediationRewardedAd
        val rewardedWrapper = object : MediationRewardedAd {

            // Assigned only in onRewardedAdLoaded, so showAd must not run before the load has
            // succeeded.
            lateinit var rewardedAdCallback: MediationRewardedAdCallback
            val rewardedAd = RewardedAd(adConfiguration.context, adUnit)

            override fun showAd(context: Context) {
                // A non-Activity context falls to the else branch and reports a show failure on
                // the mediation callback.
                if (rewardedAd.isLoaded && context is Activity) {
                    rewardedAd.show(context, object : RewardedAdCallback() {

                        override fun onRewardedAdClosed() {
                            rewardedAdCallback.onAdClosed()
                        }

                        override fun onRewardedAdFailedToShow(adError: AdError) {
                            rewardedAdCallback.onAdFailedToShow(adError)
                        }

                        override fun onRewardedAdOpened() {
                            rewardedAdCallback.onAdOpened()
                        }

                        override fun onUserEarnedReward(reward: RewardItem) {
                            // The reward reported upward is always RewardItem.DEFAULT_REWARD; the
                            // reward object received here is not passed on.
                            rewardedAdCallback.onUserEarnedReward(RewardItem.DEFAULT_REWARD)
                        }

                    })
                } else {
                    rewardedAdCallback.onAdFailedToShow("Ad is unavailable to show.")
                }
            }

        }

        // The request is built empty: unlike the banner path, no location or keywords from the
        // mediation configuration are added.
        rewardedWrapper.rewardedAd.loadAd(AdRequest.Builder().build(), object: RewardedAdLoadCallback() {
            override fun onRewardedAdFailedToLoad(adError: LoadAdError) {
                mediationAdLoadCallback.onFailure(adError)
            }

            override fun onRewardedAdLoaded() {
                // onSuccess returns the callback the wrapper reports to afterwards, and storing it
                // here is what makes later show events reachable.
                rewardedWrapper.rewardedAdCallback = mediationAdLoadCallback.onSuccess(rewardedWrapper)
            }
        })
    }

}
