/*
 * Tests BillingManager against the BillingClientImpl it creates. The tests toggle that client's
 * connection and support flags and read the records its eventLogger keeps. addPlans gives the
 * client one subscription with five offers over two base plans, plus one lifetime in-app product;
 * setProductType turns these into purchasesState, whose order and prices the first test checks.
 * The other tests follow buy, update and query calls to the logger's last record and the
 * BillingResults value each refusal gives. tearDown clears the static instance that one test sets,
 * so later tests start without it.
 */
package app.billing;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import dev.keego.voice.changer.activitity.premium.PremiumActivity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import kotlin.jvm.internal.k_2;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import playbilling.BillingClientImpl;
import playbilling.BillingFlowParams;
import playbilling.BillingResult;
import playbilling.BillingResults;
import playbilling.ProductDetailsParams;
import prefs.AppPrefs;
import x.o_2;

/** The billing rules under the premium screen: plan merging and order, buy checks, acknowledging. */
@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {
    private BillingManager manager;
    private BillingClientImpl client;

    @Before
    public void setUp() {
        manager = new BillingManager(RuntimeEnvironment.getApplication());
        // The tests change this client's fields directly to steer the manager.
        client = manager.billingClient;
    }

    @After
    public void tearDown() {
        BillingManager.instance = null;
    }

    /**
     * One EUR monthly pricing phase per offer, with the price in micros: 19990000 is 19.99.
     */
    private static String offer(String basePlan, String token, long micros) {
        return "{basePlanId:" + basePlan + ",offerIdToken:" + token + ",pricingPhases:[{priceAmountMicros:" + micros
                + ",priceCurrencyCode:EUR,billingPeriod:P1M}]}";
    }

    private void addPlans() throws Exception {
        // Yearly offers y2 at 19.99 and y1 at 29.99; monthly offers m1 at 4.99, m2 at 2.99 and m3
        // at 3.99, in this order.
        client.addProduct(new o_2("{productId:premium_subscription,type:subs,subscriptionOfferDetails:[" + offer("yearly", "y2", 19990000)
                + "," + offer("yearly", "y1", 29990000) + "," + offer("monthly", "m1", 4990000) + ","
                + offer("monthly", "m2", 2990000) + "," + offer("monthly", "m3", 3990000) + "]}"));
        client.addProduct(new o_2("{productId:premium_life_time,type:inapp,"
                + "oneTimePurchaseOfferDetails:{priceAmountMicros:1990000,priceCurrencyCode:EUR}}"));
    }

    /**
     * The newest logger record, cast to k_2 to read its reason and result.
     */
    private k_2 last() {
        return (k_2) client.eventLogger.records.get(client.eventLogger.records.size() - 1);
    }

    @Test
    public void offersOfOneBasePlanMergeAndPlansSortByPrice() throws Exception {
        addPlans();
        // Only subs is asked for, yet the in-app product appears, because the subs pass goes on to
        // the inapp pass.
        manager.setProductType("subs", Collections.singletonList("premium_subscription"));
        List<PurchaseItem> items = manager.purchasesState.getValue();
        // Sorted by price: lifetime at 1.99, monthly at 2.99, yearly at 19.99.
        assertEquals(3, items.size());
        assertTrue(items.get(0) instanceof InAppProduct);
        assertEquals(1990000, items.get(0).getPrice());
        SubscriptionItem monthly = (SubscriptionItem) items.get(1);
        // A cheaper later offer takes the price and token; a dearer one only joins the offers.
        assertEquals("monthly", monthly.getBasePlanId());
        // Monthly trace: m1 sets both prices to 4.99. Then m2 at 2.99 takes the price and token,
        // and the original price stays 4.99. m3 at 3.99 is dearer than 2.99 and only joins the
        // offers.
        assertEquals(2990000, monthly.getPrice());
        assertEquals(4990000, monthly.getOriginalPrice());
        assertEquals("m2", monthly.getOfferToken());
        assertEquals("EUR", monthly.currencyCode());
        // The offers read newest first: they arrive as m1, m2, m3 and are listed as m3, m2, m1.
        assertEquals(Arrays.asList("m3", "m2", "m1"), tokens(monthly));
        // A dearer later offer raises the original price and keeps the cheaper one.
        SubscriptionItem yearly = (SubscriptionItem) items.get(2);
        // Yearly trace: y2 sets 19.99. Then y1 at 29.99 raises only the original price, so y2
        // keeps the price and token.
        assertEquals(19990000, yearly.getPrice());
        assertEquals(29990000, yearly.getOriginalPrice());
        assertEquals("y2", yearly.getOfferToken());

        // A failed query adds nothing, still chains the inapp pass and keeps the list in order.
        client.connected = false;
        manager.setProductType("subs", Collections.singletonList("premium_subscription"));
        assertEquals(items, manager.purchasesState.getValue());
    }

    private static List<String> tokens(SubscriptionItem item) {
        List<String> tokens = new ArrayList<>();
        for (OfferIdentity o : item.getOffers()) {
            tokens.add(o.getOfferToken());
        }
        return tokens;
    }

    @Test
    public void capabilityChecksSendTheirResults() throws Exception {
        addPlans();
        BillingManager.instance = manager;
        // The activity looks up the static instance, so it uses this manager and its plans; idling
        // lets its startup work run.
        PremiumActivity activity = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        // Index 1 is the monthly plan, following the price order checked above.
        SubscriptionItem monthly = (SubscriptionItem) manager.purchasesState.getValue().get(1);
        BillingFlowParams params = new BillingFlowParams(Collections.singletonList(
                new ProductDetailsParams(monthly.getProductDetail(), monthly.getOfferToken())));

        // Refused with reason 9 and the subscriptions-not-supported result.
        client.mSubscriptionsSupported = false;
        manager.launchBillingFlow(activity, params);
        assertEquals(9, last().reason);
        assertSame(BillingResults.subscriptionsNotSupported, last().result);
        client.mSubscriptionsSupported = true;

        // An account id counts as an extra param, so it needs extraParamsSupported.
        params.mAccountId = "account";
        client.extraParamsSupported = false;
        manager.launchBillingFlow(activity, params);
        assertSame(BillingResults.extraParamsNotSupported, last().result);
        params.mAccountId = null;
        // Without extra params the plain buy call runs on to the purchase screen.
        manager.launchBillingFlow(activity, params);
        assertEquals(ProxyBillingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        client.extraParamsSupported = true;

        // The offer token check comes before the product details check here, since only
        // offer-token support is off.
        client.offerTokenSupported = false;
        manager.launchBillingFlow(activity, params);
        assertSame(BillingResults.offerTokenNotSupported, last().result);

        client.productDetailsSupported = false;
        manager.launchBillingFlow(activity, params);
        assertSame(BillingResults.productDetailsNotSupported, last().result);
        // getNextStartedActivity already consumed the ProxyBillingActivity start, so null means
        // neither of the last two calls started one.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void acknowledgeFailuresAndFailedQueriesChangeNothing() throws Exception {
        // Three cases: no purchase token, already acknowledged, and not yet acknowledged.
        Purchase noToken = new Purchase("{acknowledged:false}");
        Purchase done = new Purchase("{purchaseToken:a,acknowledged:true}");
        Purchase open = new Purchase("{purchaseToken:b,acknowledged:false}");
        // open is owned in the inapp list that the client holds.
        client.addOwnedPurchase("inapp", open);
        List<Object> records = client.eventLogger.records;

        // Neither purchase needs acknowledging, and the pair leaves one record with reason 26.
        manager.onPurchasesUpdated(BillingResults.ok, new ArrayList<>(Arrays.asList(done, noToken)));
        assertEquals(1, records.size());
        assertEquals(26, last().reason);

        // With pending purchases disabled, the open purchase gives reason 27.
        client.pendingPurchasesEnabled = false;
        manager.onPurchasesUpdated(BillingResults.ok, new ArrayList<>(Collections.singletonList(open)));
        assertEquals(27, last().reason);
        client.pendingPurchasesEnabled = true;

        // A failed update is not processed.
        manager.onPurchasesUpdated(new BillingResult(6, "error"), new ArrayList<>(Collections.singletonList(open)));
        // The record count is still 2 and open stays unacknowledged, so a failed result is never
        // processed.
        assertEquals(2, records.size());
        assertFalse(open.c.getBoolean("acknowledged"));

        // Disconnected, the update gives the not-ready result.
        client.connected = false;
        manager.onPurchasesUpdated(BillingResults.ok, new ArrayList<>(Collections.singletonList(open)));
        assertSame(BillingResults.notReady, last().result);

        // Purchase queries that fail leave the flag alone; an empty type is refused.
        AppPrefs.INSTANCE.setPurchaseFlag(true);
        // Still disconnected, so this query fails and the flag set above stays true.
        manager.queryPurchasesAsync("inapp");
        assertTrue(AppPrefs.INSTANCE.getPurchaseFlag());
        client.connected = true;
        // Connected again, an empty product type is refused before any query runs.
        manager.queryPurchasesAsync("");
        assertSame(BillingResults.invalidProductType, last().result);
        assertTrue(AppPrefs.INSTANCE.getPurchaseFlag());
    }
}
