package primitives;

/**
 * Static utility methods pertaining to {@code float} primitives.
 */
public abstract class Floats extends PrimitiveBase {

    /**
     * Returns a hash code for {@code value}; equal to the result of invoking {@code
     * ((Float) value).hashCode()}.
     *
     * @param value a primitive {@code float} value
     * @return a hash code for the value
     */
    public static int hashCode(float value) {
        // This matches Float.hashCode, so every NaN hashes alike and 0.0f and -0.0f hash
        // differently.
        return Float.hashCode(value);
    }

}
