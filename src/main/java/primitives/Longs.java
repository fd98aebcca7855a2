package primitives;

import base.Checks;

/**
 * Static utility methods pertaining to {@code long} primitives.
 */
public abstract class Longs {
    /**
     * Compares the two specified {@code long} values. The sign of the value returned is the same as
     * that of {@code ((Long) a).compareTo(b)}.
     *
     * @param a the first {@code long} to compare
     * @param b the second {@code long} to compare
     * @return a negative value if {@code a} is less than {@code b}; a positive value if {@code a} is
     *     greater than {@code b}; or zero if they are equal
     */
    public static int compare(long a, long b) {
        // This compares rather than subtracts, since a - b can overflow a long and flip the sign.
        return (a < b) ? -1 : ((a > b) ? 1 : 0);
    }

    /**
     * Returns a hash code for {@code value}; equal to the result of invoking {@code
     * ((Long) value).hashCode()}.
     *
     * @param value a primitive {@code long} value
     * @return a hash code for the value
     */
    public static int hashCode(long value) {
        // This equals (int) (value ^ (value >>> 32)), which folds the high half into the low half.
        return Long.hashCode(value);
    }

    /**
     * Returns the greatest of the specified values.
     *
     * @param values a nonempty series of elements
     * @return the greatest value
     */

    public static long max(long... values) {
        // An empty argument list is rejected, since there is then no first element to start from.
        Checks.checkArgument(values.length > 0);
        long max = values[0];
        // The loop starts at index 1 because values[0] seeds the maximum. For example, max(3, 9,
        // 4) gives 9.
        for (int i = 1; i < values.length; i++) {
            if (values[i] > max) {
                max = values[i];
            }
        }
        return max;
    }
}
