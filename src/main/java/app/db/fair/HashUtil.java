/*
 * Derives an int from a string's hashCode, an offset and a factor. For "ab", 3105 with offset 1
 * and factor 31 gives 96286; overflow wraps.
 */
package app.db.fair;

public abstract class HashUtil {
    public static int combineHash(String str, int offset, int factor) {
        return (str.hashCode() + offset) * factor;
    }
}
