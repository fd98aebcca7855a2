// Stand-in for Play Billing's BillingClientStateListener (obfuscated name).
package v3;

import com.android.billingclient.api.BillingResult;

public interface f_2 {
    /** Setup finished. */
    void a(BillingResult result);

    /** Service disconnected. */
    void b();
}
