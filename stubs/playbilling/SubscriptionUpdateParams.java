// Stand-in for Play Billing BillingFlowParams.SubscriptionUpdateParams (all unset: no subscription is replaced).
package playbilling;

public final class SubscriptionUpdateParams {
    public Object oldPurchaseToken;
    public Object originalExternalTransactionId;
    public int replacementMode;
    public int prorationMode;
}
