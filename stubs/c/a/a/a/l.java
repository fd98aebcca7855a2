// Stand-in for the obfuscated name of Play Billing 1.x's Purchase: the purchase's parsed JSON.
package c.a.a.a;

import org.json.JSONException;
import org.json.JSONObject;

public class l {

    /** the parsed original JSON */
    public final JSONObject c_4;

    public l(String json) throws JSONException {
        c_4 = new JSONObject(json);
    }
}
