// Stand-in for Play Billing's PurchasesUpdatedListener (obfuscated name): told the result of a purchase flow.
package v3;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import java.util.List;

public interface l_2 {
    void b(BillingResult result, List<Purchase> purchases);
}
