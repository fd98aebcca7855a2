package app.signal;

public final class ConfigFlowDefaults extends ProviderDefaults {

    /**
     * Shared singleton; ProviderDefaults discards the int, so the 0 has no effect.
     */
    public static final ConfigFlowDefaults INSTANCE = new ConfigFlowDefaults();

    public ConfigFlowDefaults() {
        super(0);
    }

}
