// Stand-in for Play Billing's Purchase, read from a JSON string such as
// {"orderId":"o1","productId":"lifetime","purchaseState":1,"purchaseToken":"t1","acknowledged":false}
// ("productIds":[...] may replace "productId"; purchaseState is 1 PURCHASED or 2 PENDING).
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    private final JSONObject json;

    public Purchase(String json) throws JSONException {
        this.json = new JSONObject(json);
    }

    public int getPurchaseState() {
        return json.optInt("purchaseState");
    }

    public boolean isAcknowledged() {
        return json.optBoolean("acknowledged", false);
    }

    public String getPurchaseToken() {
        return json.optString("purchaseToken");
    }

    /** The product ids of this purchase. */
    public List<String> b() {
        List<String> ids = new ArrayList<>();
        JSONArray array = json.optJSONArray("productIds");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) ids.add(array.optString(i));
        } else if (json.has("productId")) {
            ids.add(json.optString("productId"));
        }
        return ids;
    }
}
