// Stand-in for Play Billing BillingFlowParams: the products to buy, no account ids or extras.
package playbilling;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class BillingFlowParams {
    public final Collection<Object> mSkuList = new ArrayList<>();
    public final List<ProductDetailsParams> mProductDetailsParamsList;
    public final SubscriptionUpdateParams mSubscriptionUpdateParams = new SubscriptionUpdateParams();
    public String mAccountId;
    public String mObfuscatedProfileId;
    public boolean mExtraFlag;
    public boolean isOfferPersonalizedByDeveloper;

    /**
     * Account and profile ids stay null here; the library's builder can set them.
     */
    public BillingFlowParams(List<ProductDetailsParams> productDetailsParamsList) {
        this.mProductDetailsParamsList = productDetailsParamsList;
    }
}
