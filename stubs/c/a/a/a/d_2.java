// Stand-in for the obfuscated name of Play Billing 1.x's BillingClient. There is no store here: the
// connection is set up at once. EphemerisApplication.java builds and connects it; purchases go through the
// BillingManager (v3.*), so this client never reports one to its listener.
package c.a.a.a;

import android.content.Context;

public class d_2 {

    public static final int OK = 0;

    /** newBuilder */
    public static a_2 a(Context context) {
        return new a_2();
    }

    /** startConnection */
    public void a(f stateListener) {
        stateListener.onBillingSetupFinished(OK);
    }

    public static class a_2 {

        /** setListener */
        public a_2 a(n listener) {
            return this;
        }

        /** build */
        public d_2 a() {
            return new d_2();
        }
    }
}
