/*
 * Runnable harness for the AdMob custom events, outside the Gradle test task. main runs this class
 * through JUnitCore, which still honours @RunWith, so Robolectric supplies the Android
 * environment. The single test builds a resumed Activity and requests a banner through
 * AdmobCustomEventBanner with a listener that prints every callback. It then initializes
 * AdmobCustomEventRewarded and loads a rewarded ad, with the ad unit passed in the server Bundle.
 * After each step it idles the main looper so the callbacks the events post are printed in order.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;

import java.util.Collections;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fr.brirorio.commons.mediation.AdmobCustomEventBanner;
import fr.brirorio.commons.mediation.AdmobCustomEventRewarded;

/**
 * The ad host's part for the app's AdMob custom events (README, "Ad mediation"): in Robolectric, it loads a
 * banner and a rewarded ad through them, as the mediation SDK does, and prints their callbacks.
 * The ads stand-in never fills, so the loads end in failures.
 */
@RunWith(RobolectricTestRunner.class)
public class Mediation {

    public static void main(String[] args) {
        // Failure traces go to standard error, and the exit status is 0 only when the test passed,
        // so a script can check the run.
        Result result = new JUnitCore().run(Mediation.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void loadBannerAndRewarded() {
        // setup takes the activity through create, start and resume, so the ad code gets a live
        // activity context.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        AdmobCustomEventBanner banner = new AdmobCustomEventBanner();
        System.out.println("banner: request");
        banner.requestBannerAd(activity, new CustomEventBannerListener() {
            @Override public void onAdLoaded(View view) { System.out.println("banner: onAdLoaded " + view); }
            @Override public void onAdFailedToLoad(int errorCode) { System.out.println("banner: onAdFailedToLoad " + errorCode); }
            @Override public void onAdClicked() { System.out.println("banner: onAdClicked"); }
            @Override public void onAdOpened() { System.out.println("banner: onAdOpened"); }
            @Override public void onAdClosed() { System.out.println("banner: onAdClosed"); }
            @Override public void onAdLeftApplication() { System.out.println("banner: onAdLeftApplication"); }
        }, "ca-app-pub-0000000000000000/0000000000", new AdSize(320, 50), new MediationAdRequest() {
            // No location, and one keyword, "sun".
            @Override public Location getLocation() { return null; }
            @Override public Set<String> getKeywords() { return Collections.singleton("sun"); }
        }, null);
        // Lets the banner's callbacks posted to the main looper run before the rewarded load
        // starts, so the two outputs do not interleave.
        shadowOf(Looper.getMainLooper()).idle();

        AdmobCustomEventRewarded rewarded = new AdmobCustomEventRewarded();
        // initialize is called before loadRewardedAd, in the order the mediation SDK uses; no
        // mediation configurations are passed.
        rewarded.initialize(activity, new InitializationCompleteCallback() {
            @Override public void onInitializationSucceeded() { System.out.println("rewarded: onInitializationSucceeded"); }
            @Override public void onInitializationFailed(String error) { System.out.println("rewarded: onInitializationFailed " + error); }
        }, Collections.emptyList());
        Bundle server = new Bundle();
        // The ad unit is read from the server bundle under "parameter", as the mediation SDK
        // delivers it.
        server.putString("parameter", "ca-app-pub-0000000000000000/1111111111");
        System.out.println("rewarded: load");
        rewarded.loadRewardedAd(new MediationRewardedAdConfiguration(activity, server),
                new MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback>() {
                    @Override public MediationRewardedAdCallback onSuccess(MediationRewardedAd ad) {
                        System.out.println("rewarded: onSuccess");
                        // No MediationRewardedAdCallback is handed back; this harness only prints
                        // the load result and shows nothing.
                        return null;
                    }
                    @Override public void onFailure(AdError error) {
                        System.out.println("rewarded: onFailure " + error.getCode() + " " + error.getMessage());
                    }
                });
        shadowOf(Looper.getMainLooper()).idle();
    }
}
