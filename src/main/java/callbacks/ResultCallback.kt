/*
 * Logs each acknowledgement outcome under the BillingClient tag and puts the purchase token at the
 * end of the message.
 */
package callbacks

import app.billing.BillingManager
import com.android.billingclient.api.Purchase
import playbilling.BillingResult
import timber.log.Timber

/**
 * Acknowledge listener of one purchase (kind 16): logs whether the purchase was acknowledged.
 */
class ResultCallback(
    kind: Int,
    private val purchase: Purchase,
    manager: BillingManager,
) {
    fun onResult(result: BillingResult) {
        val token = purchase.c.optString("purchaseToken")
        // Code 0 is logged as success; any other code is logged as an error together with its
        // debug message.
        if (result.responseCode == 0) {
            Timber.tag("BillingClient").i("acknowledgePurchase OK $token")
        } else {
            Timber.tag("BillingClient").e("acknowledgePurchase ${result.responseCode} ${result.debugMessage} $token")
        }
    }
}
