// Stand-in for Play Billing 1.x's BillingClientStateListener.
package c.a.a.a;

public interface f {

    void onBillingSetupFinished(int responseCode);

    void onBillingServiceDisconnected();
}
