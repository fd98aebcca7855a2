package geo.utm

import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

class MgrsReference : UtmCoordinate() {

    override fun toLatLon(): LatLonCoordinate = toNumericReference().toLatLon()

    var letter1: Char = 0.toChar()
    var letter2: Char = 0.toChar()

    // bit 1: row letter valid as given, bit 0: row letter valid when shifted by ten letters
    var checkFlags = 0b10

    /**
     * Bands strictly between 'B' and 'Y' get a two-digit zone prefix; any other band is written
     * without a zone.
     */
    override fun format(): CharSequence = if (band > 'B' && band < 'Y') {
        String.format(
            Locale.US,
            "%02d${Coordinate.constants.separator()}%c${Coordinate.constants.separator()}%c%c${Coordinate.constants.separator()}%05d${Coordinate.constants.separator()}%05d",
            zone, band, letter1, letter2, easting.toInt(), northing.toInt()
        )
    } else {
        String.format(
            Locale.US,
            "%c${Coordinate.constants.separator()}%c%c${Coordinate.constants.separator()}%05d${Coordinate.constants.separator()}%05d",
            band, letter1, letter2, easting.toInt(), northing.toInt()
        )
    }

    override fun toGridReference(): MgrsReference = this

    fun validateLetters() {
        checkFlags = 0
        // Even zones shift the row letter back five places. Adding letters.size before the modulo
        // keeps the index non-negative, so index 2 in zone 2 becomes (2 - 5 + size) % size.
        val l2pos = (constants.letterIndex(letter2) - (zone - 1) % 2 * 5 + secondLetters.size) % secondLetters.size
        val l2 = secondLetters[l2pos]
        // Clamps the band's position minus one into the bounds of ranges(), so bands outside the
        // table use its first or last entry.
        val p = min(constants.ranges().size - 1, max(0, constants.letterIndex(band) - 1))
        try {
            checkInRange(p, l2)
            checkFlags = checkFlags or 0b10
        } catch (iae: IllegalArgumentException) {
        }
        // The ten-letter shift is tried only when the unshifted row fails, or for band 'X', where
        // both readings can hold.
        if (0 == checkFlags and 0b10 || band == 'X') {
            try {
                checkInRange(p, secondLetters[(constants.letterIndex(l2) + 10) % secondLetters.size])
                checkFlags = checkFlags or 1
            } catch (iae: IllegalArgumentException) {
            }
        }
        // Throws IllegalArgumentException when neither reading of the row letter fits the band.
        require(0 != checkFlags)
    }

    fun toNumericReference(): UtmCoordinate {
        val u22pos = (constants.letterIndex(letter2) - (zone - 1) % 2 * 5 + secondLetters.size) % secondLetters.size
        val l2 = secondLetters[u22pos]
        val p = min(constants.ranges().size - 1, max(0, constants.letterIndex(band) - 1))

        // The shifted row is used only when it alone is valid; when both are valid (0b11) the
        // unshifted row wins.
        val u22 = if (1 == checkFlags) secondLetters[(constants.letterIndex(l2) + 10) % secondLetters.size] else l2
        val u11 = constants.letterIndex(letter1) - (zone - 1) % 3 * 8

        // In the first half of the ranges, rows are counted from the far end of the letter list.
        val v20 = constants.letterIndex(u22).let { if (p < constants.ranges().size / 2) (secondLetters.size - it + secondLetters.size - 1) % secondLetters.size else it }

        val offset = constants.offsets()[p]
        val rowOffset = offset % secondLetters.size
        // Rows below the band's own starting row belong to the next cycle of letters, so a full
        // letters.size is added.
        val n322 = offset + (if (v20 < rowOffset) v20 + secondLetters.size else v20) - rowOffset
        // Bands up to 'M' count down from 10,000,000 rather than up from zero.
        val n32  = if (band <= 'M') 10000000 - 100000.0 * n322 - 100000.0 else 100000.0 * n322

        return UtmCoordinate().also {
            it.zone = zone
            it.band = band
            // u11 of 4 puts the column at 500000; each step away from 4 moves it 100000.
            it.easting = 500000 - (4 - u11) * 100000.0 + easting
            it.northing = n32 + northing
        }
    }

    /**
     * Equal bounds accept any letter. first > second means the range wraps past the end of the
     * alphabet.
     */
    fun checkInRange(i: Int, letter2: Char) {
        val (first, second) = constants.ranges()[i]
        val isInRange = when {
            first == second -> return
            first < second -> letter2 in first..second
            else -> !(letter2 < first && letter2 > second)
        }
        require(isInRange)
    }

    companion object MgrsParser : Coordinate.Parser {

        private val lazyPattern = lazy { Pattern.compile("(\\d{0,2})\\s?([a-zA-Z])\\s?([a-zA-Z]{2})\\s?([\\s\\d]+)?") }
        private val pattern get() = lazyPattern.value

        override fun parse(str: CharSequence): MgrsReference {
            val matcher = pattern.matcher(str)
            require(matcher.matches())
            return MgrsReference().also { coord ->
                matcher.group(1).takeUnless { it.isEmpty() }?.let { coord.zone = it.toInt() }
                coord.band = matcher.group(2).uppercase(Locale.getDefault()).get(0)
                matcher.group(3).uppercase(Locale.getDefault()).toCharArray().also { it ->
                    coord.letter1 = it[0]
                    coord.letter2 = it[1]
                }
                if (matcher.group(4) != null) {
                    // The digits split evenly between easting and northing and are scaled to
                    // metres. "1234" gives 12 and 34; times 10^3 that is 12000 and 34000.
                    val numbers = " ".toRegex().replace(matcher.group(4)!!, "")
                    require(numbers.length % 2 == 0)
                    coord.easting  = numbers.substring(0, numbers.length/2).toDouble()
                    coord.northing = numbers.substring(numbers.length/2).toDouble()
                    val pow = 10.0.pow(5 - numbers.length / 2.0)
                    coord.easting *= pow
                    coord.northing *= pow
                }
                validate(coord)
            }
        }

        private fun validate(g: MgrsReference) = g.validateLetters()
    }
}
