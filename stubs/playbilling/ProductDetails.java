// Stand-in for Play Billing ProductDetails: read from the product's JSON as the Play service returns it.
package playbilling;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductDetails {
    public final JSONObject json;
    public final String productId;
    public final String productType;
    public final String skuDetailsToken;
    public final String serializedDocId;

    public ProductDetails(String jsonString) throws JSONException {
        json = new JSONObject(jsonString);
        productId = json.optString("productId");
        productType = json.optString("type");
        skuDetailsToken = json.optString("skuDetailsToken");
        String docId = json.optString("serializedDocid");
        serializedDocId = docId.isEmpty() ? null : docId;
    }
}
