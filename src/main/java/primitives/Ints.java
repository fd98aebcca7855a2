package primitives;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collection;
import java.util.RandomAccess;

import base.Checks;

/**
 * Static utility methods pertaining to {@code int} primitives.
 */
public abstract class Ints extends IntsBase {

    /**
     * Compares the two specified {@code int} values. The sign of the value returned is the same as
     * that of {@code ((Integer) a).compareTo(b)}.
     *
     * @param a the first {@code int} to compare
     * @param b the second {@code int} to compare
     * @return a negative value if {@code a} is less than {@code b}; a positive value if {@code a} is
     *     greater than {@code b}; or zero if they are equal
     */
    public static int compare(int a, int b) {
        // Comparing avoids subtraction, which overflows: Integer.MIN_VALUE - 1 wraps to a positive
        // value and would give the wrong sign.
        return (a < b) ? -1 : ((a > b) ? 1 : 0);
    }

    /**
     * Ensures that {@code value} lies in the specified range {@code [min, max]}, returning {@code
     * value} if {@code value >= min && value <= max}, and {@code min} if {@code value < min}, and
     * {@code max} if {@code value > max}.
     *
     * @param value the {@code int} value to constrain
     * @param min the lower bound (inclusive) of the range to constrain {@code value} to
     * @param max the upper bound (inclusive) of the range to constrain {@code value} to
     */
    public static int constrain(int value, int min, int max) {
        // This check must run first, because with min above max the clamp below would quietly
        // return max instead of failing.
        Checks.checkArgument(
                min <= max,
                "min (%s) must be less than or equal to max (%s)", min, max);
        // For example, constrain(15, 0, 10) gives 10 and constrain(-3, 0, 10) gives 0.
        return Math.min(Math.max(value, min), max);
    }

    /**
     * Returns the int value that is equal to {@code value}, if possible.
     *
     * @param value any value in the range of the {@code int} type
     * @return the {@code int} value that equals {@code value}
     */
    public static int checkedCast(long value) {
        // Narrowing keeps only the low 32 bits, so 2147483648L becomes -2147483648.
        int result = (int) value;
        // Only a value that survives the round trip unchanged is in range; anything else throws.
        Checks.checkArgument(result == value, "Out of range: %s", value);
        return result;
    }

    /**
     * Returns an array containing each value of {@code collection}, converted to a {@code int} value
     * in the manner of {@link Number#intValue}.
     *
     * @param collection a collection of {@code Number} instances
     * @return an array containing the same values as {@code collection}, in the same order, converted
     *     to primitives
     */
    public static int[] toArray(Collection<? extends Number> collection) {
        if (collection instanceof IntArrayList) {
            // IntArrayList offers no array conversion here; fails with a NullPointerException
            throw null;
        }

        // The collection is copied once, so later changes to it do not affect the result. An empty
        // collection gives an empty array.
        Object[] boxedArray = collection.toArray();
        int len = boxedArray.length;
        int[] array = new int[len];
        for (int i = 0; i < len; i++) {
            // A null element fails here. intValue truncates fractions (3.9 becomes 3) and wraps
            // longs outside the int range.
            array[i] = ((Number) Checks.checkNotNull(boxedArray[i])).intValue();
        }
        return array;
    }

    public abstract static class IntArrayList extends AbstractList
            implements RandomAccess, Serializable {}


}
