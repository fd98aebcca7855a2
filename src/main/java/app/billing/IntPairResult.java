package app.billing;

/**
 * Result holding two ints; the base helper receives null.
 */
public final class IntPairResult extends BaseHelper {
    public final int first;
    public final int second;

    public IntPairResult(int first, int second) {
        super(null);
        this.first = first;
        this.second = second;
    }
}
