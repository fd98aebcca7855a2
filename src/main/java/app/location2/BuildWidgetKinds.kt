/*
 * Turns the scanner's stored widget keys into the matching widget kinds, in key order.
 */
package app.location2

import hb.HillWidget
import hb.HillockWidget
import hb.HomeScreenWidget
import app.text.widgetKeys
import app.keys.PrefKeys

public class BuildWidgetKinds(private val owner: LocationScanner) : () -> List<*> {

    override operator fun invoke(): List<*> {
        val settings = owner.settings
        val list = ArrayList<Any>()
        // Each key is checked against all three known keys, so an unknown key adds nothing and a
        // repeated key adds its widget again.
        for (key in widgetKeys(settings)) {
            if (key == PrefKeys.key("hill")) {
                list.add(HillWidget)
            }
            if (key == PrefKeys.key("hillock")) {
                list.add(HillockWidget)
            }
            if (key == PrefKeys.key("home_screen_widget")) {
                list.add(HomeScreenWidget)
            }
        }
        return list
    }
}
