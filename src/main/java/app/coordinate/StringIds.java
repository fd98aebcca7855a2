package app.coordinate;

/** Resource IDs. */
public abstract class StringIds {
  /**
   * These are not final, so an assignment anywhere changes what every reader sees.
   */
  public static int stringFirst = 0x7f090076;
  public static int stringSecond = 0x7f090077;
  public static int stringThird = 0x7f090078;
  public static int stringFourth = 0x7f090079;
  public static int stringFifth = 0x7f09007a;
  public static int stringSixth = 0x7f09007b;
  public static int stringSeventh = 0x7f09007c;
}
