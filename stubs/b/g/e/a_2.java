// Stand-in for the obfuscated name of the app's Volley request-queue singleton: hands on to Volley.
// Addresses under https://api.example/ go to the base that the "ephemeris.api" setting (a system
// property) names, so that a run on this machine reaches the replacement server (stubs/server).
package b.g.e;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

public class a_2 {

    public static final String API = "https://api.example/";

    private static a_2 instance;

    private final RequestQueue queue;

    private a_2(Context context) {
        queue = Volley.newRequestQueue(context, new HurlStack(url -> {
            String base = System.getProperty("ephemeris.api");
            return base != null && url.startsWith(API) ? base + url.substring(API.length()) : url;
        }));
    }

    public static synchronized a_2 a(Context context) {
        if (instance == null) {
            instance = new a_2(context.getApplicationContext());
        }
        return instance;
    }

    /** add */
    public <T> Request<T> a(Request<T> request) {
        return queue.add(request);
    }
}
