// Stand-in for the obfuscated name of Play Billing 1.x's BillingClient. There is no store here: the
// connection is set up at once, and every purchase flow ends unpaid (USER_CANCELED, no purchase).
package c.a.a.a;

import android.app.Activity;
import android.content.Context;

public class d_2 {

    public static final int OK = 0;
    public static final int USER_CANCELED = 1;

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
        if (listener != null) {
            listener.a(USER_CANCELED, null);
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
