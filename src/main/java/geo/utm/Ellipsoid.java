/*
 * Lists reference ellipsoids, each with its semi-major axis and semi-minor axis in meters and its
 * flattening, for conversions such as CartesianPoint.toLatLon. All three values are stored as
 * given and never recomputed from one another, so each getter returns exactly the table value.
 */
package geo.utm;

// ---------------------------------------------------------------------------------------------

public enum Ellipsoid {

  // semi-major axis (meters), semi-minor axis (meters), flattening
  WGS84 (6_378_137.0,          6_356_752.314245,          0.0033528106647474805),

  Airy1830 (6_377_563.396,     6_356_256.909,             0.0033408506414970775),

  /**
   * Uses the same flattening as Airy1830, with both axes slightly shorter.
   */
  AiryModified (6_377_340.189, 6_356_034.448,             0.0033408506414970775),

  Bessel1841 (6_377_397.155,  6_356_078.962_822,          0.0033427731816160996),

  Clarke1866 (6_378_206.4,    6_356_583.8,                0.0033900753039276207),

  Clarke1880IGN (6_378_249.2, 6_356_515,                  0.003407549520011315),

  /**
   * Shares WGS84's semi-major axis; b and the flattening differ from WGS84 only in the final
   * digits.
   */
  GRS80 (6_378_137,           6_356_752.31414,            0.003352810681182319),

  Intl1924 (6_378_388,        6_356_911.946_128,          0.003367003367003367),

  WGS72 (6_378_135,           6_356_750.52,               0.003352779454167505);

  // --------------------------------------------------------------------------------------------------

  private final double semiMajorAxis;
  private final double semiMinorAxis;
  private final double flattening;

  // -------------------------------------------------------------------------------------------

  Ellipsoid(double semiMajorAxis, double semiMinorAxis, double flattening) {
    this.semiMajorAxis = semiMajorAxis;
    this.semiMinorAxis = semiMinorAxis;
    this.flattening = flattening;
  }

  // -------------------------------------------------------------------------------------------

  public static final Ellipsoid[] all() {
    // Returns a new array on each call, in declaration order, so a caller can change it without
    // affecting others.
    return new Ellipsoid[]{WGS84, Airy1830, AiryModified, Bessel1841, Clarke1866, Clarke1880IGN, GRS80, Intl1924, WGS72};
  }

  // -------------------------------------------------------------------------------------------

  public final double getSemiMajorAxis() {
    return semiMajorAxis;
  }

  public final double getSemiMinorAxis() {
    return semiMinorAxis;
  }

  public final double getFlattening() {
    return flattening;
  }

  // --------------------------------------------------------------------------------------------------

}
