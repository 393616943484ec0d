// Stand-in for Play Billing Purchase: the purchase JSON as the Play service returns it.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class Purchase {
    public final JSONObject c;

    public Purchase(String jsonPurchaseInfo) throws JSONException {
        this.c = new JSONObject(jsonPurchaseInfo);
    }
}
