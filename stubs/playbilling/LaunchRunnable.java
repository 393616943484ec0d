// Stand-in for the Play Billing buy-intent call: the service answers OK with a buy intent; the stand-in
// cannot take payment, so ProxyBillingActivity then ends the flow as cancelled by the user.
package playbilling;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class LaunchRunnable implements Callable<Bundle> {
    private final BillingClientImpl client;

    public LaunchRunnable(BillingClientImpl client, int responseType, String productId, String productType,
                          BillingFlowParams params, Bundle extras) {
        this.client = client;
    }

    @Override
    public Bundle call() {
        return BillingRunnable.buyIntentBundle(client);
    }
}
