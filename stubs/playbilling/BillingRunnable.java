// Stand-in for the Play Billing service calls: kind 0 queries product details from the client's
// catalogue, 1 acknowledges an owned purchase, 2 asks for a buy intent (the purchase screen then ends
// cancelled, see ProxyBillingActivity), 3 lists
// owned purchases of a product type.
package playbilling;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import app.billing.BillingResponseHandler;

import callbacks.ResultCallback;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import x.o_2;

public final class BillingRunnable implements Callable<Object> {
    private final BillingClientImpl client;
    private final Object first;
    private final Object second;
    private final int kind;

    public BillingRunnable(BillingClientImpl client, Object first, Object second, int kind) {
        this.client = client;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    /** OK with a BUY_INTENT standing for the Play purchase screen (which nothing here opens). */
    static Bundle buyIntentBundle(BillingClientImpl client) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", 0);
        bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(client.applicationContext, 0,
                new Intent("com.android.vending.billing.PURCHASE"), PendingIntent.FLAG_IMMUTABLE));
        return bundle;
    }

    @Override
    public Object call() throws Exception {
        switch (kind) {
            case 0: {
                QueryProductDetailsParams params = (QueryProductDetailsParams) first;
                ArrayList<o_2> found = new ArrayList<>();
                for (ProductEntry entry : params.productList) {
                    for (o_2 product : client.catalogue) {
                        if (product.productId.equals(entry.productId) && product.productType.equals(entry.productType)) {
                            found.add(product);
                        }
                    }
                }
                ((BillingResponseHandler) second).onProductDetailsResponse(BillingResults.ok, found);
                return null;
            }
            case 1: {
                String token = ((ConsumeParams) first).token;
                BillingResult result = BillingResults.invalidPurchaseToken;
                for (List<Purchase> purchases : client.owned.values()) {
                    for (Purchase purchase : purchases) {
                        // Acknowledging only flags the purchase JSON in memory; with the library,
                        // the Play service records the acknowledgement.
                        if (token.equals(purchase.c.optString("token", purchase.c.optString("purchaseToken")))) {
                            purchase.c.put("acknowledged", true);
                            result = BillingResults.ok;
                        }
                    }
                }
                ((ResultCallback) second).onResult(result);
                return null;
            }
            case 2:
                return buyIntentBundle(client);
            default: {
                List<Purchase> owned = client.owned.get((String) first);
                ((BillingResponseHandler) second).onPurchasesResponse(BillingResults.ok,
                        owned == null ? new ArrayList<Purchase>() : new ArrayList<>(owned));
                return null;
            }
        }
    }
}
