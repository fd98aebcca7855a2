package app.coordinate;

/** Resource IDs. */
public abstract class DrawableIds {
  /**
   * Both share the same package and type prefix; only the low entry index differs.
   */
  public static int drawableFirst = 0x7f0c0029;
  public static int drawableSecond = 0x7f0c002a;
}
