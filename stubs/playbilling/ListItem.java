// Stand-in for Play Billing PurchasesUpdatedListener.
package playbilling;

import java.util.List;

public interface ListItem {
    void onPurchasesUpdated(BillingResult billingResult, List<?> purchases);
}
