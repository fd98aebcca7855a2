// Stand-in for the Google Mobile Ads SDK's MediationAdRequest: targeting passed to a custom event.
package com.google.android.gms.ads.mediation;

import android.location.Location;
import java.util.Set;

public interface MediationAdRequest {
    Location getLocation();

    Set<String> getKeywords();
}
