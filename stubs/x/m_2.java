// Stand-in for Play Billing ProductDetails.PricingPhase (obfuscated name).
package x;

import org.json.JSONObject;

public final class m_2 {
    /** Price in micros. */
    public final long a;
    /** ISO 4217 currency code. */
    public final String b;
    /** ISO 8601 billing period, e.g. P1M. */
    public final String c;

    m_2(JSONObject json) {
        a = json.optLong("priceAmountMicros");
        b = json.optString("priceCurrencyCode");
        c = json.optString("billingPeriod");
    }
}
