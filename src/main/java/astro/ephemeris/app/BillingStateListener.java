package astro.ephemeris.app;

import c.a.a.a.f;
import fr.brirorio.ephemeris.EphemerisApplication;

/**
 * Tells the application when the billing client is ready to start a purchase
 */
public final class BillingStateListener implements f {

    private final EphemerisApplication application;

    public BillingStateListener(EphemerisApplication application) {
        this.application = application;
    }

    @Override
    public void onBillingSetupFinished(int responseCode) {
        EphemerisApplication.billingReady = responseCode == 0 && application.billingClient != null;
    }

    @Override
    public void onBillingServiceDisconnected() {
        EphemerisApplication.billingReady = false;
    }
}
