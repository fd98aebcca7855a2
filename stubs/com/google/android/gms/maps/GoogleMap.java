// Stand-in for the Google Maps SDK's GoogleMap: nothing is drawn; it keeps the camera position, map type
// and UI settings, applies camera updates at once, and reports each camera change to its listeners
// (move started, move, idle) on the main thread, as the SDK does after the call returns. A drag on its
// MapView scrolls the camera by Web Mercator pixels at the camera's zoom, reported as a gesture.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;

public final class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    // Camera updates come from the app's own calls; drags on the MapView are the user's gestures.
    private static final int REASON_DEVELOPER_ANIMATION = 3;
    private static final float MIN_ZOOM = 2f;
    private static final float MAX_ZOOM = 21f;

    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;

        void onCameraMoveStarted(int reason);
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition cameraPosition = new CameraPosition.Builder().zoom(MIN_ZOOM).build();
    private int mapType = MAP_TYPE_NORMAL;
    private OnCameraMoveStartedListener moveStartedListener;
    private OnCameraMoveListener moveListener;
    private OnCameraIdleListener idleListener;

    GoogleMap() {
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        CameraPosition next = update.applyTo(cameraPosition);
        float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, next.zoom));
        cameraPosition = zoom == next.zoom ? next : new CameraPosition.Builder(next).zoom(zoom).build();
        handler.post(this::reportCameraChange);
    }

    /** Without a renderer there is nothing to animate: the camera jumps like moveCamera. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    private void reportCameraChange() {
        if (moveStartedListener != null) moveStartedListener.onCameraMoveStarted(REASON_DEVELOPER_ANIMATION);
        if (moveListener != null) moveListener.onCameraMove();
        if (idleListener != null) idleListener.onCameraIdle();
    }

    void dragStarted() {
        if (moveStartedListener != null) moveStartedListener.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_GESTURE);
    }

    /** The map follows the finger, so its target moves the other way, turned by the camera's bearing */
    void dragBy(float dx, float dy) {
        double size = 256 * Math.pow(2, cameraPosition.zoom);
        double bearing = Math.toRadians(cameraPosition.bearing);
        LatLng target = cameraPosition.target;
        double x = (target.longitude + 180) / 360 * size - (dx * Math.cos(bearing) - dy * Math.sin(bearing));
        double y = (0.5 - Math.log(Math.tan(Math.PI / 4 + Math.toRadians(target.latitude) / 2)) / (2 * Math.PI)) * size
                - (dx * Math.sin(bearing) + dy * Math.cos(bearing));
        double longitude = x / size * 360 - 180;
        longitude -= 360 * Math.floor((longitude + 180) / 360);
        double latitude = Math.toDegrees(2 * Math.atan(Math.exp((0.5 - Math.max(0, Math.min(size, y)) / size) * 2 * Math.PI)) - Math.PI / 2);
        cameraPosition = new CameraPosition.Builder(cameraPosition).target(new LatLng(latitude, longitude)).build();
        if (moveListener != null) moveListener.onCameraMove();
    }

    void dragEnded() {
        if (idleListener != null) idleListener.onCameraIdle();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    /** Accepts the style (or null to clear it); there is no renderer to apply it. */
    public boolean setMapStyle(MapStyleOptions style) {
        return true;
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        moveStartedListener = listener;
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        moveListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        idleListener = listener;
    }

    /** Drops camera reports not yet delivered (the MapView is being destroyed). */
    void cancelPending() {
        handler.removeCallbacksAndMessages(null);
    }
}
