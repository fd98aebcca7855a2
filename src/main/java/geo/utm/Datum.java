package geo.utm;

// ---------------------------------------------------------------------------------------------

public enum Datum {

  // ellipsoid, then the Helmert transform from WGS84 to this datum: translations tx, ty, tz
  // (meters), scale (ppm), rotations rx, ry, rz (arc seconds)
  WGS84 (Ellipsoid.WGS84,     0,        0,       0,        0,       0,       0,       0),

  /**
   * Ordnance Survey's published WGS84 to OSGB36 transform, good to a few meters over Great Britain.
   */
  OSGB36 (Ellipsoid.Airy1830, -446.448, 125.157, -542.060, 20.4894, -0.1502, -0.2470, -0.8421);

  // --------------------------------------------------------------------------------------------------

  private final Ellipsoid ellipsoid;
  private final double tx;
  private final double ty;
  private final double tz;
  private final double scale;
  private final double rx;
  private final double ry;
  private final double rz;

  // -------------------------------------------------------------------------------------------

  Datum(Ellipsoid ellipsoid, double tx, double ty, double tz, double scale, double rx, double ry, double rz) {
    this.ellipsoid = ellipsoid;
    this.tx = tx;
    this.ty = ty;
    this.tz = tz;
    this.scale = scale;
    this.rx = rx;
    this.ry = ry;
    this.rz = rz;
  }

  // -------------------------------------------------------------------------------------------

  public final Ellipsoid getEllipsoid() {
    return ellipsoid;
  }

  // -------------------------------------------------------------------------------------------

  /**
   * Moves a WGS84 point onto this datum.
   */
  final CartesianPoint fromWgs84(CartesianPoint point) {
    return transform(point, 1, this);
  }

  /**
   * Moves a point of this datum onto WGS84. The reverse transform negates every parameter, which
   * is exact enough for rotations of a few arc seconds.
   */
  final CartesianPoint toWgs84(CartesianPoint point) {
    return transform(point, -1, WGS84);
  }

  private CartesianPoint transform(CartesianPoint point, int sign, Datum target) {
    double s = 1 + sign * scale / 1e6;
    double rx = Math.toRadians(sign * this.rx / 3600);
    double ry = Math.toRadians(sign * this.ry / 3600);
    double rz = Math.toRadians(sign * this.rz / 3600);
    return new CartesianPoint(
            sign * tx + s * point.x - rz * point.y + ry * point.z,
            sign * ty + rz * point.x + s * point.y - rx * point.z,
            sign * tz - ry * point.x + rx * point.y + s * point.z,
            target);
  }

  // --------------------------------------------------------------------------------------------------

}
