// Stand-in for the obfuscated name of Play Billing 1.x's BillingFlowParams. EphemerisApplication.java imports it;
// its pro dialog now buys through the BillingManager, so nothing builds one.
package c.a.a.a;

public class k {
}
