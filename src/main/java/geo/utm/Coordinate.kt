package geo.utm

import kotlin.math.floor
import kotlin.math.sqrt

/**
 * A position written in one coordinate system, on the given datum.
 */
abstract class Coordinate @JvmOverloads constructor(val datum: Datum = Datum.WGS84) {

    /** Latitude and longitude on WGS84, or null when this position has none. */
    abstract fun toLatLon(): LatLonCoordinate?

    /** The written form, with parts split by the shared separator; null when it cannot be written. */
    abstract fun format(): CharSequence?

    interface Parser {
        /** Throws IllegalArgumentException when the text is not in this parser's form. */
        fun parse(str: CharSequence): Coordinate
    }

    companion object constants {

        private var value = " "

        /** Put between the parts of every formatted coordinate; a space until set. */
        fun separator(): String = value

        fun setSeparator(separator: String) {
            value = separator
        }

        // Java's \s leaves out the no-break spaces, and the separator may be one of them.
        private val whitespace = Regex("[\\s\\u00a0\\u2007\\u202f]+")

        fun whitespaceRegex(): Regex = whitespace

        /** First eccentricity of WGS84, e = sqrt(2f - f²), about 0.0818192. */
        val eccentricity = Ellipsoid.WGS84.flattening.let { sqrt(2 * it - it * it) }

        /** MGRS letters: A to Z without I and O. Columns use them eight to a zone set. */
        val letters = "ABCDEFGHJKLMNPQRSTUVWXYZ".toCharArray()

        /** MGRS row letters: the first twenty of [letters], one per 100 km of northing. */
        val secondLetters = "ABCDEFGHJKLMNPQRSTUV".toCharArray()

        /** Position in [letters]; -1 for I, O and anything else. */
        fun letterIndex(letter: Char): Int = letters.indexOf(letter)

        /**
         * Per latitude band, the first and last MGRS row letter it can hold, counted as in odd
         * zones. Indexed by letterIndex(band) - 1: 'C' to 'X' are 1 to 20, and the polar ends 0
         * and 21 accept any letter.
         */
        fun ranges(): List<Pair<Char, Char>> = bands.first

        /**
         * Per latitude band (indexed as [ranges]), its first 100 km row: counted up from the
         * equator in the north, down from 10 000 km of northing in the south.
         */
        fun offsets(): IntArray = bands.second

        private val bands by lazy {
            val ranges = ArrayList<Pair<Char, Char>>()
            val offsets = IntArray(22)
            ranges.add('A' to 'A')
            for (i in 0 until 20) {
                val south = -80.0 + 8 * i
                val north = if (i == 19) 84.0 else south + 8
                // Zones 32V and 31X to 37X reach 6 degrees from their central meridian, others 3.
                val halfWidth = if (i == 17 || i == 19) 6.0 else 3.0
                val size = secondLetters.size
                if (south >= 0) {
                    // Northings grow away from the central meridian, so the lowest row lies on it.
                    val first = floor(LatLonCoordinate.transverseMercator(south, 0.0)[1] / 100_000).toInt()
                    val last = floor(LatLonCoordinate.transverseMercator(north, halfWidth)[1] / 100_000).toInt()
                    ranges.add(secondLetters[first % size] to secondLetters[last % size])
                    offsets[i + 1] = first
                } else {
                    // Distances south of the equator, in rows down from 10 000 km; row k has
                    // the row letter of row 99 - k counted up.
                    val first = floor(LatLonCoordinate.transverseMercator(-north, 0.0)[1] / 100_000).toInt()
                    val last = floor(LatLonCoordinate.transverseMercator(-south, halfWidth)[1] / 100_000).toInt()
                    ranges.add(secondLetters[(99 - last) % size] to secondLetters[(99 - first) % size])
                    offsets[i + 1] = first
                }
            }
            ranges.add('A' to 'A')
            Pair<List<Pair<Char, Char>>, IntArray>(ranges, offsets)
        }
    }
}
