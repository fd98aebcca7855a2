/*
 * Checks that the main screen's map and the application place stay in step: moving or dragging the
 * camera sets and saves the place, and the first recorded place moves a map that had none. map
 * fetches the GoogleMap through getMapAsync and idles the looper so the callback has run. Other
 * tests cover the zoom buttons and the layer dialog, which writes the map type to preferences.
 * They also cover rotation tracking, which a long press on the locate button starts only when a
 * rotation sensor exists.
 */
package fr.brirorio.ephemeris;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.billing.ViewIds;
import astro.ephemeris.app.place.Place;
import app.dialog.LayerDialogFragment;

/** The map of the main screen: its camera is the place; zoom, layers and rotation tracking */
@RunWith(RobolectricTestRunner.class)
public class MapTest {

    static GoogleMap map(EphemerisActivity activity) {
        // A one-element array lets the lambda store the map; it stays null if the callback has not
        // run by the idle.
        GoogleMap[] map = new GoogleMap[1];
        ((MapView) activity.findViewById(ViewIds.mapView)).getMapAsync(ready -> map[0] = ready);
        shadowOf(Looper.getMainLooper()).idle();
        return map[0];
    }

    @Test
    public void movingTheCameraMovesThePlace() {
        EphemerisActivity activity = FooterTest.startAt(48.8566, 2.3522);
        GoogleMap map = map(activity);
        // startAt put the camera on the Paris place given in the launch extras.
        assertEquals(48.8566, map.getCameraPosition().target.latitude, 0);

        map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder(map.getCameraPosition())
                .target(new LatLng(35.6762, 139.6503)).build()));
        // Idling delivers the camera move to the application place.
        shadowOf(Looper.getMainLooper()).idle();
        Location place = EphemerisApplication.lastLocation();
        assertEquals(35.6762, place.getLatitude(), 0);
        assertEquals(139.6503, place.getLongitude(), 0);
        // the place the map settles on is kept for the next start
        assertEquals("35.6762", PreferenceManager.getDefaultSharedPreferences(activity).getString("lat", null));
    }

    @Test
    public void aMapShownBeforeAnyPlaceGoesToTheFirstOne() throws Exception {
        // no place yet, whichever test ran before in this process
        EphemerisApplication.placeState = Place.empty();
        EphemerisActivity activity = EphemerisActivityTest.start(new Intent(Intent.ACTION_MAIN)).get();
        GoogleMap map = map(activity);
        Location oslo = new Location("test");
        oslo.setLatitude(59.9139);
        oslo.setLongitude(10.7522);
        EphemerisApplication.locationRecorder().accept(oslo);
        shadowOf(Looper.getMainLooper()).idle();
        // The first recorded place moves the camera to Oslo's latitude.
        assertEquals(59.9139, map.getCameraPosition().target.latitude, 0);
    }

    @Test
    public void theZoomButtonsZoomTheMap() {
        EphemerisActivity activity = FooterTest.startAt(48.8566, 2.3522);
        GoogleMap map = map(activity);
        float zoom = map.getCameraPosition().zoom;
        activity.findViewById(ViewIds.zoomInButton).performClick();
        activity.findViewById(ViewIds.zoomInButton).performClick();
        activity.findViewById(ViewIds.zoomOutButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Two zoom-ins and one zoom-out net one level.
        assertEquals(zoom + 1, map.getCameraPosition().zoom, 0);
    }

    @Test
    public void theChosenLayerIsTheMapType() {
        EphemerisActivity activity = FooterTest.startAt(48.8566, 2.3522);
        GoogleMap map = map(activity);
        assertEquals(GoogleMap.MAP_TYPE_TERRAIN, map.getMapType());

        activity.findViewById(ViewIds.layerButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LayerDialogFragment layers = (LayerDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(LayerDialogFragment.class.getSimpleName());
        AlertDialog dialog = (AlertDialog) layers.requireDialog();
        // Item 1 of the layer list is satellite; the choice is saved under "layer" as the
        // GoogleMap type constant.
        dialog.getListView().performItemClick(dialog.getListView().getChildAt(1), 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map.getMapType());
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, PreferenceManager.getDefaultSharedPreferences(activity).getInt("layer", 0));
    }

    @Test
    public void withoutACompassRotationTrackingIsRefused() {
        EphemerisActivity activity = FooterTest.startAt(48.8566, 2.3522);
        activity.findViewById(ViewIds.locateButton).performLongClick();
        // No rotation sensor was added in this test, so the long press shows this toast and
        // tracking does not start.
        assertEquals(activity.getString(R.string.rotation_tracking_unavailable), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Set by followingTheHeading so later steps can feed readings to the sensor it added.
     */
    private SensorManager sensors;
    private Sensor rotation;

    /** Paris on the main screen of a device with a compass, the map following its heading */
    private EphemerisActivity followingTheHeading() {
        sensors = ApplicationProvider.getApplicationContext().getSystemService(SensorManager.class);
        rotation = SkyDialTest.addRotationSensor(sensors);
        EphemerisActivity activity = FooterTest.startAt(48.8566, 2.3522);
        map(activity);
        // Once the sensor exists, a long press on locate starts heading tracking.
        activity.findViewById(ViewIds.locateButton).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void withACompassTheMapFollowsTheHeading() {
        GoogleMap map = map(followingTheHeading());
        // the device turned to face east (the map adds the magnetic declination of Paris, about 2°)
        SkyDialTest.turn(sensors, rotation, -90);
        // Facing east is 90°; the declination adds about 2°, and the assertion allows 2° either
        // way.
        assertEquals(92, map.getCameraPosition().bearing, 2);
        // No toast was shown, so tracking was accepted.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    private static void touch(MapView view, int action, float x) {
        // Each event is at y = 100 with the given x, and is followed by an idle so the map handles
        // it before the next one.
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, 100, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aDragMovesThePlaceAsItGoesAndEndsTracking() {
        EphemerisActivity activity = followingTheHeading();
        GoogleMap map = map(activity);
        // a degree of longitude, in the pixels of a world 256 * 2^zoom pixels wide
        float degree = (float) (256 * Math.pow(2, map.getCameraPosition().zoom) / 360);
        MapView view = activity.findViewById(ViewIds.mapView);
        touch(view, MotionEvent.ACTION_DOWN, 2 * degree);
        // The finger moves half a degree left, so the place moves half a degree east while the
        // drag is still going: 2.3522 + 0.5 = 2.8522.
        touch(view, MotionEvent.ACTION_MOVE, 1.5f * degree);
        assertEquals(2.8522, EphemerisApplication.lastLocation().getLongitude(), 1e-4);
        touch(view, MotionEvent.ACTION_MOVE, degree);
        touch(view, MotionEvent.ACTION_UP, degree);
        // The whole drag is one degree, giving 3.3522° east: 0.3522 × 60 = 21.132′, and 0.132 × 60
        // = 7.92″. Latitude 48.8566 gives 48°51′23.76″ the same way.
        assertEquals("48°51′23.76″N\u202f3°21′07.92″E", activity.getSupportActionBar().getSubtitle().toString());

        SkyDialTest.turn(sensors, rotation, -90);
        // The bearing stays at 0 after the turn, so the drag ended heading tracking.
        assertEquals(0, map.getCameraPosition().bearing, 0);
    }
}
