/*
 * Fuses a gyroscope with a rotation vector sensor. Rotation vector events set a reference
 * quaternion, and the first one also seeds the gyroscope estimate. Each gyroscope event after the
 * first integrates the angular rate over the elapsed time, then slerps the estimate toward the
 * reference with a weight based on how closely the two agree. The blended result is published to
 * the shared filter state and rotation matrix under the base class lock, and it becomes the next
 * gyroscope estimate.
 */
package app.sensors

import android.app.Activity
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorManager
import android.hardware.SensorManager.getQuaternionFromVector
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import filter.FilterState

/**
 * Rotation vector sensor using a gyroscope sensor to calculate changes to the orientation and
 * vector sensors to make corrections to the gyroscope.
 */
public class FusionSensor(activity: Activity, types: List<Int> = getTypes()) : OrientationProvider(activity, types) {
	/**
	 * Zero means no gyroscope event has been seen yet, so there is no interval to integrate over.
	 */
	private var lastTimestamp: Long = 0L
	private var lastNorm: Double = 0.0
	private var initialized: Boolean = false
	private val fusionOrientation: FilterState by lazy { FilterState() }
	private val gyroOrientation: FilterState by lazy { FilterState() }
	private val vectorOrientation: FilterState by lazy { FilterState() }
	/**
	 * Reused buffer for the w, x, y, z quaternion that getQuaternionFromVector writes.
	 */
	private val quaternionBuffer: FloatArray = FloatArray(4)
	private val deltaOrientation: FilterState by lazy { FilterState() }
	private val predictedOrientation: FilterState by lazy { FilterState() }


	public override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
		if (sensor?.type == Sensor.TYPE_ROTATION_VECTOR || sensor?.type == Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR) {
			super.onAccuracyChanged(null, accuracy)
		}
	}

	public override fun onSensorChanged(event: SensorEvent) {
		if (event.sensor.type == Sensor.TYPE_ROTATION_VECTOR || event.sensor.type == Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR) {
			getQuaternionFromVector(quaternionBuffer, event.values)
			// Reorders w, x, y, z into x, y, z, w and negates w, which is the sign convention the
			// gyroscope delta below also uses.
			vectorOrientation.set(quaternionBuffer[1], quaternionBuffer[2], quaternionBuffer[3], -quaternionBuffer[0])
			if (!initialized) {
				gyroOrientation.copyFrom(vectorOrientation)
				initialized = true
			}
		} else if (event.sensor.type == Sensor.TYPE_GYROSCOPE) {
			// The first gyroscope event only records its timestamp.
			if (lastTimestamp != 0L) {
				// Event timestamps are in nanoseconds, so events 20,000,000 ns apart give dT =
				// 0.02 s.
				val dT = (event.timestamp - lastTimestamp) * NS2S
				var axisX: Float = event.values[0]
				var axisY: Float = event.values[1]
				var axisZ: Float = event.values[2]
				var omegaMagnitude: Double = sqrt((axisX * axisX + axisY * axisY).toDouble() + axisZ * axisZ)
				lastNorm = omegaMagnitude
				// The axis is not normalised below EPSILON, which avoids dividing by a near-zero
				// magnitude; the rotation angle is tiny in that case anyway.
				if (omegaMagnitude > EPSILON) {
					axisX /= omegaMagnitude.toFloat()
					axisY /= omegaMagnitude.toFloat()
					axisZ /= omegaMagnitude.toFloat()
				}
				// Half of the rotation angle. For example, 1 rad/s over 0.02 s gives 0.01.
				val thetaOverTwo: Double = omegaMagnitude * dT / 2.0f
				val sinThetaOverTwo: Double = sin(thetaOverTwo)
				val cosThetaOverTwo: Double = cos(thetaOverTwo)
				fusionOrientation.x = (sinThetaOverTwo * axisX).toFloat()
				fusionOrientation.y = (sinThetaOverTwo * axisY).toFloat()
				fusionOrientation.z = (sinThetaOverTwo * axisZ).toFloat()
				fusionOrientation.w = (-cosThetaOverTwo).toFloat()
				fusionOrientation.setProduct(gyroOrientation, gyroOrientation)
				// The absolute value is taken because q and -q describe the same rotation; a value
				// near 1 means the gyroscope and vector estimates agree.
				val dotProd: Float = abs(gyroOrientation.dot(vectorOrientation))
				// The blend is written into predictedOrientation, which then replaces the
				// gyroscope estimate, so the corrected value carries into the next integration
				// step.
				gyroOrientation.slerpTo(vectorOrientation, predictedOrientation,
					computeFilterWeight(dotProd))
				updateOrientation(predictedOrientation)
				gyroOrientation.copyFrom(predictedOrientation)
			}
			lastTimestamp = event.timestamp
		}
		super.onSensorChanged(event)
	}

	/**
	 * Update the current orientation.
	 *
	 * @param rotationVector The rotation vector to update to.
	 */
	private fun updateOrientation(rotationVector: FilterState) {
		deltaOrientation.copyFrom(rotationVector)
		// Only the copy used for the rotation matrix gets w flipped back; filterState keeps the
		// internal sign.
		deltaOrientation.w = -deltaOrientation.w
		// The lock is shared with the base class, so readers never see filterState and the
		// rotation matrix from different updates.
		synchronized(lock) {
			filterState.copyFrom(rotationVector)
			updateRotationMatrix(deltaOrientation.toRotationVector())
		}
	}

	/**
	 * Calculate the filter weight. It stays at 1 up to the threshold and above it falls off along
	 * a 3rd power curve, never dropping below the minimum filter weight.
	 *
	 * @param dotProd The absolute dot product between two quaternions.
	 * @return The filter weight.
	 */
	private fun computeFilterWeight(dotProd: Float): Float {
		if (dotProd <= UPPER_THRESHOLD) return 1.0f
		else {
			// For dotProd 0.99: blend = 0.04 / 0.05 = 0.8, which cubed is 0.512, giving a weight
			// of 0.488. At dotProd 1.0 the weight would be 0, which is raised to 0.025.
			val blend: Float = (dotProd - UPPER_THRESHOLD) / (1 - UPPER_THRESHOLD)
			var blendPower3: Float = blend.toDouble().pow(3.0).toFloat()
			return (1 - blendPower3).coerceAtLeast(MIN_FILTER_WEIGHT)
		}
	}


	/**
	 * Used as a factory to create `FusionSensor`s
	 */
	public companion object FusionFactory : SensorProvider {
		private const val UPPER_THRESHOLD: Float = 0.95f
		private const val MIN_FILTER_WEIGHT: Float = 0.025f

		// Nanoseconds to seconds
		private const val NS2S: Float = 1e-9f
		private const val EPSILON: Double = 0.001

		private val supportedTypes = lazy { listOf(Sensor.TYPE_GYROSCOPE, Sensor.TYPE_ROTATION_VECTOR) }

		/**
		 * Returns false whenever required is false, and true only when required is set and both
		 * default sensors exist.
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

		public override fun create(activity: Activity): FusionSensor = FusionSensor(activity)

		public override val name: String = "fusion"

		private fun getTypes(): List<Int> = supportedTypes.value
	}
}
