// Stand-in for Play Billing's BillingClient (obfuscated name). There is no store: the connection is
// set up at once, product lookups list the products asked for (with no price), no purchase is held and
// a purchase flow ends USER_CANCELED, unless a test sets `store`. Listeners are called on the main thread.
package v3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class d_2 {
    private static final int OK = 0;
    private static final int USER_CANCELED = 1;

    /** A test's store. */
    public interface Store {
        /** The user's purchase of this product (already held, or made when a flow is launched), or null. */
        Purchase purchase(String productId);

        /** Details of a product the store offers, or null; needed before a purchase flow can be launched. */
        default i_2 details(String productId, String productType) {
            return null;
        }
    }

    /** Null: no store, nothing is offered or sold. */
    public static Store store;

    public interface DetailsListener {
        void onResponse(BillingResult result, List<i_2> details);
    }

    public interface PurchasesListener {
        void onResponse(BillingResult result, List<Purchase> purchases);
    }

    public interface AcknowledgeListener {
        void onResponse(BillingResult result);
    }

    private final l_2 purchasesUpdatedListener;
    /** Product ids looked up so far, by product type; purchase queries ask the store about these. */
    private final Map<String, Set<String>> knownProducts = new HashMap<>();

    private d_2(l_2 purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder c(Context context) {
        return new Builder();
    }

    public static class Builder {
        private l_2 listener;

        public Builder c(l_2 listener) {
            this.listener = listener;
            return this;
        }

        /** Enables pending purchases: nothing to do here. */
        public Builder b() {
            return this;
        }

        public d_2 a() {
            return new d_2(listener);
        }
    }

    /** Starts the connection: it is set up at once. */
    public void f(f_2 listener) {
        onMain(() -> listener.a(new BillingResult(OK)));
    }

    /** Launches a purchase flow for the first product of the params. */
    public void b(android.app.Activity activity, g_2 params) {
        Store s = store;
        Purchase purchase = null;
        if (s != null && !params.products.isEmpty() && params.products.get(0).details != null) {
            purchase = s.purchase(params.products.get(0).details.b());
        }
        List<Purchase> bought = purchase == null ? null : Collections.singletonList(purchase);
        BillingResult result = new BillingResult(purchase == null ? USER_CANCELED : OK);
        onMain(() -> {
            if (purchasesUpdatedListener != null) purchasesUpdatedListener.b(result, bought);
        });
    }

    /** Looks up product details. */
    public void d(m_2 params, DetailsListener listener) {
        Store s = store;
        List<i_2> found = new ArrayList<>();
        for (m_2.b_2 product : params.products) {
            Set<String> ids = knownProducts.get(product.productType);
            if (ids == null) knownProducts.put(product.productType, ids = new LinkedHashSet<>());
            ids.add(product.productId);
            i_2 details = s == null ? null : s.details(product.productId, product.productType);
            // without a test's details, the product the app asks for is listed, with no price
            found.add(details != null ? details : new i_2(product.productId, product.productType, null, null));
        }
        onMain(() -> listener.onResponse(new BillingResult(OK), found));
    }

    /** Lists the purchases held of a product type. */
    public void e(n_2 params, PurchasesListener listener) {
        Store s = store;
        List<Purchase> held = new ArrayList<>();
        Set<String> ids = knownProducts.get(params.productType);
        if (s != null && ids != null) {
            for (String id : ids) {
                Purchase purchase = s.purchase(id);
                if (purchase != null) held.add(purchase);
            }
        }
        onMain(() -> listener.onResponse(new BillingResult(OK), held));
    }

    /** Acknowledges a purchase: always OK. */
    public void a(a_2 params, AcknowledgeListener listener) {
        onMain(() -> listener.onResponse(new BillingResult(OK)));
    }

    private static void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }
}
