// Stand-in for Play Billing's timeout callback (R8-merged): answers the waiting listener with the timeout
// result. Kind 1: product details, 2: acknowledge, 3: purchases.
package android.support.v4.media;

import app.billing.BillingResponseHandler;

import callbacks.ResultCallback;

import com.google.android.gms.internal.play_billing.zzu;

import java.util.ArrayList;

import playbilling.BillingClientImpl;
import playbilling.BillingResults;
import x.o_2;

public final class i implements Runnable {
    private final Object listener;
    private final int kind;

    public i(BillingClientImpl client, Object listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                ((BillingResponseHandler) listener).onProductDetailsResponse(BillingResults.timeout, new ArrayList<o_2>());
                break;
            case 2:
                ((ResultCallback) listener).onResult(BillingResults.timeout);
                break;
            default:
                ((BillingResponseHandler) listener).onPurchasesResponse(BillingResults.timeout, zzu.zzk());
                break;
        }
    }
}
