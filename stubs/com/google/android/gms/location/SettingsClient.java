// Stand-in for Play services' SettingsClient: the settings pass when LocationManager has an enabled provider.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SettingsClient {
    private final Context context;

    SettingsClient(Context context) {
        this.context = context;
    }

    /**
     * Passes when every request is NO_POWER or gps, network or fused is enabled; otherwise fails
     * with a ResolvableApiException that opens the system location settings.
     */
    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        boolean needsProvider = false;
        for (LocationRequest r : request.requests) {
            if (r.priority != LocationRequest.PRIORITY_NO_POWER) needsProvider = true;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (!needsProvider || FusedLocationProviderClient.enabledProvider(manager, false) != null) {
            return Tasks.forResult(new LocationSettingsResponse());
        }
        PendingIntent settings = PendingIntent.getActivity(context, 0,
                new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
        return Tasks.forException(new ResolvableApiException("Location settings are off", settings));
    }
}
