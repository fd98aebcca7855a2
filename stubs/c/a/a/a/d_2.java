// Stand-in for the obfuscated name of Play Billing 1.x's BillingClient. There is no store here: the
// connection is set up at once, and every purchase flow ends unpaid (USER_CANCELED, no purchase), unless
// a test puts a store of its own in `store`.
package c.a.a.a;

import android.app.Activity;
import android.content.Context;

import java.util.Collections;
import java.util.function.Function;

public class d_2 {

    public static final int OK = 0;
    public static final int USER_CANCELED = 1;

    /** What a purchase flow ends with: the purchase, or null for none. This one never sells. */
    public static Function<k, l> store = params -> null;

    private final n listener;

    private d_2(n listener) {
        this.listener = listener;
    }

    /** newBuilder */
    public static a_2 a(Context context) {
        return new a_2();
    }

    /** startConnection */
    public void a(f stateListener) {
        stateListener.onBillingSetupFinished(OK);
    }

    /** launchBillingFlow */
    public int a(Activity activity, k params) {
        l purchase = store.apply(params);
        if (listener != null) {
            listener.a(purchase == null ? USER_CANCELED : OK, purchase == null ? null : Collections.singletonList(purchase));
        }
        return OK;
    }

    public static class a_2 {
        private n listener;

        /** setListener */
        public a_2 a(n listener) {
            this.listener = listener;
            return this;
        }

        /** build */
        public d_2 a() {
            return new d_2(listener);
        }
    }
}
