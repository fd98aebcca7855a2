/*
 * Orientation provider backed by the platform rotation vector sensor, which the factory tries
 * first. Each rotation-vector event is converted into the shared rotation matrix and seeds
 * filterState from it. The event then falls through to the base handler, which also processes
 * magnetic field events and notifies the listener.
 */
package app.sensors

import android.app.Activity
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorManager

open class RotationVectorOrientation private constructor(activity: Activity) : OrientationProvider(activity, rotationTypes) {

    companion object RotationVectorProviderFactory : OrientationProvider.SensorProvider {
        private val rotationTypes by lazy{ listOf(Sensor.TYPE_ROTATION_VECTOR) }

        override fun isAvailable(sensorManager: SensorManager, hasGyro: Boolean): Boolean{
            return sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR) != null
        }

        override val name = "rotation"

        override fun create(activity: Activity): RotationVectorOrientation {
            return RotationVectorOrientation(activity)
        }
    }

    /**
     * Only rotation vector sensors may update accuracy; magnetometer reports are dropped, and so
     * is the null-sensor call that register makes.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        if (sensor?.type == Sensor.TYPE_ROTATION_VECTOR || sensor?.type == Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR) {
            super.onAccuracyChanged(null, accuracy)
        }
    }

    override fun onSensorChanged(event: SensorEvent) {

        if(event.sensor.type == Sensor.TYPE_ROTATION_VECTOR || event.sensor.type == Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR) {

            // Do analysis only for the data of the rotation sensor.
            updateRotationMatrix(event.values)

            filterState.setFromRotationMatrix(sensorData.rotationMatrix)
        }

        // Runs for every sensor type, so magnetic events also update the magnitude and notify the
        // listener using the last matrix.
        super.onSensorChanged(event)
    }
}
