package app.debug;

/**
 * Shared configuration holding an enabled flag and a tag.
 */
public final class LogConfig {

    /**
     * Application-wide enabled flag.
     */
    public static boolean enabled = false;

    /**
     * Accessors on this instance read and write the static fields, so INSTANCE, any other instance
     * and direct static access all see one shared value.
     */
    public static final LogConfig INSTANCE = new LogConfig();

    /**
     * Get the current enabled state.
     */
    public boolean getEnabled() {
        return enabled;
    }

    /**
     * Set the current enabled state.
     */
    public void setEnabled(boolean value) {
        // Changes the flag for the whole process, not just this instance.
        enabled = value;
    }

    /**
     * Application-wide tag.
     *
     * The value is initialized from {@code LogConfig.class.getSimpleName()}
     * and can be reassigned if necessary.
     */
    public static String tag = LogConfig.class.getSimpleName();

    /**
     * Get the current tag.
     */
    public String getTag() {
        return tag;
    }

    /**
     * Set the current tag.
     */
    public void setTag(String value) {
        tag = value;
    }
}
