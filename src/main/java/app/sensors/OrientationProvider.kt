/*
 * Turns Android sensor events into a screen-adjusted azimuth for a single OrientationListener. The
 * companion factory picks the first available concrete provider in preference order, and register
 * then subscribes that provider to its own sensor types plus the magnetic field sensor. Subclasses
 * fill sensorData.rotationMatrix, for example through updateRotationMatrix, and then delegate to
 * onSensorChanged here. That handler smooths the magnetic magnitude and the rotation vector's
 * fifth value, reads orientation from the shared matrix under lock, and adds the yaw offset and
 * display rotation. Delivery starts with register and stops with unregister.
 */
package app.sensors

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.GeomagneticField
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Location
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import ui.dialog2.Diagnostics
import filter.FilterState
import filter.SensorData
import app.debug.AnalyticsLogger
import app.debug.Logger2
import app.location.LocationFetcher
import kotlin.math.sqrt

@Suppress("MemberVisibilityCanBePrivate")
/**
 * This base class handles generic orientation processing agnostic of any actual sensor configration.
 */
abstract class OrientationProvider(activity: Activity, private val sensorTypes: List<Int>) : SensorEventListener {

    /**
     * Receives each computed orientation. Magnitude is null until the first magnetic field event,
     * and orientationAngles is the provider's own array, which is overwritten on every event.
     */
    interface OrientationListener {
        fun onOrientation(azimuth: Float, inclination: Float, magnitude: Float?, orientationAngles: FloatArray, aux: Float)
        fun onAccuracyReported(accuracy: Int)
    }

    companion object ProviderFactory {
        /**
         * Returns null when no provider in the list reports itself available; otherwise it records
         * the chosen provider's name with both loggers before constructing it.
         */
        fun create(activity: Activity): OrientationProvider? {
            val sensorManager = activity.applicationContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            val hasGyro = activity.packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_GYROSCOPE)

            // prefer the dedicated rotation vector
            val mapper = listOf(
                RotationVectorOrientation.RotationVectorProviderFactory,
                GravitySensor.GravityFactory,
                AccelerometerMagneticSensor.AccelerometerFactory,
                FusionSensor.FusionFactory)

            return mapper.firstOrNull { it.isAvailable(sensorManager, hasGyro) }?.let{
                val name = it.name
                AnalyticsLogger.getInstance(activity).setProperty("provider", name)
                Logger2.getInstance().setKey("provider", name)
                it.create(activity)
            }
        }
    }

    /**
     * This interface allows a generic mechanism for creation.
     */
    interface SensorProvider {
        val name: String
        fun isAvailable(sensorManager: SensorManager, hasGyro: Boolean): Boolean
        fun create(activity: Activity): OrientationProvider
    }

    val filterState by lazy { FilterState() }
    val sensorData by lazy { SensorData() }

    /**
     * Guards the read of sensorData.rotationMatrix in readOrientation; other code that shares the
     * matrix can synchronize on the same object.
     */
    val lock = Object()
    private val sensorManager = activity.applicationContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    /**
     * Display rotation (0 to 3) scaled to 0, 90, 180 or 270 degrees; it is read once at
     * construction, so a later change of display rotation is not reflected.
     */
    private val screenRotationDegrees = activity.windowManager.defaultDisplay.rotation * 90

    private val orientationAngles = FloatArray(3)
    private var offset = 0f
    /**
     * Stays null while the platform accepts full rotation vectors; after a rejection it becomes a
     * 4-element buffer, so later vectors are cut to their first four values.
     */
    private var rotationMatrix: FloatArray? = null
    private var listener: OrientationListener? = null
    /**
     * Exponential moving average of field strength; null until the first magnetic event.
     */
    private var smoothedMagnitude: Float? = null
    private var smoothedAux = 0.0f
    /**
     * Starts at medium so register can report a value before any sensor calls back.
     */
    private var accuracy = SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM

    init {
        Diagnostics.putInt("screenRotation", screenRotationDegrees)
    }

    /**
     * Fills fs with azimuth, pitch and roll in radians, derived from the shared rotation matrix.
     */
    fun readOrientation(fs: FloatArray) {
        sensorData.let {
            // sensorData.rotationMatrix is read under lock so other users of the lock never see a
            // half-written matrix.
            synchronized(lock) {
                SensorManager.getOrientation(it.rotationMatrix, fs)
            }
        }
    }

    /**
     * Listener to be informed on updates. Will be informed by {onSensorChanged} being called. SensorData.r will be
     * valid at that point.
     */
    fun setListener(listener: OrientationListener?) {
        this.listener = listener
    }

    /**
     * Offset (yaw) in degrees applied to all azimuth values. NaN is treated as no offset.
     */
    fun setYawOffset(offset: Float) {
        this.offset = if (offset.isNaN()) 0.0f else offset
    }

    /**
     * The declination at the location corrects the magnetic azimuth toward true north. A location
     * that is no real fix falls back to no correction.
     */
    fun setDeclinationAt(location: Location) {
        // Declination is in degrees with east positive, so adding it to a magnetic heading gives a
        // true heading.
        setYawOffset(if (LocationFetcher.isRealLocation(location)) GeomagneticField(
                    location.latitude.toFloat(),
                    location.longitude.toFloat(),
                    location.altitude.toFloat(),
                    System.currentTimeMillis()
            ).declination else 0f)
    }

    fun register() {
        // Pushes the current accuracy to the listener before any sensor has reported one.
        this.onAccuracyChanged(null, accuracy)
        val sensorJson = JsonArray()
        // the magnetic field sensor is always registered, after the provider's own sensors
        val ss = listOf(sensorTypes.filter { it != Sensor.TYPE_MAGNETIC_FIELD }, listOf(Sensor.TYPE_MAGNETIC_FIELD)).flatten().mapNotNull {
            sensorManager.getDefaultSensor(it).apply {
                if (this == null)
                    Logger2.getInstance().error("Supported provider ${this@OrientationProvider.javaClass.simpleName} has no default sensor",
                        Exception("No default sensor of type : $it for ${this@OrientationProvider.javaClass.simpleName}"))
            }
        }

        for (s in ss) {
            // Every sensor delivers at game rate to this same listener, so onSensorChanged sees
            // all types interleaved.
            sensorManager.registerListener(this, s, SensorManager.SENSOR_DELAY_GAME)
            val sensorProp = JsonObject()
            sensorProp.addProperty("vendor", s.vendor)
            sensorProp.addProperty("type", s.type)
            sensorProp.addProperty("name", s.name)
            sensorJson.add(sensorProp)
        }

        Diagnostics.putJson("sensors", sensorJson)
    }

    fun unregister() {
        sensorManager.unregisterListener(this)
    }

    fun updateRotationMatrix(values: FloatArray) {
        // First tries the full vector; if the platform rejects its length, this and every later
        // call copy only the first four values instead.
        if (rotationMatrix === null) {
            try {
                SensorManager.getRotationMatrixFromVector(sensorData.rotationMatrix, values)
            } catch (e: IllegalArgumentException) {
                Logger2.getInstance().error("Wrong length for rotation vector (${values.size})", e)
                rotationMatrix = FloatArray(4)
            }
        }

        rotationMatrix?.let {
            System.arraycopy(values, 0, it, 0, 4)
            SensorManager.getRotationMatrixFromVector(sensorData.rotationMatrix, it)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, acc: Int) {
        accuracy = acc
        listener?.onAccuracyReported(accuracy)
    }

    override fun onSensorChanged(event: SensorEvent) {
        when (event.sensor.type) {
            Sensor.TYPE_MAGNETIC_FIELD -> {
                val magnitude = sqrt((event.values[0] * event.values[0] + event.values[1] * event.values[1] + event.values[2] * event.values[2]).toDouble()).toFloat()
                // Keeps 95% of the old value, so 50 followed by 60 gives 50 * 0.95 + 60 * 0.05 =
                // 50.5; the first sample is taken as is.
                smoothedMagnitude = smoothedMagnitude?.let { it * 0.95f + (1 - 0.95f) * magnitude } ?: magnitude
            }
            Sensor.TYPE_ROTATION_VECTOR, Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR -> {
                // The fifth value is only present on some devices; without it the average stays
                // where it was.
                if (event.values.size > 4) {
                    smoothedAux = smoothedAux * 0.95f + (1 - 0.95f) * event.values[4]
                }

            }
        }

        // With no listener set, no orientation is read at all.
        listener?.let { orientationListener ->
            readOrientation(orientationAngles)

            // getOrientation yields azimuth in radians between -π and π, so this is about -180 to
            // 180 degrees before the offset is added.
            val sensorYaw = Math.toDegrees(orientationAngles[0].toDouble()).toFloat() + offset

            val screenYaw = sensorYaw + screenRotationDegrees

            // Azimuth in degrees, wrapped by 360
            val azimuth = ((screenYaw + 360f) % 360f).let { if (it.isNaN()) 0.0f else it }

            orientationListener.onOrientation(
                azimuth,
                0.0f, // inclination is not computed
                smoothedMagnitude,
                orientationAngles, smoothedAux)
        }
    }
}
