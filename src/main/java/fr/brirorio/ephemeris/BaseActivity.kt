package fr.brirorio.ephemeris

import android.os.Bundle
import android.os.Handler
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import app.billing.BillingManager
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import app.config.RemoteConfig
import consent.ConsentRequest
import consent.ConsentResult
import app.dialog.ConsentDialogFragment
import app.dialog.SubscriptionDialogFragment
import app.dialog.UpgradeDialogFragment
import consent.ConsentHelper
import v3.l_2

/**
 * Runs the subscription, consent and ad-initialisation flow shared by the app's activities.
 */
abstract class BaseActivity : AppCompatActivity(), SubscriptionDialogFragment.Listener, l_2 {

    private lateinit var consentHelper: ConsentHelper

    fun requestConsentInfo() {
        ConsentRequest.request(this) { e ->
            onConsentInfoUpdated(this, e)
        }
    }

    /** Shows the consent form; ads start once the consent it records allows them */
    fun showConsentForm() {
        consentHelper.showConsentForm(this) {
            if (!needsConsent()) initializeAds()
        }
    }

    /**
     * The user accepted the ads in the consent dialog: records the consent under the TCF keys that
     * needsConsent reads (all purposes, all vendors up to 755, the first special feature) and that
     * the consent dialog was shown, then starts the ads.
     */
    fun acceptConsent() {
        PreferenceManager.getDefaultSharedPreferences(this).edit()
            .putString("IABTCF_PurposeConsents", "1".repeat(10))
            .putString("IABTCF_VendorConsents", "1".repeat(755))
            .putString("IABTCF_SpecialFeaturesOptIns", "1")
            .putBoolean("EphemerisConsentHelper.SHOWN", true)
            .apply()
        initializeAds()
    }

    /** The consent dialog's other way: the upgrade dialog, shown once at a time */
    fun upgrade() {
        if (supportFragmentManager.findFragmentByTag("fr.brirorio.UpgradeDialogFragment") == null) {
            UpgradeDialogFragment().show(supportFragmentManager, "fr.brirorio.UpgradeDialogFragment")
        }
    }

    /** The premium purchase: the Application's pro dialog, which buys through the BillingManager */
    fun purchasePremium() {
        (application as EphemerisApplication).showProDialog(this)
    }

    fun postSubscriptionDialog() {
        // Posted so the dialog is shown after the current callback has returned.
        Handler(mainLooper).post { showSubscriptionDialog(this) }
    }

    override fun b(result: com.android.billingclient.api.BillingResult, list: List<com.android.billingclient.api.Purchase>?) {
        // A null or empty purchase list moves on to the consent and ads flow.
        if (list.isNullOrEmpty()) {
            onDismissed()
        }
    }

    // SubscriptionDialogFragment.Listener
    override fun onDismissed() {
        // Non-premium users without consent get the consent dialog and no ads. Premium users and
        // users who already consented go straight to initializeAds.
        if (needsConsent()) {
            if (!adsConsent.isPremium) {
                // need to ask for user consent
                Handler(mainLooper).post { showConsentDialog(this@BaseActivity) }
                return // do not initialize ads
            }
        }
        initializeAds()
    }

    private lateinit var adsConsent: BillingManager

    override fun onCreate(bundle: Bundle?) {
        // Both are set before super.onCreate, so they exist before fragments are restored.
        adsConsent = (application as EphemerisApplication).billingManager()
        consentHelper = (application as EphemerisApplication).consentHelper()
        super.onCreate(bundle)
    }

    companion object {

        private fun onConsentInfoUpdated(activity: BaseActivity, consentInformation: ConsentResult) {
            activity.onDismissed()
        }

        private fun showSubscriptionDialog(activity: BaseActivity) {
            // The tag check prevents duplicates. The IllegalStateException is swallowed when the
            // activity cannot show fragments.
            if (!activity.isFinishing && activity.supportFragmentManager.findFragmentByTag("fr.brirorio.SubscriptionDialogFragment") == null) {
                RemoteConfig.getInstance().apply {
                    try {
                        SubscriptionDialogFragment.newInstance(
                            getString("billing_subscription_ids"),
                            getBoolean("billing_consider_lifetime"),
                            getBoolean("billing_consider_trial"),
                            getBoolean("billing_consider_packages"),
                        ).show(activity.supportFragmentManager, "fr.brirorio.SubscriptionDialogFragment")
                    } catch (ise: IllegalStateException) {
                        // activity is not started or already stopped
                    }
                }
            }
        }

        private fun notifyAdsInitialized(activity: BaseActivity, initializationStatus: InitializationStatus) {
            if (activity is OnInitializationCompleteListener) {
                activity.onInitializationComplete(initializationStatus)
            }
        }

        private fun showConsentDialog(activity: BaseActivity) {
            if (!activity.isFinishing && activity.supportFragmentManager.findFragmentByTag("fr.brirorio.ConsentOrUpgradeDialogFragment") == null) {
                try {
                    ConsentDialogFragment().show(activity.supportFragmentManager, "fr.brirorio.ConsentOrUpgradeDialogFragment")
                } catch (ise: IllegalStateException) {
                    // activity is not started or already stopped
                }
            }
        }
    }

    fun needsConsent(): Boolean {
        // consent is needed unless the stored TCF strings grant the first ten purposes,
        // the vendor at index 754 and the first special feature
        val preferences = PreferenceManager.getDefaultSharedPreferences(this)
        // A missing key reads as "", which fails every check, so consent is needed.
        if (preferences.getString("IABTCF_PurposeConsents", "")?.startsWith("1111111111") != true) {
            return true
        }
        // Index 754 is zero-based. A string shorter than 755 characters counts as no consent.
        if (preferences.getString("IABTCF_VendorConsents", "")?.getOrNull(754) != '1') {
            return true
        }
        return preferences.getString("IABTCF_SpecialFeaturesOptIns", "")?.firstOrNull() != '1'
    }

    fun initializeAds() {
        // When the consent information forbids ad requests, nothing happens and no dialog is
        // shown.
        if (!consentHelper.consentInformation().canRequestAds()) {
            return // don't initialize
        }
        if (needsConsent()) {
            // For premium users this returns without ads or a dialog. Otherwise onDismissed posts
            // the consent dialog.
            if (!adsConsent.isPremium) {
                // ask for consent before initializing ads
                onDismissed()
            }
            return
        }
        // Both ad SDKs start here. The completion status is forwarded only if the activity
        // implements OnInitializationCompleteListener.
        AudienceNetworkAds.initialize(this)
        MobileAds.initialize(this) { initializationStatus ->
            notifyAdsInitialized(this, initializationStatus)
        }
        MobileAds.setRequestConfiguration(
            RequestConfiguration.Builder()
                .build()
        )
    }

    /** The map cannot follow the device's heading: the device has no sensors that give it. */
    fun onRotationTrackingUnavailable() {
        Toast.makeText(this, R.string.rotation_tracking_unavailable, Toast.LENGTH_LONG).show()
    }

}
