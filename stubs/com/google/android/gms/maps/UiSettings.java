// Stand-in for the Google Maps SDK's UiSettings: keeps the gesture/compass flags (there is no renderer
// or gesture handling to apply them to).
package com.google.android.gms.maps;

public final class UiSettings {
    private boolean rotateGestures = true;
    private boolean compass = true;
    private boolean tiltGestures = true;
    private boolean scrollGestures = true;

    UiSettings() {
    }

    public boolean isRotateGesturesEnabled() { return rotateGestures; }
    public void setRotateGesturesEnabled(boolean enabled) { rotateGestures = enabled; }

    public boolean isCompassEnabled() { return compass; }
    public void setCompassEnabled(boolean enabled) { compass = enabled; }

    public boolean isTiltGesturesEnabled() { return tiltGestures; }
    public void setTiltGesturesEnabled(boolean enabled) { tiltGestures = enabled; }

    public boolean isScrollGesturesEnabled() { return scrollGestures; }
    public void setScrollGesturesEnabled(boolean enabled) { scrollGestures = enabled; }
}
