// Stand-in for the Play Billing buy-intent call: the stand-in cannot take payment, so the flow ends as
// cancelled by the user (RESPONSE_CODE 1) and no BUY_INTENT is returned.
package playbilling;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class LaunchRunnable implements Callable<Bundle> {
    public LaunchRunnable(BillingClientImpl client, int responseType, String productId, String productType,
                          BillingFlowParams params, Bundle extras) {
    }

    @Override
    public Bundle call() {
        return BillingRunnable.cancelledBundle();
    }
}
