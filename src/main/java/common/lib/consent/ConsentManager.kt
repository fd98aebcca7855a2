package common.lib.consent

import common.lib.app.ConsentHandler

/**
 * The consent screens' setup: the app's handler and the style resources of the settings screens
 * and of the screens shown without a title bar.
 */
class ConsentManager(
    val handler: ConsentHandler,
    val settingsTheme: Int,
    val noTitleBarTheme: Int
)
