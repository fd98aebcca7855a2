package app.coordinate;

/** Resource IDs. */
public abstract class LayoutIds {
  /**
   * These are non-final statics, so readers get the current runtime value rather than an inlined
   * constant.
   */
  public static int layoutFirst = 0x7f0400a8;
  public static int layoutSecond = 0x7f0400a9;
  public static int layoutThird = 0x7f0400aa;
  public static int layoutFourth = 0x7f0400ab;
  public static int layoutFifth = 0x7f0400ac;
  public static int layoutSixth = 0x7f0400ad;
}
