/*
 * Splits the settings' comma list and maps each token that equals the hill, hillock or
 * home-screen-widget pref key to its kind. Unknown tokens are skipped, and a repeated token adds
 * its kind again.
 */
package wifi.scan

import app.keys.PrefKeys
import app.text.CommaListParser
import model.HillKind
import model.HillockKind
import model.HomeWidgetKind

class ScanTypesProvider(private val owner: ScanSettings2) {
    operator fun invoke(): List<Any> {
        val p = owner
        return buildList {
            CommaListParser.splitCommaList(p).forEach { value ->
                if (value == PrefKeys.key("hill")) add(HillKind)
                if (value == PrefKeys.key("hillock")) add(HillockKind)
                if (value == PrefKeys.key("home_screen_widget")) add(HomeWidgetKind)
            }
        }
    }
}
