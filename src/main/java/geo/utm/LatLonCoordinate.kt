package geo.utm

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.pow
import kotlin.math.roundToLong
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan

/**
 * Latitude and longitude in degrees and height in meters, on the given datum.
 */
class LatLonCoordinate(
    private val latitude: Double,
    private val longitude: Double,
    private val height: Double = 0.0,
    datum: Datum = Datum.WGS84
) : Coordinate(datum) {

    fun latitude(): Double = latitude

    fun longitude(): Double = longitude

    override fun toLatLon(): LatLonCoordinate = this

    override fun format(): String = formatDd(pattern = "0.000000")

    /** The same place on another datum, through WGS84 Cartesian coordinates. */
    fun toDatum(target: Datum): LatLonCoordinate =
        if (target == datum) this else target.fromWgs84(datum.toWgs84(toCartesian())).toLatLon()!!

    private fun toCartesian(): CartesianPoint {
        val ellipsoid = datum.ellipsoid
        val e2 = 2 * ellipsoid.flattening - ellipsoid.flattening * ellipsoid.flattening
        val φ = Math.toRadians(latitude)
        val λ = Math.toRadians(longitude)
        val nu = ellipsoid.semiMajorAxis / sqrt(1 - e2 * sin(φ) * sin(φ))
        return CartesianPoint(
            (nu + height) * cos(φ) * cos(λ),
            (nu + height) * cos(φ) * sin(λ),
            (nu * (1 - e2) + height) * sin(φ),
            datum
        )
    }

    /**
     * The British National Grid position (OSGB36, Ordnance Survey's transverse Mercator).
     */
    fun toOsGridReference(): OsGridReference {
        val osgb = toDatum(Datum.OSGB36)
        val a = Datum.OSGB36.ellipsoid.semiMajorAxis
        val b = Datum.OSGB36.ellipsoid.semiMinorAxis
        val f0 = 0.9996012717
        val φ0 = OsGridReference.originLatitude
        val e2 = 1 - b * b / (a * a)
        val n = (a - b) / (a + b)
        val n2 = n * n
        val n3 = n * n * n
        val φ = Math.toRadians(osgb.latitude)
        val sinφ = sin(φ)
        val cosφ = cos(φ)
        val tan2 = tan(φ) * tan(φ)
        val nu = a * f0 / sqrt(1 - e2 * sinφ * sinφ)
        val rho = a * f0 * (1 - e2) * (1 - e2 * sinφ * sinφ).pow(-1.5)
        val η2 = nu / rho - 1
        val m = b * f0 * ((1 + n + 5.0 / 4 * n2 + 5.0 / 4 * n3) * (φ - φ0) - (3 * n + 3 * n2 + 21.0 / 8 * n3) * sin(φ - φ0) * cos(φ + φ0) + (15.0 / 8 * n2 + 15.0 / 8 * n3) * sin(2 * (φ - φ0)) * cos(2 * (φ + φ0)) - 35.0 / 24 * n3 * sin(3 * (φ - φ0)) * cos(3 * (φ + φ0)))
        val I = m - 100000.0
        val II = nu / 2 * sinφ * cosφ
        val III = nu / 24 * sinφ * cosφ.pow(3) * (5 - tan2 + 9 * η2)
        val IIIA = nu / 720 * sinφ * cosφ.pow(5) * (61 - 58 * tan2 + tan2 * tan2)
        val IV = nu * cosφ
        val V = nu / 6 * cosφ.pow(3) * (nu / rho - tan2)
        val VI = nu / 120 * cosφ.pow(5) * (5 - 18 * tan2 + tan2 * tan2 + 14 * η2 - 58 * tan2 * η2)
        val dλ = Math.toRadians(osgb.longitude) - OsGridReference.originLongitude
        return OsGridReference(
            northing = I + II * dλ.pow(2) + III * dλ.pow(4) + IIIA * dλ.pow(6),
            easting = 400000.0 + IV * dλ + V * dλ.pow(3) + VI * dλ.pow(5)
        )
    }

    fun toMgrsReference(): MgrsReference = toUtmCoordinate().toGridReference()

    /**
     * Latitudes beyond the UTM limits (80°S, 84°N) stay in bands C and X of their zone.
     */
    fun toUtmCoordinate(): UtmCoordinate {
        val wgs = toDatum(Datum.WGS84)
        val lat = wgs.latitude
        val lon = (wgs.longitude + 180).mod(360.0) - 180
        var zone = floor((lon + 180) / 6).toInt() + 1
        // Zone 32 is widened over southern Norway, and Svalbard has zones 31, 33, 35 and 37 only.
        if (lat >= 56 && lat < 64 && lon >= 3 && lon < 12) zone = 32
        if (lat >= 72 && lon >= 0 && lon < 42) zone = if (lon < 9) 31 else if (lon < 21) 33 else if (lon < 33) 35 else 37
        val band = constants.letters[floor(lat / 8 + 10).toInt().coerceIn(0, 19) + 2]
        val (x, y) = transverseMercator(lat, lon - (zone * 6 - 183))
        return UtmCoordinate().also {
            it.zone = zone
            it.band = band
            it.easting = 500000 + x
            // Southern bands have a false northing of 10 000 km
            it.northing = if (band <= 'M') 10000000 + y else y
        }
    }

    /**
     * Swiss LV95 (MN95) east and north, by swisstopo's approximate formulas (about 1 m).
     */
    fun toEastNorthReference(): EastNorthReference {
        val wgs = toDatum(Datum.WGS84)
        // Offsets from Bern in units of 10000"
        val φ = (wgs.latitude * 3600 - 169028.66) / 10000
        val λ = (wgs.longitude * 3600 - 26782.5) / 10000
        return EastNorthReference().also {
            it.easting = 2600072.37 + 211455.93 * λ - 10938.51 * λ * φ - 0.36 * λ * φ * φ - 44.54 * λ * λ * λ
            it.northing = 1200147.07 + 308807.95 * φ + 3745.25 * λ * λ + 76.63 * φ * φ - 194.56 * λ * λ * φ + 119.79 * φ * φ * φ
        }
    }

    /** Signed decimal degrees, latitude first. */
    fun formatDd(pattern: String): String {
        val formatter = DecimalFormat(pattern, formatSymbols)
        return formatter.format(latitude) + constants.separator() + formatter.format(longitude)
    }

    /**
     * Degrees and decimal minutes, e.g. 48°51.3960′N. [north] and [east] name the positive
     * hemispheres; the others are written S and W.
     */
    fun formatDmm(deg: String, minute: String, north: String, east: String, pattern: String): String =
        sexagesimal(latitude, deg, minute, if (latitude < 0) "S" else north, 60, pattern) +
            constants.separator() +
            sexagesimal(longitude, deg, minute, if (longitude < 0) "W" else east, 60, pattern)

    /**
     * Degrees, minutes and decimal seconds, e.g. 48°51′23.76″N. The second mark is the double of
     * the minute mark: ″ for ′, " for ', else the minute mark twice.
     */
    fun formatDms(deg: String, minute: String, north: String, east: String, pattern: String): String =
        sexagesimal(latitude, deg, minute, if (latitude < 0) "S" else north, 3600, pattern) +
            constants.separator() +
            sexagesimal(longitude, deg, minute, if (longitude < 0) "W" else east, 3600, pattern)

    /**
     * |value| in whole degrees and [parts] per degree (60: minutes, 3600: minutes and seconds),
     * the last part written with [pattern]. It is rounded to the pattern's decimals first, so
     * 59.99999 minutes carry into the next degree instead of printing 60.
     */
    private fun sexagesimal(value: Double, deg: String, minute: String, hemisphere: String, parts: Int, pattern: String): String {
        val scale = 10.0.pow(pattern.substringAfter('.', "").length)
        val units = (abs(value) * parts * scale).roundToLong()
        val perDegree = (parts * scale).roundToLong()
        val rest = units % perDegree
        val formatter = DecimalFormat(pattern, formatSymbols)
        val text = StringBuilder().append(units / perDegree).append(deg)
        if (parts == 60) {
            text.append(formatter.format(rest / scale)).append(minute)
        } else {
            val perMinute = (60 * scale).roundToLong()
            text.append(String.format(Locale.US, "%02d", rest / perMinute)).append(minute)
                .append(formatter.format(rest % perMinute / scale))
                .append(when (minute) { "′" -> "″"; "'" -> "\""; else -> minute + minute })
        }
        return text.append(hemisphere).toString()
    }

    companion object : Parser {

        private val symbols = lazy { DecimalFormatSymbols.getInstance(Locale.US) }

        private val formatSymbols get() = symbols.value

        private val lazyPattern = lazy { Pattern.compile("([+-]?\\d+(?:\\.\\d+)?)|(\\p{L})") }
        private val pattern get() = lazyPattern.value

        /**
         * Reads DD, DMM or DMS: latitude then longitude, or either order with hemisphere letters
         * N, S, E, W before or after each. Marks (° ' ″ ...) and commas are skipped.
         * "48°51′24″N 2°21′08″E", "N 48 51.4 E 2 21.13", "-33.86, 151.21".
         */
        override fun parse(str: CharSequence): LatLonCoordinate {
            val tokens = ArrayList<String>()
            val m = pattern.matcher(str.toString().uppercase(Locale.US))
            while (m.find()) {
                require(m.group(2) == null || m.group(2) in listOf("N", "S", "E", "W"))
                tokens.add(m.group())
            }
            val letterAt = tokens.indices.filter { tokens[it][0].isLetter() }
            val parts: List<List<String>>
            val hemispheres: List<String?>
            when {
                letterAt.isEmpty() -> {
                    require(tokens.size % 2 == 0)
                    parts = listOf(tokens.subList(0, tokens.size / 2), tokens.subList(tokens.size / 2, tokens.size))
                    hemispheres = listOf(null, null)
                }
                letterAt.size == 2 && letterAt[0] == 0 -> {
                    parts = listOf(tokens.subList(1, letterAt[1]), tokens.subList(letterAt[1] + 1, tokens.size))
                    hemispheres = listOf(tokens[0], tokens[letterAt[1]])
                }
                letterAt.size == 2 && letterAt[1] == tokens.size - 1 -> {
                    parts = listOf(tokens.subList(0, letterAt[0]), tokens.subList(letterAt[0] + 1, letterAt[1]))
                    hemispheres = listOf(tokens[letterAt[0]], tokens[letterAt[1]])
                }
                else -> throw IllegalArgumentException("Not a latitude and longitude: $str")
            }
            val first = angle(parts[0], hemispheres[0])
            val second = angle(parts[1], hemispheres[1])
            val swapped = hemispheres[0] == "E" || hemispheres[0] == "W"
            require(!swapped || hemispheres[1] == "N" || hemispheres[1] == "S")
            require(swapped || hemispheres[1] == null || hemispheres[1] == "E" || hemispheres[1] == "W")
            val latitude = if (swapped) second else first
            val longitude = if (swapped) first else second
            require(abs(latitude) <= 90 && abs(longitude) <= 180)
            return LatLonCoordinate(latitude, longitude)
        }

        /** Degrees, then minutes and seconds below 60; only the last number may have decimals. */
        private fun angle(numbers: List<String>, hemisphere: String?): Double {
            require(numbers.size in 1..3 && numbers.none { it[0].isLetter() })
            var value = 0.0
            numbers.forEachIndexed { i, number ->
                require(i == 0 || number[0].isDigit())
                require(i == numbers.size - 1 || '.' !in number)
                val v = abs(number.toDouble())
                require(i == 0 || v < 60)
                value += v / 60.0.pow(i)
            }
            val negative = numbers[0].startsWith("-") || hemisphere == "S" || hemisphere == "W"
            return if (negative) -value else value
        }

        /**
         * Easting and northing (x, y) in meters on the UTM transverse Mercator of WGS84 (scale
         * 0.9996), before the false origins, [deltaLongitude] degrees from the central meridian.
         * Snyder's series, the inverse of UtmCoordinate.toLatLon.
         */
        internal fun transverseMercator(latitude: Double, deltaLongitude: Double): DoubleArray {
            val a = Ellipsoid.WGS84.semiMajorAxis
            val e2 = constants.eccentricity * constants.eccentricity
            val e4 = e2 * e2
            val e6 = e4 * e2
            val ep2 = e2 / (1 - e2)
            val φ = Math.toRadians(latitude)
            val tanφ = tan(φ)
            val n = a / sqrt(1 - e2 * sin(φ) * sin(φ))
            val t = tanφ * tanφ
            val c = ep2 * cos(φ) * cos(φ)
            val A = cos(φ) * Math.toRadians(deltaLongitude)
            val m = a * ((1 - e2 / 4 - 3 * e4 / 64 - 5 * e6 / 256) * φ -
                    (3 * e2 / 8 + 3 * e4 / 32 + 45 * e6 / 1024) * sin(2 * φ) +
                    (15 * e4 / 256 + 45 * e6 / 1024) * sin(4 * φ) -
                    35 * e6 / 3072 * sin(6 * φ))
            val x = 0.9996 * n * (A + (1 - t + c) * A.pow(3) / 6 + (5 - 18 * t + t * t + 72 * c - 58 * ep2) * A.pow(5) / 120)
            val y = 0.9996 * (m + n * tanφ * (A * A / 2 + (5 - t + 9 * c + 4 * c * c) * A.pow(4) / 24 +
                    (61 - 58 * t + t * t + 600 * c - 330 * ep2) * A.pow(6) / 720))
            return doubleArrayOf(x, y)
        }
    }
}
