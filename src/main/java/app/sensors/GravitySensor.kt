/*
 * Turns gravity and magnetometer readings into an orientation. Each event stores the latest three
 * values for its sensor type. Once both types have been seen, every event recomputes the rotation
 * matrix with getRotationMatrix, using gravity as the down vector, and sets the filter state from
 * it before the base class handles the event. Accuracy is reported as the lower of the two
 * sensors' levels, and the companion object checks for both sensors and creates instances.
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
 * Rotation vector sensor using the gravity and magnetic sensors.
 */
public class GravitySensor(activity: Activity) : OrientationProvider(activity, getTypes()) {
	private var magneticValues: FloatArray? = null
	private var gravityValues: FloatArray? = null
	/**
	 * Scratch inclination matrix for getRotationMatrix's second output; it is not read afterwards.
	 */
	private var rotationMatrix3: FloatArray = FloatArray(16)
	private var magneticAccuracy: Int = SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM
	private var gravityAccuracy: Int = SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM


	public override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
		if (sensor?.type == Sensor.TYPE_GRAVITY || sensor?.type == Sensor.TYPE_MAGNETIC_FIELD) {
			if (sensor.type == Sensor.TYPE_GRAVITY) gravityAccuracy = accuracy
			else if (sensor.type == Sensor.TYPE_MAGNETIC_FIELD) magneticAccuracy = accuracy
			// For example, gravity HIGH (3) and magnetometer MEDIUM (2) report MEDIUM.
			super.onAccuracyChanged(null, min(gravityAccuracy, magneticAccuracy))
		}
	}

	public override fun onSensorChanged(event: SensorEvent) {
		if (event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
			if (magneticValues == null) magneticValues = FloatArray(3)
			arraycopy(event.values, 0, magneticValues, 0, magneticValues?.size ?: 0)
		} else if (event.sensor.type == Sensor.TYPE_GRAVITY) {
			if (gravityValues == null) gravityValues = FloatArray(3)
			arraycopy(event.values, 0, gravityValues, 0, gravityValues?.size ?: 0)
		}
		// Nothing is computed until both the gravity and magnetic sensors have delivered a
		// reading.
		if (magneticValues != null && gravityValues != null) {
			getRotationMatrix(
				sensorData.rotationMatrix, rotationMatrix3,
				gravityValues, magneticValues)
			filterState.setFromRotationMatrix(sensorData.rotationMatrix)
		}
		super.onSensorChanged(event)
	}


	/**
	 * Used as a factory to create `GravitySensor`s
	 */
	public companion object GravityFactory : SensorProvider {
		private val supportedTypes = lazy { listOf(Sensor.TYPE_GRAVITY, Sensor.TYPE_MAGNETIC_FIELD) }

		/**
		 * Unlike the accelerometer provider, this returns false whenever required is false, even
		 * if both sensors exist.
		 */
		public override fun isAvailable(manager: SensorManager, required: Boolean): Boolean {
			if (required) {
				for (type in getTypes()) {
					if (manager.getDefaultSensor(type) == null) {
						return false
					}
				}
				return true
			}
			return false
		}

		public override fun create(activity: Activity): GravitySensor = GravitySensor(activity)

		public override val name: String = "gravity"

		private fun getTypes(): List<Int> = supportedTypes.value
	}
}
