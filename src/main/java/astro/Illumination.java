package astro;

/**
 * The lit part of the moon
 */
public final class Illumination {

    private final double fraction;
    private final double angle;
    private final double phase;

    Illumination(double fraction, double angle, double phase) {
        this.fraction = fraction;
        this.angle = angle;
        this.phase = phase;
    }

    /** Illuminated fraction of the disc, 0..1 */
    public double fraction() {
        return fraction;
    }

    /** Position angle of the bright limb, in radians */
    public double angle() {
        return angle;
    }

    /** 0 new moon, 0.25 first quarter, 0.5 full moon, 0.75 last quarter */
    public double phase() {
        return phase;
    }
}
