package app.signal;

public abstract class ProviderDefaults {

    /**
     * The int argument is ignored; both constructors build the same object.
     */
    public ProviderDefaults(int marker) {
        this();
    }

    public ProviderDefaults() {}

}
