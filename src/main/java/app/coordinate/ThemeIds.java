package app.coordinate;

/** Resource IDs. */
public abstract class ThemeIds {
  /**
   * 0x7f marks app-package resources; the low 16 bits index the entry.
   */
  public static int themeFirst = 0x7f030000;
  public static int themeSecond = 0x7f030001;
  public static int themeThird = 0x7f030002;
}
