package app.coordinate;

/** Resource IDs. */
public abstract class DimenIds {
  /**
   * The entries are consecutive and share the upper 16 bits, which hold the package and type.
   */
  public static int dimenFirst = 0x7f080089;
  public static int dimenSecond = 0x7f08008a;
  public static int dimenThird = 0x7f08008b;
  public static int dimenFourth = 0x7f08008c;
}
