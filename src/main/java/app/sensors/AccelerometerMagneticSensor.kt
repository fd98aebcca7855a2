/*
 * Turns accelerometer and magnetometer readings into an orientation. Each event stores the latest
 * three values for its sensor type. Once both types have been seen, every later event rebuilds the
 * rotation matrix with SensorManager.getRotationMatrix and sets the filter state from it, and then
 * the base class handles the event. Reported accuracy is the lower of the two sensors' latest
 * levels. The companion object acts as the provider: it checks that both default sensors exist and
 * creates instances.
 */
package app.sensors

import android.app.Activity
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorManager
import android.hardware.SensorManager.getRotationMatrix
import java.lang.System.arraycopy
import kotlin.math.min

/**
 * Rotation Vector Sensor using the accelerometer and magnetic values
 */
public class AccelerometerMagneticSensor(activity: Activity) : OrientationProvider(activity, getTypes()) {
	private var magneticValues: FloatArray? = null
	private var accelValues: FloatArray? = null
	/**
	 * Scratch 4x4 inclination matrix that getRotationMatrix fills as its second output; only the
	 * rotation matrix is used afterwards.
	 */
	private val rotationMatrix2: FloatArray = FloatArray(16)
	private var magneticAccuracy: Int = SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM
	private var accelAccuracy: Int = SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM


	public override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
		if (sensor?.type == Sensor.TYPE_MAGNETIC_FIELD || sensor?.type == Sensor.TYPE_ACCELEROMETER) {
			if (sensor.type == Sensor.TYPE_ACCELEROMETER) accelAccuracy = accuracy
			else if (sensor.type == Sensor.TYPE_MAGNETIC_FIELD) magneticAccuracy = accuracy
			// The lower level wins, for example accelerometer HIGH (3) and magnetometer LOW (1)
			// report LOW. The sensor passed on is null because the level describes the pair, not
			// one sensor.
			super.onAccuracyChanged(null, min(accelAccuracy, magneticAccuracy))
		}
	}

	public override fun onSensorChanged(event: SensorEvent) {
		if (event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
			// The array is allocated on the first reading and reused after that, and only its
			// first three values are copied in.
			if (magneticValues == null) magneticValues = FloatArray(3)
			arraycopy(event.values, 0, magneticValues, 0, magneticValues?.size ?: 0)
		} else if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
			if (accelValues == null) accelValues = FloatArray(3)
			arraycopy(event.values, 0, accelValues, 0, accelValues?.size ?: 0)
		}
		// No matrix is computed until both sensor types have delivered at least one reading.
		if (magneticValues != null && accelValues != null) {
			getRotationMatrix(
				sensorData.rotationMatrix, rotationMatrix2,
				accelValues, magneticValues)
			filterState.setFromRotationMatrix(sensorData.rotationMatrix)
		}
		super.onSensorChanged(event)
	}


	/**
	 * Used as a factory to create `AccelerometerMagneticSensor`s
	 */
	public companion object AccelerometerFactory : SensorProvider {
		private val supportedTypes = lazy { listOf(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD) }

		public override fun isAvailable(manager: SensorManager, required: Boolean): Boolean {
			// The required flag is ignored here, so this returns true only when the device has a
			// default sensor for both types.
			for (type in getTypes()) {
				if (manager.getDefaultSensor(type) == null) {
					return false
				}
			}
			return true
		}

		public override fun create(activity: Activity): AccelerometerMagneticSensor = AccelerometerMagneticSensor(activity)

		public override val name: String = "accelerometer"

		public fun getTypes(): List<Int> = supportedTypes.value
	}
}
