// Stand-in for Play services' LocationListener: receives one fix at a time.
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
