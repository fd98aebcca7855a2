/*
 * Tests whether an id is zero or greater; zero counts as non-negative.
 */
package app.db.fair;

public abstract class IdChecks {
    public static final boolean isNonNegative(long id) {
        return id >= 0;
    }
}
