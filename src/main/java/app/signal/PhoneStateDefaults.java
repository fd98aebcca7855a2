package app.signal;

public final class PhoneStateDefaults extends ProviderDefaults {

    /**
     * Shared singleton; ProviderDefaults ignores the 0 passed up.
     */
    public static final PhoneStateDefaults INSTANCE = new PhoneStateDefaults();

    public PhoneStateDefaults() {
        super(0);
    }

}
