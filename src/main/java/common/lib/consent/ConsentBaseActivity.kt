package common.lib.consent

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.startup.AppInitializer

import fr.brirorio.ephemeris.EphemerisConsentInitializer

/**
 * Base of the consent screens: applies the consent manager's settings theme, or its no title bar
 * theme when titleBar is false, before the views are created.
 */
open class ConsentBaseActivity(private val titleBar: Boolean = true) : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs the initializer if startup has not run it yet, otherwise returns its manager.
        val manager = AppInitializer.getInstance(this)
                .initializeComponent(EphemerisConsentInitializer::class.java)
        setTheme(if (titleBar) manager.settingsTheme else manager.noTitleBarTheme)
        super.onCreate(savedInstanceState)
    }
}
