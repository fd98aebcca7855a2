// Stand-in for the obfuscated name of Volley's JsonObjectRequest: hands on to Volley.
package c.a.d.a;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

public class j extends JsonObjectRequest {

    public j(int method, String url, JSONObject body, Response.Listener<JSONObject> listener,
             Response.ErrorListener errorListener) {
        super(method, url, body, listener, errorListener);
    }
}
