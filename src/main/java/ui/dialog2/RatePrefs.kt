package ui.dialog2

/**
 * When the rate prompt asks, and where its answers lead
 */
object RatePrefs {

    /** Stars from which a rating goes straight to the store */
    var autoThreshold = 5

    /** Stars from which the store is offered; below, feedback is asked for */
    var threshold = 4

    /** Days since the first launch before the prompt may show */
    var installDays = 7

    /** Launches before the prompt may show */
    var launchTimes = 5

    var feedbackUrl: String? = null

    private var showAtLaunch = false
    private var showOnQuit = false

    fun setShowAtLaunch(show: Boolean) {
        showAtLaunch = show
    }

    fun setShowOnQuit(show: Boolean) {
        showOnQuit = show
    }

    internal fun showsAtLaunch() = showAtLaunch

    internal fun showsOnQuit() = showOnQuit
}
