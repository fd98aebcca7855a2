/*
 * Pairs a long rowId with an Integer value that may be null; both are final.
 */
package app.altitude.dao2;

public final class LongIntPair {
  public final long rowId;

  public final Integer value;

  public LongIntPair(final long rowId, final Integer value) {
    this.rowId = rowId;
    this.value = value;
  }
}
