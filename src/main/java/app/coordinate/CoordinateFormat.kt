/*
 * Turns a latitude and longitude into display text in one of seven formats, and names the parser
 * that reads each format back. format and formatCoordinates read the symbol strings from resources
 * and pass them to formatSequence. formatSequence converts the position, then either swaps the
 * shared part separator for plain spaces or adds bold spans. The companion sets that separator,
 * and CoordinatePatterns holds the decimal patterns.
 */
package app.coordinate

import android.content.Context
import android.graphics.Typeface
import android.location.Location
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import fr.brirorio.ephemeris.R
import geo.utm.Coordinate
import geo.utm.EastNorthReference
import geo.utm.LatLonCoordinate
import geo.utm.MgrsReference
import geo.utm.OsGridReference
import geo.utm.UtmCoordinate
import kotlin.math.max

/**
 * Each constant holds string resource IDs for its title, short code and output sample.
 */
enum class CoordinateFormat(
    val title: Int,
    val code: Int,
    val sample: Int
) {
    dd(R.string.coordinate_format_dd_title, R.string.coordinate_format_dd_code, R.string.coordinate_format_dd_sample),
    dmm(R.string.coordinate_format_dmm_title, R.string.coordinate_format_dmm_code, R.string.coordinate_format_dmm_sample),
    dms(R.string.coordinate_format_dms_title, R.string.coordinate_format_dms_code, R.string.coordinate_format_dms_sample),
    mgrs(R.string.coordinate_format_mgrs_title, R.string.coordinate_format_mgrs_code, R.string.coordinate_format_mgrs_sample),
    utm(R.string.coordinate_format_utm_title, R.string.coordinate_format_utm_code, R.string.coordinate_format_utm_sample),
    mn95(R.string.coordinate_format_mn95_title, R.string.coordinate_format_mn95_code, R.string.coordinate_format_mn95_sample),
    osgb(R.string.coordinate_format_osgb_title, R.string.coordinate_format_osgb_code, R.string.coordinate_format_osgb_sample);

    /**
     * dd, dmm and dms all share the LatLonCoordinate parser.
     */
    val parser: Coordinate.Parser
        get() = when (this) {
            osgb -> OsGridReference.OsGridParser
            dmm -> LatLonCoordinate.Companion
            dd -> LatLonCoordinate.Companion
            dms -> LatLonCoordinate.Companion
            mgrs -> MgrsReference.MgrsParser
            utm -> UtmCoordinate.UtmParser
            mn95 -> EastNorthReference.EastNorthParser
        }

    /**
     * The location_format array needs at least four entries: 0 is the degree symbol, 1 north, 2
     * minute and 3 east.
     */
    fun formatCoordinates(
        latitude: Double,
        longitude: Double,
        context: Context,
        replaceSpaces: Boolean = false
    ): CharSequence? {
        val formatStrings = context.resources.getStringArray(R.array.location_format)
        return formatSequence(
            latitude,
            longitude,
            formatStrings[0],
            formatStrings[2],
            formatStrings[1],
            formatStrings[3],
            replaceSpaces
        )
    }

    fun formatSequence(
        latitude: Double,
        longitude: Double,
        deg: String,
        minute: String,
        north: String,
        east: String,
        replaceSpaces: Boolean
    ): CharSequence? {
        val position = LatLonCoordinate(latitude, longitude)
        var sequence: CharSequence? = when (this) {
            osgb -> position.toOsGridReference().format()
            dmm -> position.formatDmm(
                deg = deg,
                minute = minute,
                north = north,
                east = east,
                pattern = CoordinatePatterns.pattern4
            )

            dd -> position.formatDd(pattern = CoordinatePatterns.pattern8)
            dms -> position.formatDms(
                deg = deg,
                minute = minute,
                north = north,
                east = east,
                pattern = CoordinatePatterns.pattern2
            )

            mgrs -> position.toMgrsReference().format()
            utm -> position.toUtmCoordinate().format()
            mn95 -> position.toEastNorthReference().format()
        }
        // A null conversion result is returned as null before any styling.
        if (sequence == null) return null
        // With replaceSpaces the result is a plain String, with each separator turned into a space
        // and no bold spans.
        if (replaceSpaces) {
            sequence = sequence.toString()
                .replace(Coordinate.constants.separator(), " ")
        } else {
            // mgrs and utm bold their first capital letter, the lat/lon formats bold the symbols
            // found by boldMatches, and osgb and mn95 stay unstyled.
            sequence = when (this) {
                mgrs -> boldMgrsFirstChar(sequence)
                utm -> boldUtmFirstChar(sequence)
                dd -> boldMatches(sequence, deg, minute, north, east)
                dmm -> boldMatches(sequence, deg, minute, north, east)
                dms -> boldMatches(sequence, deg, minute, north, east)
                else -> sequence
            }
        }
        return sequence
    }

    fun format(
        location: Location,
        context: Context,
        replaceSpaces: Boolean = false
    ): CharSequence? {
        return formatCoordinates(location.latitude, location.longitude, context, replaceSpaces)
    }

    /**
     * Bolds the first character in 'A'..'Z' ('[' follows 'Z', so the open range stops at 'Z');
     * flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE. For "31U DQ…" the scan stops at index 2 and bolds 'U'.
     */
    fun boldMgrsFirstChar(sequence: CharSequence): CharSequence {
        val spannableStringBuilder = SpannableStringBuilder(sequence)
        var i = 0
        while (true) {
            if (i >= sequence.length) {
                i = -1
                break
            }
            val c = sequence[i]
            if (c in 'A'.code.toChar()..<'['.code.toChar()) break
            i++
        }
        spannableStringBuilder.setSpan(StyleSpan(Typeface.BOLD), i, i + 1, 33)
        return spannableStringBuilder
    }

    /**
     * Same scan and span as boldMgrsFirstChar.
     */
    fun boldUtmFirstChar(sequence: CharSequence): CharSequence {
        val spannableStringBuilder = SpannableStringBuilder(sequence)
        var i = 0
        while (true) {
            if (i >= sequence.length) {
                i = -1
                break
            }
            val c = sequence[i]
            if (c in 'A'.code.toChar()..<'['.code.toChar()) break
            i++
        }
        spannableStringBuilder.setSpan(StyleSpan(Typeface.BOLD), i, i + 1, 33)
        return spannableStringBuilder
    }

    /**
     * These mutable patterns are shared by every call: dd uses pattern8, dmm pattern4 and dms
     * pattern2, so a change here alters all later output of that format.
     */
    internal object CoordinatePatterns {
        var pattern8: String = "00.00000000"
        var pattern4: String = "00.0000"
        var pattern2: String = "00.00"
    }

    companion object {

        /**
         * Runs when the enum class is initialized, so the separator is set before any
         * formatSequence call can read it.
         */
        init {
            // Narrow no-break space between coordinate parts
            Coordinate.constants.setSeparator("\u202f")
        }
        /**
         * Bolds at most two characters. One is at the later of the first occurrences of deg and
         * minute, and one is at the later of the last occurrences of north and east. A missing
         * symbol gives -1 and loses, and if both are missing no span is set. With "°", "′", "N"
         * and "E", the text "48°51′24″N 2°21′03″E" gets indexOf 2 and 5, bolding '′', then
         * lastIndexOf 9 and 19, bolding 'E'.
         */
        fun boldMatches(
            sequence: CharSequence,
            deg: String,
            minute: String,
            north: String,
            east: String
        ): CharSequence {
            val spannableStringBuilder = SpannableStringBuilder(sequence)
            val maxOf = max(sequence.indexOf(deg), sequence.indexOf(minute))
            if (maxOf >= 0) {
                spannableStringBuilder.setSpan(StyleSpan(Typeface.BOLD), maxOf, maxOf + 1, 33)
            }
            val max = max(sequence.lastIndexOf(north), sequence.lastIndexOf(east))
            if (max >= 0) {
                spannableStringBuilder.setSpan(StyleSpan(Typeface.BOLD), max, max + 1, 33)
            }
            return spannableStringBuilder
        }
    }

}
