// Stand-in for Play Billing BillingClientImpl: connected at once, no Play service behind it. It serves
// only the products put into its catalogue, owns only the purchases put into it, and every buy ends unpaid
// (ProxyBillingActivity broadcasts the cancelled result, which reaches the listener as in the library).
package playbilling;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import x.o_2;

public final class BillingClientImpl {
    public static final String PURCHASES_UPDATED = "com.android.vending.billing.PURCHASES_UPDATED";
    public final Context applicationContext;
    public final ListItem listener;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final EventLogger eventLogger = new EventLogger();
    public final String playBillingLibraryVersion = "7.0.0";
    public boolean connected = true;
    public boolean mSubscriptionsSupported = true;
    public boolean extraParamsSupported = true;
    public boolean mMultiItemSupported = true;
    public boolean productDetailsSupported = true;
    public boolean offerTokenSupported = true;
    public boolean priceChangeSupported = true;
    public boolean pendingPurchasesEnabled = true;
    public boolean alternativeBillingEnabled = false;

    final List<o_2> catalogue = new ArrayList<>();
    final Map<String, List<Purchase>> owned = new HashMap<>();

    public BillingClientImpl(Context context, ListItem listener) {
        this.applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.listener = listener;
        applicationContext.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                listener.onPurchasesUpdated(new BillingResult(intent.getIntExtra("RESPONSE_CODE", 6),
                        intent.getStringExtra("DEBUG_MESSAGE")), null);
            }
        }, new IntentFilter(PURCHASES_UPDATED), Context.RECEIVER_NOT_EXPORTED);
    }

    public boolean isReady() {
        return connected;
    }

    /** Puts a product into the catalogue that product-details queries are answered from. */
    public void addProduct(o_2 product) {
        catalogue.add(product);
    }

    /** Puts an owned purchase of the given product type ("subs" or "inapp"). */
    public void addOwnedPurchase(String productType, Purchase purchase) {
        List<Purchase> list = owned.get(productType);
        if (list == null) {
            list = new ArrayList<>();
            owned.put(productType, list);
        }
        list.add(purchase);
    }

    /** Reports a failed purchase flow to the purchases-updated listener. */
    public void sendResult(BillingResult result) {
        listener.onPurchasesUpdated(result, null);
    }

    /**
     * Runs the task on the calling thread, so its answer is there when this returns. A client that
     * is not connected schedules nothing and returns null.
     */
    public Future<?> executeAsync(Callable<?> task, long timeoutMillis, Runnable onTimeout, Handler callbackHandler) {
        if (!connected) {
            return null;
        }
        FutureTask<?> future = new FutureTask<>(task);
        future.run();
        return future;
    }

    public Handler mainHandler() {
        return handler;
    }

    public BillingResult errorResult() {
        return BillingResults.notReady;
    }

    /** Keeps the library's API-failure records in memory. */
    public static final class EventLogger {
        public final List<Object> records = new ArrayList<>();

        public void A(Object record) {
            records.add(record);
        }
    }
}
