package filter

/**
 * The device's rotation matrix (4x4, row-major) that orientation providers write and read the
 * orientation from. SensorManager takes it wherever it takes a 3x3 or 4x4 matrix.
 */
class SensorData {
    val rotationMatrix = FloatArray(16)
}
