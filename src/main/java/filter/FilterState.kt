package filter

import kotlin.math.acos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * An orientation as a quaternion (x, y, z, w), w the scalar part. It starts as the identity.
 */
class FilterState {
    var x = 0f
    var y = 0f
    var z = 0f
    var w = 1f

    fun set(x: Float, y: Float, z: Float, w: Float) {
        this.x = x
        this.y = y
        this.z = z
        this.w = w
    }

    fun copyFrom(other: FilterState) = set(other.x, other.y, other.z, other.w)

    fun dot(other: FilterState): Float = x * other.x + y * other.y + z * other.z + w * other.w

    /**
     * Writes the product this × other into output, which may be this or other.
     */
    fun setProduct(other: FilterState, output: FilterState) {
        output.set(
            w * other.x + x * other.w + y * other.z - z * other.y,
            w * other.y - x * other.z + y * other.w + z * other.x,
            w * other.z + x * other.y - y * other.x + z * other.w,
            w * other.w - x * other.x - y * other.y - z * other.z
        )
    }

    /**
     * Writes into output the orientation a fraction t of the way from this to target, along the
     * shorter arc: t = 0 gives this and t = 1 gives target. Output may be this or target.
     */
    fun slerpTo(target: FilterState, output: FilterState, t: Float) {
        // q and -q are the same orientation: the target is flipped to the near side
        var cos = dot(target)
        val sign = if (cos < 0) -1f else 1f
        cos *= sign
        val from: Float
        val to: Float
        if (cos > 0.9995f) {
            // nearly the same orientation: a straight blend, normalized below
            from = 1 - t
            to = t * sign
        } else {
            val angle = acos(cos)
            val sinAngle = sin(angle)
            from = sin((1 - t) * angle) / sinAngle
            to = sin(t * angle) / sinAngle * sign
        }
        output.set(from * x + to * target.x, from * y + to * target.y, from * z + to * target.z, from * w + to * target.w)
        output.normalize()
    }

    fun normalize() {
        val norm = sqrt(dot(this))
        if (norm > 0f) set(x / norm, y / norm, z / norm, w / norm)
    }

    /**
     * The rotation vector (x, y, z, w) that SensorManager.getRotationMatrixFromVector takes.
     */
    fun toRotationVector(): FloatArray = floatArrayOf(x, y, z, w)

    /**
     * Sets this from a rotation matrix of SensorManager (3x3 or 4x4, row-major), with the signs
     * that getRotationMatrixFromVector would turn back into the same matrix.
     */
    fun setFromRotationMatrix(m: FloatArray) {
        val n = if (m.size >= 16) 4 else 3
        fun r(row: Int, col: Int) = m[row * n + col]
        val trace = r(0, 0) + r(1, 1) + r(2, 2)
        // the largest of w, x, y, z is computed from the diagonal, for precision
        when {
            trace > 0 -> {
                val s = sqrt(trace + 1) * 2 // 4w
                set((r(2, 1) - r(1, 2)) / s, (r(0, 2) - r(2, 0)) / s, (r(1, 0) - r(0, 1)) / s, s / 4)
            }
            r(0, 0) > r(1, 1) && r(0, 0) > r(2, 2) -> {
                val s = sqrt(1 + r(0, 0) - r(1, 1) - r(2, 2)) * 2 // 4x
                set(s / 4, (r(0, 1) + r(1, 0)) / s, (r(0, 2) + r(2, 0)) / s, (r(2, 1) - r(1, 2)) / s)
            }
            r(1, 1) > r(2, 2) -> {
                val s = sqrt(1 + r(1, 1) - r(0, 0) - r(2, 2)) * 2 // 4y
                set((r(0, 1) + r(1, 0)) / s, s / 4, (r(1, 2) + r(2, 1)) / s, (r(0, 2) - r(2, 0)) / s)
            }
            else -> {
                val s = sqrt(1 + r(2, 2) - r(0, 0) - r(1, 1)) * 2 // 4z
                set((r(0, 2) + r(2, 0)) / s, (r(1, 2) + r(2, 1)) / s, s / 4, (r(1, 0) - r(0, 1)) / s)
            }
        }
        // q and -q are the same orientation: w is kept positive
        if (w < 0f) set(-x, -y, -z, -w)
    }
}
