/*
 * Builds a Volley string request that sends an address as form parameters; Volley reads getParams
 * when it encodes the body and hands the reply to the listener or error listener.
 */
package astro.ephemeris.app;

import android.content.Context;
import android.location.Address;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks the time zone server for the time zone id of an address (country and coordinates)
 */
public final class TimeZoneRequest extends StringRequest {

    private final Address address;

    public TimeZoneRequest(Context context, int method, String url, Response.Listener<String> listener,
                           Response.ErrorListener errorListener, Address address) {
        super(method, url, listener, errorListener);
        this.address = address;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // The country key is always sent, as an empty string when the address has no country code.
        params.put("country", address.getCountryCode() != null ? address.getCountryCode() : "");
        params.put("countryName", address.getCountryName());
        if (address.getAdminArea() != null) {
            params.put("adminArea", address.getAdminArea());
        }
        if (address.getLocality() != null) {
            params.put("locality", address.getLocality());
        }
        // Coordinates are sent as a pair or not at all.
        if (address.hasLatitude() && address.hasLongitude()) {
            params.put("lat", String.valueOf(address.getLatitude()));
            params.put("lng", String.valueOf(address.getLongitude()));
        }
        return params;
    }
}
