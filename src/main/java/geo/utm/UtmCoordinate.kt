/*
 * Holds a UTM position in metres and converts it three ways: to latitude/longitude through an
 * inverse transverse Mercator series, to text, or to a grid reference with two 100 km square
 * letters. The nested parser fills the public fields from text. Eccentricity, separator and letter
 * tables come from constants, and bands up to 'M' are treated as southern.
 */
package geo.utm

import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.pow
import kotlin.math.sin

open class UtmCoordinate : Coordinate() {
    /** Longitudinal grid zone. */
    var zone: Int = 0

    /** Latitudinal band letter. */
    var band: Char = 0.toChar()
    var northing: Double = 0.0
    var easting: Double = 0.0

    override fun toLatLon(): LatLonCoordinate {
        // Local copy, so the southern mirroring below never writes back to the property.
        var northing = this.northing
        val d = constants

        // Southern bands measure northing from a false origin of 10 000 km
        if (band <= 'M') northing = 10000000 - northing

        // Removes the 0.9996 scale factor, then divides by the eccentricity series times the
        // 6378137 m semi-major axis to get the rectifying angle mu.
        val main = northing / 0.9996
        val mu = main / ((1 - d.eccentricity.pow(2) / 4 - d.eccentricity.pow(4) * 3 / 64 - d.eccentricity.pow(6) * 5 / 256) * 6378137.0)

        val root = (1 - d.eccentricity * d.eccentricity).pow(0.5)
        val tan = (1 - root) / (root + 1)

        // Footpoint latitude in radians: the latitude on the central meridian whose arc matches
        // the unscaled northing.
        val phiRadians = mu + (3 * tan / 2 - 27 * tan.pow(3) / 32) * sin(2 * mu) +
                (21 * tan.pow(2) / 16 - 55 * tan.pow(4) / 32) * sin(4 * mu) +
                sin(6 * mu) * (151 * tan.pow(3) / 96) +
                (1097 * tan.pow(4) / 512) * sin(8 * mu)

        val root2 = 1 - (d.eccentricity * sin(phiRadians)).pow(2)
        val primeRadius = 6378137.0 / root2.pow(0.5)
        val r1 = (1 - d.eccentricity * d.eccentricity) * 6378137.0 / root2.pow(1.5)
        val Q1 = kotlin.math.tan(phiRadians) * primeRadius / r1

        // Scaled distance from the 500 km false easting with reversed sign, which is why the
        // longitude step subtracts lambda; easting 400000 gives positive D and a point west of the
        // meridian.
        val D = (500000 - easting) / (primeRadius * 0.9996)

        val tanSquared = kotlin.math.tan(phiRadians).pow(2)
        val cosTerm = cos(phiRadians).pow(2) * 0.006739497
        val Q3 = (5 + 3 * tanSquared + 10 * cosTerm - 4 * cosTerm * cosTerm - 0.060655472999999994) * D.pow(4)
        val Q4 = (61 + 90 * tanSquared + 298 * cosTerm + 45 * tanSquared * tanSquared - 1.698353244 - 3 * cosTerm * cosTerm) * D.pow(6) / 720

        val lambdaRadians = (D - (1 + 2 * tanSquared + cosTerm) * D.pow(3) / 6 +
                (5 - 2 * cosTerm + 28 * tanSquared - cosTerm.pow(2) * 3 + 0.053915976 + 24 * tanSquared.pow(2)) * D.pow(5) / 120) /
                cos(phiRadians)

        val latitude = 180 * (phiRadians - (D * D / 2 - Q3 / 24 + Q4) * Q1) / PI

        // Central meridian of the zone, or 3 degrees when no zone is set
        val longitude = (if (zone > 0) zone * 6 - 183.0 else 3.0) - lambdaRadians * 180 / PI

        // Example: zone 33 gives central meridian 33 * 6 - 183 = 15 degrees; bands up to 'M'
        // return the latitude negated.
        return LatLonCoordinate(if (band <= 'M') -latitude else latitude, longitude)
    }

    override fun format(): CharSequence {
        val d = constants
        return when {
            // Bands up to 'B' and from 'Y' omit the zone; others pad it to two digits. toInt
            // truncates, so easting 500000.7 prints as 500000.
            band <= 'B' || band >= 'Y' -> "%c${d.separator()}%d${d.separator()}%d".format(Locale.US, band, easting.toInt(), northing.toInt())

            else -> "%02d${d.separator()}%c${d.separator()}%d${d.separator()}%d".format(Locale.US, zone, band, easting.toInt(), northing.toInt())
        }
    }

    open fun toGridReference(): MgrsReference {
        return MgrsReference().also { gb ->

            gb.zone = zone
            gb.band = band

            /**
             * Easting 500000 is 0 column, 0 is -5 column. -5 columns are -500000 m.
             * 100000 is a column -> number of columns -5 to 5 -> 10
             */
            val alpha = floor((easting - 500000) / 100000).toInt()
            val letters = constants.letters
            // Example: easting 623456 gives alpha 1 and leaves 23456 m inside the column.
            gb.easting = easting - 500000 - alpha * 100000

            // Letters are read in blocks of 8 per zone, cycling through letters.size / 8 blocks;
            // zone 1 at easting 623456 picks letters[5].
            gb.letter1 = letters[(4 + alpha) + (8 * ((zone - 1) % (letters.size / 8)))]

            val letters2 = secondLetters

            val beta = floor(northing / 100000).toInt()
            // Counts 100 km steps of northing, shifted by 5 for even zones; zone 32 with northing
            // 4649776 gives beta 46 and index 51 modulo the table size.
            gb.letter2 = letters2[(beta + (zone - 1) % 2 * 5) % letters2.size]
            gb.northing = northing % 100000
        }
    }

    companion object UtmParser : Parser {
        /**
         * Compiled on first use; takes an optional zone of up to two digits, a band letter and two
         * decimals, with one required space between easting and northing.
         */
        val pattern by lazy { Pattern.compile("""(\d{0,2}) ?([a-zA-Z]) ?(\d+(?:\.\d+)?) (\d+(?:\.\d+)?)""") }

        override fun parse(source: CharSequence): UtmCoordinate {
            val matcher = pattern.matcher(source)

            require(matcher.matches()) // Throws if the source is not a UTM coordinate

            // An empty zone leaves zone at 0, so toLatLon falls back to 3 degrees.
            return UtmCoordinate().also { utm ->
                matcher.group(1).let { if (it != "") utm.zone = Integer.parseInt(it) }
                // Upper-casing lets lowercase input compare correctly against 'M', 'B' and 'Y'.
                utm.band = matcher.group(2).uppercase()[0]
                utm.easting = matcher.group(3).toDouble()
                utm.northing = matcher.group(4).toDouble()
            }
        }
    }
}
