/*
 * Holds an earth-centred Cartesian position on a datum and converts it to latitude and longitude
 * in degrees plus height on that datum's ellipsoid. toLatLon estimates the latitude in closed form
 * with one correction through an auxiliary angle rather than by iteration, then derives height
 * from that latitude.
 */
package geo.utm;

public final class CartesianPoint extends Coordinate {

  public final double x;
  public final double y;
  public final double z;

  // -------------------------------------------------------------------------------------------

  public CartesianPoint(double x, double y, double z, Datum datum) {
    super(datum);
    this.x = x;
    this.y = y;
    this.z = z;
  }

  // -------------------------------------------------------------------------------------------

  //  x = (N+h).cos(phi).cos(lambda)
  //  y = (N+h).cos(phi).sin(lambda)
  //  z = (N(1-e²)+h).sin(phi)
  // N is the radius of curvature in the prime vertical:   N = a / sqrt(1 - e² sin²(phi))
  @Override
  public LatLonCoordinate toLatLon() {

    // Convert Cartesian Coordinates (X,Y,Z) to Geographic Coordinates (lat,lon,h)

    Ellipsoid ellipsoid = getDatum().getEllipsoid();
    double a = ellipsoid.getSemiMajorAxis();
    double b = ellipsoid.getSemiMinorAxis();
    double f = ellipsoid.getFlattening();

    // first eccentricity squared
    double e2 = 2 * f - f * f; // (a² - b²) / a²
    // Second eccentricity squared, e2 / (1 - e2), used to scale the correction term n.
    double e1 = e2 / (1 - e2);

    // p is the distance from the polar axis and r the distance from the centre.
    double p = Math.sqrt(x * x + y * y);
    double r = Math.sqrt(p * p + z * z);

    double m = (b * z) / (a * p);
    double n = e1 * b;
    // k approximates the tangent of the auxiliary angle: the raw ratio b·z / (a·p), enlarged by
    // the factor 1 + n / r.
    double k = m * ((n / r) + 1d);

    double sinTheta = k / Math.sqrt((k * k) + 1d);
    // sinTheta / k equals 1 / sqrt(k² + 1), which is the cosine for this tangent.
    double cosTheta = sinTheta / k;
    double latitude;
    // Example: for x = a, y = z = 0, k is 0, so cosTheta is 0/0 = NaN. The fallback gives latitude
    // 0 and longitude 0; then N = a and h = a - a = 0.
    if (Double.isNaN(cosTheta)) {
      // cosTheta is undefined when k is zero or infinite
      latitude = Math.atan2(z, p);
    } else {
      latitude =
          Math.atan2(
              z + (n * sinTheta * sinTheta * sinTheta),
              p - (e2 * a * cosTheta * cosTheta * cosTheta));
    }
    // atan2 keeps longitude in -π to π, which becomes -180 to 180 degrees.
    double longitude = Math.atan2(y, x);

    double sinLatitude = Math.sin(latitude);
    double cosLatitude = Math.cos(latitude);

    double N = a / Math.sqrt(1d - (e2 * (sinLatitude * sinLatitude)));
    // Height above the ellipsoid, from the final latitude and the prime-vertical radius N.
    double h = ((p * cosLatitude) + (z * sinLatitude)) - ((a * a) / N);

    return new LatLonCoordinate(
            Math.toDegrees(latitude),
            Math.toDegrees(longitude),
            h, getDatum());
  }

  // -------------------------------------------------------------------------------------------

  public final double getX() {
    return this.x;
  }

  public final double getY() {
    return this.y;
  }

  public final double getZ() {
    return this.z;
  }

  // -------------------------------------------------------------------------------------------

  @Override
  public String format() {
    return this.x + CartesianPoint.constants.separator() + this.y + CartesianPoint.constants.separator() + this.z;
  }

}
