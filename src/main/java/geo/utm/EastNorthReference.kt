/*
 * Turns a metre-based easting/northing pair into latitude and longitude, formats it back to text
 * and parses it from text. toLatLon seeds a polynomial estimate and refines it through the forward
 * conversion, so both directions agree. format only writes pairs inside a fixed bounding box.
 */
package geo.utm

import java.util.Locale
import java.util.regex.Pattern

class EastNorthReference : Coordinate() {

    var easting: Double = 0.0
    var northing: Double = 0.0

    override fun toLatLon(): LatLonCoordinate {

        // Both inputs are shifted by fixed offsets and scaled to millions of metres before they go
        // into the polynomial.
        val m = (easting - 2600000) / 1000000.0
        val n = (northing - 1200000) / 1000000.0
        val y2 = n * n
        val m2 = m * m
        // polynomial approximation in units of 10000", scaled to degrees
        var position = LatLonCoordinate(
            latitude = (16.9023892 + 3.238272 * n - 0.270978 * m2 - 0.002528 * y2 - 0.0447 * m2 * n - 0.0140 * y2 * n) * (100.0 / 36),
            longitude = (2.6779094 + 4.728982 * m + 0.791484 * m * n + 0.1306 * m * y2 - 0.0436 * m2 * m) * (100.0 / 36)
        )
        // That polynomial is good to about 3 m; steps of the forward formulas bring it to the
        // place that toEastNorthReference writes as this easting and northing.
        repeat(3) {
            // Each step converts the current estimate forward and moves it by the remaining
            // northing and easting error. The metre error is divided by a fixed factor and scaled
            // by 100/36, into the same units as the polynomial.
            val at = position.toEastNorthReference()
            position = LatLonCoordinate(
                position.latitude() + (northing - at.northing) / 308807.95 * (100.0 / 36),
                position.longitude() + (easting - at.easting) / 211455.93 * (100.0 / 36)
            )
        }
        return position
    }

    /**
     * Values outside the box give null; inside it, each value is cut to whole metres by toInt.
     */
    override fun format(): String? = if (2_485_071.58 <= easting
        && easting <= 2_828_515.82
        && 1_075_346.31 <= northing
        && northing <= 1_299_941.79) String.format(Locale.US, "%d${Coordinate.constants.separator()}%d", easting.toInt(), northing.toInt())
    else null

    companion object EastNorthParser : Coordinate.Parser {

        private val lazyPattern = lazy { Pattern.compile("([ \\d]{7,9}) ?E? ?,? ?([ \\d]{7,9}) ?N?") }
        private val pattern get() = lazyPattern.value

        override fun parse(str: CharSequence): EastNorthReference {
            // All whitespace is removed before matching, so spaces in the pattern never match
            // anything. On a mismatch, require throws IllegalArgumentException.
            val m = pattern.matcher(Coordinate.constants.whitespaceRegex().replace(str, ""))
            require(m.matches())
            return EastNorthReference().also {
                it.easting  = m.group(1).toDouble()
                it.northing = m.group(2).toDouble()
            }
        }
    }
}
