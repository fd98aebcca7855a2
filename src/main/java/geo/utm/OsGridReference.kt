/*
 * Converts Ordnance Survey style grid references on the OSGB36 datum to WGS84 latitude and
 * longitude, and writes and reads them as text. toLatLon finds the latitude whose meridian arc
 * matches the northing, then applies series terms in the easting offset before the datum shift.
 * formatDigits and parse use the same 100 km square letter scheme, which skips 'I', so they invert
 * each other.
 */
package geo.utm

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan

class OsGridReference(

	val northing: Double,
	val easting: Double

) : Coordinate(Datum.OSGB36) {

	override fun toLatLon(): LatLonCoordinate? {

		Datum.OSGB36.run {
			var φ: Double

			val n = (ellipsoid.semiMajorAxis - ellipsoid.semiMinorAxis) / (ellipsoid.semiMajorAxis + ellipsoid.semiMinorAxis)
			val n2 = n * n
			val n3 = n * n * n
			var Lat = originLatitude
			var m = 0.0

			val e2 = 1 - ellipsoid.semiMinorAxis * ellipsoid.semiMinorAxis / (ellipsoid.semiMajorAxis * ellipsoid.semiMajorAxis)

			var M: Double = 0.0
			var nu: Double = 0.0
			var rho: Double = 0.0
			// The loop repeats until the arc m from the origin latitude equals northing + 100000
			// to within 0.00001 m. Each pass advances Lat by the remaining arc divided by the
			// scaled semi-major axis.
			do {
				M = northing + 100000.0 - m
				Lat += M / (0.9996012717 * ellipsoid.semiMajorAxis)  // 0.9996012717 (F0)
				m = 0.9996012717 * ellipsoid.semiMinorAxis * ((1 + n + 5.0 / 4 * n2 + 5.0 / 4 * n3) * (Lat - originLatitude) - (3 * n + 3 * n * n + 21.0 / 8 * n3) * sin(Lat - originLatitude) * cos(Lat + originLatitude) + (15.0 / 8 * n2 + 15.0 / 8 * n3) * sin(2 * (Lat - originLatitude)) * cos(2 * (Lat + originLatitude)) - 35.0 / 24 * n3 * sin(3 * (Lat - originLatitude)) * cos(3 * (Lat + originLatitude)))
			} while (abs(northing + 100000.0 - m) >= 0.00001)
			φ = Lat

			nu = 0.9996012717 * ellipsoid.semiMajorAxis / sqrt(1 - e2 * sin(φ) * sin(φ))
			rho = 0.9996012717 * ellipsoid.semiMajorAxis * (1 - e2) * (1 - e2 * sin(φ) * sin(φ)).pow(-1.5)
			val Ψ = nu / rho
			val η2 = Ψ - 1
			val tanΦ = tan(φ)
			val tan2 = tanΦ * tanΦ
			val tan4 = tanΦ * tanΦ * tan2
			val tan6 = tanΦ * tanΦ * tan2 * tan2
			val secΦ = 1 / cos(φ)
			val VII = tanΦ / (2 * rho * nu)
			val VIII = tanΦ / (24 * rho * nu * nu * nu) * (5 + 3 * tanΦ * tanΦ + η2 - 9 * tanΦ * tanΦ * η2)
			val IX = tanΦ / (720 * rho * nu * nu * nu * nu * nu) * (61 + 90 * tanΦ * tanΦ + 45 * tan4)

			val X = secΦ / nu
			val XI = secΦ / (6 * nu * nu * nu) * (Ψ + 2 * tan2)
			val XII = secΦ / (nu * nu * nu * nu * nu * 120) * (5 + 28 * tan2 + 24 * tan4)
			val XIIA = secΦ / (nu * nu * nu * nu * nu * nu * nu * 5040) * (61 + 662 * tan2 + 1320 * tan4 + 720 * tan6)
			val dE = easting - 400000.0
			val dE2 = dE * dE
			val dE3 = dE * dE * dE
			val dE4 = dE * dE * dE * dE
			val dE5 = dE * dE * dE * dE * dE
			val dE6 = dE * dE * dE * dE * dE * dE
			val dE7 = dE * dE * dE * dE * dE * dE * dE

			// The easting is taken relative to 400000 m, and only even powers correct latitude and
			// only odd powers correct longitude.
			val absLat = φ - VII * dE2 + VIII * dE4 - IX * dE6
			val absLon = originLongitude + X * dE - XI * dE3 + XII * dE5 - XIIA * dE7

			// The result is built on OSGB36 in degrees with zero height and is then shifted to
			// WGS84.
			return LatLonCoordinate(Math.toDegrees(absLat), Math.toDegrees(absLon), 0.0, datum).toDatum(Datum.WGS84).toLatLon()
		}
	}

	override fun format(): CharSequence? = formatDigits(10)

	fun formatDigits(digits: Int): CharSequence? {
		// Grid values that are NaN, negative or beyond 700 km east or 1300 km north give null
		// instead of an exception.
		if (easting.isNaN() || easting < 0 || easting > 700_000 || northing.isNaN() || northing < 0 || northing > 1_300_000) return null
		require(digits in listOf(0x0, 0x2, 0x4, 0x6, 0x8, 0xa, 0xc, 0xe, 0x10) && 0 == digits and 0x1) { "digits MUST be in (0,2,4,6,8,10,12,14,16)" }
		val formatter = DecimalFormat("######0.###", formatSymbols)
		return when (digits) {
			0x0 -> StringBuilder().append(formatter.format(easting)).append(Coordinate.constants.separator()).append(formatter.format(northing))

			else -> {
				val e100k = floor(easting / 100_000)
				val n100k = 19.0 - floor(northing / 100_000)

				// 100 km square letters, skipping 'I'
				val l1 = (n100k - n100k % 5.0 + floor((10 + e100k) / 5.0)).let { if (it > 7.0) it + 1.0 else it }
				val l2 = (n100k * 5.0 % 25.0 + e100k % 5.0).let { if (it > 7.0) it + 1.0 else it }

				// Half of digits is the number of digits kept for each axis. With 10 digits the
				// scale is 1, so the example gives "TG", 51409 and 13177.
				val scale = 10.0.pow(5 - digits / 2)
				val easting1 = floor(easting % 100_000 / scale)
				val northing1 = floor(northing % 100_000 / scale)

				"${(l1.toInt() + 65).toChar()}${(l2.toInt() + 65).toChar()}${Coordinate.constants.separator()}${formatter.format(easting1).padStart(digits / 2, '0')}${Coordinate.constants.separator()}${formatter.format(northing1).padStart(digits / 2, '0')}"
			}
		}
	}

	companion object OsGridParser : Coordinate.Parser {

		private val symbols = lazy { DecimalFormatSymbols.getInstance(Locale.US).also { it.decimalSeparator = '.' } }

		private val formatSymbols get() = symbols.value

		private val lazyPattern = lazy { Pattern.compile("(?:([HJNOST])([ABCDEFGHJKLMNOPQRSTUVWXYZ]) *)?([+-]?\\d+(?:\\.\\d+)?) +([+-]?\\d+(?:\\.\\d+)?)") }
		private val pattern get() = lazyPattern.value

		val originLatitude = Math.toRadians(49.0)

		val originLongitude = Math.toRadians(-2.0)

		override fun parse(str: CharSequence): OsGridReference {
			val m = pattern.matcher(str.trim().replace(Coordinate.constants.whitespaceRegex(), " ").uppercase(Locale.getDefault()))

			require(m.matches())
			// The pattern makes the two letters optional only as a pair, so both are present or
			// neither is. For the example "TG 51409 13177", ca becomes 18 and cb becomes 6. This
			// gives e100k (16 % 5)*5 + 1 = 6 and n100k 19 - 15 - 1 = 3.
			if (null != m.group(1) || null != m.group(2)) {
				val ca = m.group(1)[0].code - 'A'.code
				val cb = m.group(2)[0].code - 'A'.code

				val correctedCa = if (ca > 7) ca - 1 else ca
				val correctedCb = if (cb > 7) cb - 1 else cb

				val e100k = (correctedCa - 2) % 5 * 5 + correctedCb % 5
				val n100k = (19 - floor(correctedCa / 5.0) * 5 - floor(correctedCb / 5.0)).toInt()

				// padEnd reads a shorter number as the leading digits of the 5-digit offset within
				// the square, so "514" means 51400 m.
				return OsGridReference(
					northing = (n100k.toString() + m.group(4).padEnd(5, '0')).toDouble(),
					easting = (e100k.toString() + m.group(3).padEnd(5, '0')).toDouble())
			} else {

				// Without letters, both numbers are taken as full metre values.
				return OsGridReference(
					easting = m.group(3).toDouble(),
					northing = m.group(4).toDouble())

			}
		}
	}
}
