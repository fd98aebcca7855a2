package primitives;

/**
 * Static utility methods pertaining to {@code boolean} primitives.
 */
public abstract class Booleans {
    /**
     * Compares the two specified {@code boolean} values. {@code false} is defined to be less than
     * {@code true}.
     */
    public static int compare(boolean a, boolean b) {
        // Only -1, 0 or 1 is returned, with false ordered before true.
        return (a == b) ? 0 : (a ? 1 : -1);
    }
}
