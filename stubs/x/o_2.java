// Stand-in for Play Billing ProductDetails (obfuscated name): the same product, with its offers.
package x;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import playbilling.ProductDetails;

public final class o_2 extends ProductDetails {
    /** Subscription offers; null for a one-time product. */
    public final List<SubscriptionOfferDetails> h;
    private final OneTimePurchaseOfferDetails oneTime;

    public o_2(String jsonString) throws JSONException {
        super(jsonString);
        JSONArray offers = json.optJSONArray("subscriptionOfferDetails");
        if (offers == null) {
            h = null;
        } else {
            h = new ArrayList<>();
            for (int i = 0; i < offers.length(); i++) {
                h.add(new SubscriptionOfferDetails(offers.getJSONObject(i)));
            }
        }
        JSONObject oneTimeJson = json.optJSONObject("oneTimePurchaseOfferDetails");
        oneTime = oneTimeJson == null ? null : new OneTimePurchaseOfferDetails(oneTimeJson);
    }

    public OneTimePurchaseOfferDetails a() {
        return oneTime;
    }

    public static final class SubscriptionOfferDetails {
        /** Base plan id. */
        public final String a;
        /** Offer id, null for the base plan itself. */
        public final String b;
        /** Offer token used to buy this offer. */
        public final String c;
        public final PricingPhases d;
        /** Offer tags. */
        public final List<String> e;

        SubscriptionOfferDetails(JSONObject json) throws JSONException {
            a = json.optString("basePlanId");
            String offerId = json.optString("offerId");
            b = offerId.isEmpty() ? null : offerId;
            c = json.optString("offerIdToken");
            d = new PricingPhases(json.optJSONArray("pricingPhases"));
            e = new ArrayList<>();
            JSONArray tags = json.optJSONArray("offerTags");
            if (tags != null) {
                for (int i = 0; i < tags.length(); i++) {
                    e.add(tags.getString(i));
                }
            }
        }
    }

    public static final class PricingPhases {
        public final List<m_2> c = new ArrayList<>();

        PricingPhases(JSONArray phases) throws JSONException {
            if (phases != null) {
                for (int i = 0; i < phases.length(); i++) {
                    c.add(new m_2(phases.getJSONObject(i)));
                }
            }
        }
    }

    /**
     * Unlike Play Billing's one-time offer, which also gives the formatted price, this stub reads
     * only the price in micros and the currency code.
     */
    public static final class OneTimePurchaseOfferDetails {
        /** Price in micros. */
        public final long a;
        /** ISO 4217 currency code. */
        public final String b;

        OneTimePurchaseOfferDetails(JSONObject json) {
            a = json.optLong("priceAmountMicros");
            b = json.optString("priceCurrencyCode");
        }
    }
}
