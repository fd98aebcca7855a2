package app.coordinate;

import fr.brirorio.ephemeris.R;

/** Resource IDs. */
public abstract class MenuIds {
  /**
   * The IDs are not contiguous, so never derive one from another by adding an offset.
   */
  public static int menuFirst = 0x7f120031;
  public static int menuSecond = 0x7f120032;
  public static int menuThird = 0x7f120033;
  public static int menuFourth = 0x7f120034;
  public static int menuFifth = 0x7f120035;
  public static int menuSixth = 0x7f120036;
  public static int menuSeventh = 0x7f120037;
  public static int menuEighth = 0x7f120038;
  public static int menuNinth = 0x7f120039;
  public static int menuTenth = 0x7f12003a;
  public static int menuEleventh = 0x7f12003b;
  public static int menuTwelfth = 0x7f12003c;
  public static int menuThirteenth = 0x7f12003d;
  public static int menuFourteenth = 0x7f12003e;
  public static int menuFifteenth = 0x7f12003f;
  public static int menuSixteenth = 0x7f120040;
  /**
   * The values jump from 0x7f120040 to 0x7f120045; 0x41 to 0x44 are not listed.
   */
  public static int menuSeventeenth = 0x7f120045;
  public static int menuEighteenth = 0x7f120046;
  public static int menuNineteenth = 0x7f120047;
  public static int menuTwentieth = 0x7f120048;
  public static int menuTwentyFirst = 0x7f120049;
  public static int menuTwentySecond = 0x7f12004a;
  /**
   * More gaps follow: 0x7f12004b, 0x7f12004d and 0x7f12004e are skipped.
   */
  public static int menuTwentyThird = 0x7f12004c;
  public static int menuTwentyFourth = 0x7f12004f;

  public static int coordinatesUnavailable = R.string.coordinatesUnavailable;
}
