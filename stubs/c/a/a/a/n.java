// Stand-in for the obfuscated name of Play Billing 1.x's PurchasesUpdatedListener.
package c.a.a.a;

import java.util.List;

public interface n {

    /** onPurchasesUpdated */
    void a(int responseCode, List<l> purchases);
}
