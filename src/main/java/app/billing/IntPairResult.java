/*
 * BaseHelper result whose two public final ints are set once, by the constructor.
 */
package app.billing;

/**
 * Result holding two ints.
 */
public final class IntPairResult extends BaseHelper {
    public final int first;
    public final int second;

    public IntPairResult(int first, int second) {
        super();
        this.first = first;
        this.second = second;
    }
}
