// Stand-in for the Google Maps SDK's CameraPosition: an immutable camera target, zoom, tilt and bearing
// (bearing kept in [0, 360) degrees), with its Builder.
package com.google.android.gms.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    /**
     * Unlike the Maps SDK, which throws for a null target or a tilt outside 0 to 90, this
     * constructor takes any target and tilt as given.
     */
    private CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        float b = bearing % 360f;
        this.bearing = b < 0f ? b + 360f : b;
    }

    public static final class Builder {
        private LatLng target = new LatLng(0, 0);
        private float zoom;
        private float tilt;
        private float bearing;

        public Builder() {
        }

        public Builder(CameraPosition previous) {
            target = previous.target;
            zoom = previous.zoom;
            tilt = previous.tilt;
            bearing = previous.bearing;
        }

        public Builder target(LatLng location) {
            target = location;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public Builder tilt(float tilt) {
            this.tilt = tilt;
            return this;
        }

        public Builder bearing(float bearing) {
            this.bearing = bearing;
            return this;
        }

        public CameraPosition build() {
            return new CameraPosition(target, zoom, tilt, bearing);
        }
    }
}
