package geo.utm

import java.net.URLDecoder
import java.util.Locale
import java.util.regex.Pattern

/**
 * Reads geo: URIs: RFC 5870's geo:lat,lon[,alt][;crs=wgs84][;u=...] and Android's query forms
 * geo:0,0?q=lat,lon(label) and geo:lat,lon?z=zoom. An address in q (geo:0,0?q=some+street) has
 * no coordinates to read and is refused.
 */
class GeoUriParser private constructor() : Coordinate.Parser {

    override fun parse(str: CharSequence): LatLonCoordinate {
        val uri = str.toString().trim()
        require(uri.regionMatches(0, "geo:", 0, 4, ignoreCase = true)) { "Not a geo URI: $uri" }
        val path = uri.substring(4).substringBefore('?')
        val query = uri.substringAfter('?', "")

        // q=lat,lon names the place to show and wins over the path
        for (parameter in query.split('&')) {
            if (!parameter.startsWith("q=")) continue
            val m = numbers.matcher(URLDecoder.decode(parameter.substring(2), "UTF-8"))
            if (m.lookingAt()) return checked(m.group(1).toDouble(), m.group(2).toDouble(), 0.0)
        }

        val parameters = path.split(';')
        for (parameter in parameters.drop(1)) {
            // Only WGS84 positions are understood
            if (parameter.lowercase(Locale.US).startsWith("crs=")) {
                require(parameter.substring(4).equals("wgs84", ignoreCase = true)) { "Unknown crs in $uri" }
            }
        }
        val values = parameters[0].split(',')
        require(values.size in 2..3 && values.all { number.matcher(it.trim()).matches() }) { "Not a geo URI: $uri" }
        val latitude = values[0].trim().toDouble()
        val longitude = values[1].trim().toDouble()
        // geo:0,0 with a q that is not coordinates is an address search
        require(query.isEmpty() || !query.split('&').any { it.startsWith("q=") } || latitude != 0.0 || longitude != 0.0) { "No coordinates in $uri" }
        return checked(latitude, longitude, if (values.size == 3) values[2].trim().toDouble() else 0.0)
    }

    private fun checked(latitude: Double, longitude: Double, altitude: Double): LatLonCoordinate {
        require(latitude in -90.0..90.0 && longitude in -180.0..180.0) { "Out of range: $latitude,$longitude" }
        return LatLonCoordinate(latitude, longitude, altitude)
    }

    companion object {

        @JvmField
        val parser = GeoUriParser()

        private val number = Pattern.compile("[+-]?\\d+(?:\\.\\d+)?")

        private val numbers = Pattern.compile("\\s*([+-]?\\d+(?:\\.\\d+)?)\\s*,\\s*([+-]?\\d+(?:\\.\\d+)?)")
    }
}
