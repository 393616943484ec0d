/*
 * Tests the premium screen against a BillingManager that is made the process-wide instance in
 * setUp. Its billingClient is seeded with one subscription product carrying three offers and one
 * one-time product. A Timber tree collects log messages so tests can check outcomes that show only
 * in logs, and lastRecord reads the newest entry of the client's event logger. tearDown removes
 * both so one test's state does not reach the next. The tests cover plan display from the drawer,
 * a purchase the proxy activity ends without paying, and how owned purchases drive the purchase
 * flag and the ads setting.
 */
package dev.keego.voice.changer.activitity.premium;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import ads.AdManagerProvider;
import app.billing.BillingManager;
import app.databinding.PremiumBinding;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.keego.voicechanger.voiceeffects.soundeffects.R;
import dev.keego.voice.changer.activitity.mainactivity.MainActivity;
import java.util.ArrayList;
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
import playbilling.BillingResults;
import prefs.AppPrefs;
import timber.log.Timber;
import x.o_2;

/** The premium screen on the billing stand-in: plans, buying and owned purchases. */
@RunWith(RobolectricTestRunner.class)
public class PremiumActivityTest {
    /**
     * Filled in log order and shared by the tree and the assertions. JUnit makes a new test
     * instance per test, so each test starts with an empty list.
     */
    private final List<String> logs = new ArrayList<>();
    /**
     * Keeps only the message and drops priority, tag and throwable, so assertions match on text
     * alone.
     */
    private final Timber.Tree tree = new Timber.Tree() {
        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            logs.add(message);
        }
    };
    private BillingManager manager;

    @Before
    public void setUp() throws Exception {
        manager = new BillingManager(RuntimeEnvironment.getApplication());
        // Set before any activity starts, so code that reaches the static instance gets this
        // manager and its seeded products.
        BillingManager.instance = manager;
        // Product JSON is written without quotes. The monthly base plan gets two offers, 4990000
        // and 2990000 micros, and the yearly plan gets one.
        manager.billingClient.addProduct(new o_2("{productId:premium_subscription,type:subs,subscriptionOfferDetails:["
                + offer("monthly", "t1", 4990000) + "," + offer("monthly", "t2", 2990000) + ","
                + offer("yearly", "t3", 29990000) + "]}"));
        manager.billingClient.addProduct(new o_2("{productId:premium_life_time,type:inapp,"
                + "oneTimePurchaseOfferDetails:{priceAmountMicros:59990000,priceCurrencyCode:USD}}"));
        Timber.plant(tree);
    }

    @After
    public void tearDown() {
        Timber.uproot(tree);
        BillingManager.instance = null;
    }

    /**
     * Builds one subscription offer with a single pricing phase. Prices are in micros, so 2990000
     * shows as $2.99. Every phase says P1M, yet the yearly price still shows "/year" in the first
     * test.
     */
    private static String offer(String basePlan, String token, long micros) {
        return "{basePlanId:" + basePlan + ",offerIdToken:" + token + ",pricingPhases:[{priceAmountMicros:" + micros
                + ",priceCurrencyCode:USD,billingPeriod:P1M}]}";
    }

    private static PremiumActivity start() {
        PremiumActivity activity = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /**
     * Assumes at least one record; an empty log throws IndexOutOfBoundsException.
     */
    private k_2 lastRecord() {
        List<Object> records = manager.billingClient.eventLogger.records;
        return (k_2) records.get(records.size() - 1);
    }

    @Test
    public void drawerOpensThePlansWithPricesAndBackClosesThem() {
        // Goes through the main screen's drawer item so the intent that opens the premium screen
        // is covered too. The premium activity is then built from that same intent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        main.findViewById(R.id.menu_premium).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PremiumActivity.class.getName(), intent.getComponent().getClassName());
        PremiumActivity activity = Robolectric.buildActivity(PremiumActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();

        PremiumBinding b = activity.binding;
        // Both monthly offers appear: $2.99 in the price line with the strike-through flag set,
        // and $4.99 after " - " in the discount line. The single yearly offer leaves its discount
        // and check views hidden.
        assertEquals("$2.99/month", b.priceMonthly.getText().toString());
        assertTrue((b.priceMonthly.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals(" - $4.99/month", b.discountMonthly.getText().toString());
        assertEquals(View.VISIBLE, b.discountMonthly.getVisibility());
        assertEquals(View.VISIBLE, b.checkMonthly.getVisibility());
        assertEquals("$29.99/year", b.priceYearly.getText().toString());
        assertEquals(View.GONE, b.discountYearly.getVisibility());
        assertEquals(View.GONE, b.checkYearly.getVisibility());
        assertEquals("$59.99", b.priceLifetime.getText().toString());
        // Three plan rows. The first, monthly, is selected by default, and Continue is enabled
        // with it.
        assertEquals(3, activity.items.size());
        assertSame(activity.items.get(0).item, activity.getSelectedItem());
        assertTrue(b.layoutMonthly.isSelected());
        assertTrue(b.btnContinue.isEnabled());

        b.ivClose.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void buyingAPlanEndsUnpaid() {
        PremiumActivity activity = start();
        activity.binding.layoutYearly.performClick();
        assertTrue(activity.binding.layoutYearly.isSelected());
        assertFalse(activity.binding.layoutMonthly.isSelected());
        activity.binding.btnContinue.performClick();
        Intent proxy = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProxyBillingActivity.class.getName(), proxy.getComponent().getClassName());
        assertNotNull(proxy.getParcelableExtra("BUY_INTENT"));
        // The proxy activity finishes at once, and the purchase comes back as cancelled, so the
        // purchase flag stays false.
        assertTrue(Robolectric.buildActivity(ProxyBillingActivity.class, proxy).setup().get().isFinishing());
        shadowOf(getMainLooper()).idle();

        assertTrue(logs.contains("User has cancelled"));
        assertFalse(AppPrefs.INSTANCE.getPurchaseFlag());

        // A client that is not ready sends notReady and starts nothing.
        manager.billingClient.connected = false;
        activity.binding.btnContinue.performClick();
        // The refused launch is the newest logged event, and its result is compared by identity
        // with the notReady object.
        assertSame(BillingResults.notReady, lastRecord().result);
        assertEquals(2, lastRecord().reason);
        // Returns null because the earlier proxy intent was already taken by
        // getNextStartedActivity and no new one was started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void ownedPurchasesSetThePurchaseFlagAndNothingOwnedEnablesAds() throws Exception {
        // The flag starts true, so the first start(), with nothing owned, has to clear it. Ads are
        // checked to be enabled afterwards.
        AppPrefs.INSTANCE.setPurchaseFlag(true);
        AdManagerProvider.getManager().getAdsEnabled().g(false);
        start();
        assertFalse(AppPrefs.INSTANCE.getPurchaseFlag());
        assertTrue(AdManagerProvider.getManager().getAdsEnabled().getValue());

        // A subscription owned: the flag is set, and the empty inapp pass does not reset it.
        manager = new BillingManager(RuntimeEnvironment.getApplication());
        BillingManager.instance = manager;
        // acknowledged starts false, so the update below has work to do.
        Purchase purchase = new Purchase("{purchaseToken:tok,acknowledged:false}");
        manager.billingClient.addOwnedPurchase("subs", purchase);
        AdManagerProvider.getManager().getAdsEnabled().g(false);
        start();
        assertTrue(AppPrefs.INSTANCE.getPurchaseFlag());
        assertFalse(AdManagerProvider.getManager().getAdsEnabled().getValue());

        // The purchase update acknowledges it.
        manager.onPurchasesUpdated(BillingResults.ok, new ArrayList<>(Collections.singletonList(purchase)));
        assertTrue(purchase.c.getBoolean("acknowledged"));
        assertTrue(logs.contains("acknowledgePurchase OK tok"));
    }
}
