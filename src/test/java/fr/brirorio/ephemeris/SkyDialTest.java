/*
 * Checks that the main screen's dial turns with the device's heading from a rotation vector
 * sensor. Native graphics mode makes drawing real, so bitmaps of the dial can be compared pixel by
 * pixel. Each test adds the sensor before starting the activity, feeds headings as rotation
 * events, and draws the dial's drawable after each one.
 */
package fr.brirorio.ephemeris;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.hardware.GeomagneticField;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.ImageView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import app.billing.ViewIds;
import app.clock.SunArcDrawable;

/** The sky dial of the main screen turns with the device's heading */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SkyDialTest {

    private static Bitmap draw(ImageView dial) {
        Drawable drawable = dial.getDrawable();
        // The bitmap has the view's size, so it needs a laid-out dial.
        Bitmap bitmap = Bitmap.createBitmap(dial.getWidth(), dial.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.draw(canvas);
        // what the view draws next is not turned with the dial
        assertTrue(canvas.getMatrix().isIdentity());
        return bitmap;
    }

    /** The device gets a rotation vector sensor, which gives its heading */
    static Sensor addRotationSensor(SensorManager sensors) {
        // Both tests add the sensor before the activity starts.
        Sensor rotation = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR);
        shadowOf(sensors).addSensor(rotation);
        return rotation;
    }

    /** The rotation vector sensor reports the device turned by the angle about the vertical */
    static void turn(SensorManager sensors, Sensor rotation, double degrees) {
        // A turn by an angle about the vertical axis is the unit quaternion (0, 0, sin(angle/2),
        // cos(angle/2)); for 90 degrees both parts are about 0.7071.
        double half = Math.toRadians(degrees) / 2;
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(rotation)
                .setValues(new float[]{0, 0, (float) Math.sin(half), (float) Math.cos(half)})
                .setTimestamp(System.nanoTime())
                .build());
        // The idle lets the dial apply the new heading before it is drawn.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theDialTurnsWithTheHeading() {
        SensorManager sensors = ApplicationProvider.getApplicationContext().getSystemService(SensorManager.class);
        Sensor rotation = addRotationSensor(sensors);
        EphemerisActivity activity = FooterTest.startAt(48.8566, 2.3522);
        ImageView dial = activity.findViewById(ViewIds.graph);

        turn(sensors, rotation, 0);
        Bitmap north = draw(dial);
        turn(sensors, rotation, 90);
        Bitmap east = draw(dial);
        turn(sensors, rotation, 0);
        // A 90 degree turn changes the drawing, and turning back to 0 restores it exactly.
        assertFalse(north.sameAs(east));
        assertTrue(north.sameAs(draw(dial)));
    }

    @Test
    public void theDialTakesTheTrueHeadingFromTheMagneticOne() {
        SensorManager sensors = ApplicationProvider.getApplicationContext().getSystemService(SensorManager.class);
        Sensor rotation = addRotationSensor(sensors);
        // Buenos Aires, where the compass points about 10° west of true north
        EphemerisActivity activity = FooterTest.startAt(-34.6037, -58.3816);
        ImageView dial = activity.findViewById(ViewIds.graph);

        turn(sensors, rotation, 0);
        Bitmap magneticNorth = draw(dial);
        // Declination at the place and the current time, from the platform's geomagnetic model.
        float declination = new GeomagneticField(-34.6037f, -58.3816f, 0, System.currentTimeMillis()).getDeclination();
        ((SunArcDrawable) dial.getDrawable()).setRotation(declination + 360);
        // The drawing at magnetic heading 0 equals the dial turned by the declination, so the
        // screen adds the declination to the magnetic heading.
        assertTrue(magneticNorth.sameAs(draw(dial)));
    }
}
