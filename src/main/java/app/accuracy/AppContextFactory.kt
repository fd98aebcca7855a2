/*
 * Builds a ScanConfig that carries the app's version name, package name and a caller-supplied ABI,
 * with every other nested setting constructed from null arguments, and hands out one process-wide
 * AppFactory. getOrCreateInstance returns the cached AppFactory.instance when present and
 * otherwise creates it under AppFactory.sessionMutex. initialize goes through getOrCreateInstance
 * and then starts that instance's events.
 */
package app.accuracy

import android.content.Context
import app.component.AppComponent
import app.config.Address
import app.config.ConfigOptions
import app.config.ExceptionConfig
import chart.Legend
import kotlinx.coroutines.sync.withLock
import location.Address as LocationAddress
import scanner.ScannerAbi
import sensors.Altimeter
import sensors.Altitudes
import sensors.Feedback
import wifi.scan.ScanConfig
import wifi.scan.ScanSettings2
import wifi.scan.getPackageInfoCompat

class AppContextFactory {
    companion object {
        fun buildConfig(context: Context, scannerAbi: ScannerAbi): ScanConfig {
            // Falls back to an empty version name when package info is unavailable.
            val appVersion: String = try {
                // Both the package manager and the version name are read through safe calls, so a
                // null at either step ends up as the same empty string as a thrown exception.
                context.packageManager?.getPackageInfoCompat(context.packageName, 0)?.versionName.orEmpty()
            } catch (e: Exception) {
                ""
            }
            // The timestamp is read at build time, so two configs built for the same context still
            // differ in this field.
            val timestamp: Long = System.currentTimeMillis()
            val appId: String = context.packageName
            val address: Address = Address(appVersion, appId)
            // From here to the return, each nested object is built with only nulls, except
            // Feedback, which also receives the package name as its last argument.
            val altitudes: Altitudes = Altitudes(null)
            val exceptionConfig: ExceptionConfig = ExceptionConfig(
                null,
                null,
                null,
                null
            )
            val feedback: Feedback = Feedback(
                null, null, null, null, null,
                null, null, null, null, null,
                appId
            )
            val locationAddress: LocationAddress = LocationAddress(
                null, null, null, null, null,
                null, null, null, null, null,
                null, null, null, null, null,
                null, null, null, null, null,
                null, null, null
            )
            val scanSettings: ScanSettings2 = ScanSettings2(
                null, null, null, null, null,
                null, null, null, null, null,
                null, null, null, null
            )
            val options: ConfigOptions = ConfigOptions(
                null,
                null,
                null,
                null,
                null,
                null,
                null
            )
            val altimeter: Altimeter = Altimeter(
                null,
                null,
                null
            )
            val map: Legend = Legend(
                null, null, null, null, null,
                null, null, null, null, null,
                null, null, null, null, null,
                null, null
            )
            // Arguments are positional up to the map; only the ABI is passed by name, as rawAbi.
            return ScanConfig(
                timestamp,
                address,
                altitudes,
                exceptionConfig,
                feedback,
                locationAddress,
                scanSettings,
                options,
                altimeter,
                map,
                rawAbi = scannerAbi
            )
        }
    }

    /**
     * The events are started on every call, including calls that get back an instance created
     * earlier.
     */
    suspend fun initialize(context: Context): AppFactory {
        val instance = getOrCreateInstance(context)
        instance.events.start()
        return instance
    }

    /**
     * Kotlin evaluates the default appComponent on each call that omits it, so a new AppComponent
     * and AccuracyLoader are built even when the cached instance is returned and the new component
     * goes unused.
     */
    suspend fun getOrCreateInstance(
        context: Context,
        verbose: Boolean = false,
        monitorFilesystemChanges: Boolean = true,
        appComponent: AppComponent = AppComponent(
            applicationContext = context.applicationContext,
            startupDebugLogs = true,
            scope = null,
            wtf = false,
            locationSourcesCompatMode = true,
            loader = AccuracyLoader(),
            null
        )
    ): AppFactory {
        // Fast path without the lock once the singleton exists.
        AppFactory.instance?.run { return this }
        return AppFactory.sessionMutex.withLock {
            // The instance is checked again inside the mutex, so callers racing past the fast path
            // create only one AppFactory; the stored instance receives the application context
            // rather than the context passed in.
            AppFactory.instance ?: AppFactory(
                context.applicationContext,
                verbose,
                monitorFilesystemChanges,
                appComponent
            ).also { AppFactory.instance = it }
        }
    }
}
