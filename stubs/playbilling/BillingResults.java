// Stand-in for the Play Billing library's fixed results (response codes as in BillingResponseCode).
package playbilling;

public final class BillingResults {
    public static final BillingResult ok = new BillingResult(0, "");
    public static final BillingResult notReady = new BillingResult(-1, "Service connection is disconnected.");
    public static final BillingResult timeout = new BillingResult(-3, "Timeout communicating with service.");
    public static final BillingResult subscriptionsNotSupported = new BillingResult(-2, "Client does not support subscriptions.");
    public static final BillingResult extraParamsNotSupported = new BillingResult(-2, "Client does not support extra params.");
    public static final BillingResult multiItemNotSupported = new BillingResult(-2, "Client does not support multi-item purchases.");
    public static final BillingResult productDetailsNotSupported = new BillingResult(-2, "Client does not support ProductDetails.");
    public static final BillingResult offerTokenNotSupported = new BillingResult(-2, "Client does not support offer_id_token.");
    public static final BillingResult acknowledgeNotSupported = new BillingResult(-2, "Client does not support acknowledging purchases.");
    public static final BillingResult invalidPurchaseToken = new BillingResult(5, "Invalid purchase token.");
    public static final BillingResult invalidProductType = new BillingResult(5, "Invalid product type.");

    private BillingResults() {
    }
}
