/*
 * Runs ad flows end to end in a MainActivity built by Robolectric, advancing the main looper by
 * hand. The flows are a native ad row on My Work, the banner loader's failure, timeout and preload
 * cases, the interstitial on Language back with its no-fill and timeout paths, and a rewarded ad.
 * Each test triggers a flow and idles the looper for set spans. It then checks views, dialogs, the
 * navigation destination, viewCount, and the crash-log lines written since the test began, using
 * AdRulesTest.logged. reset restores the load failures and the two timeouts, which live in shared
 * singletons that the tests change.
 */
package app.ads.display;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentValues;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import ads.AdManagerProvider;
import app.ads.*;
import app.config.AdPreferences;
import app.fullscreen.AdShower;
import app.state.AdStats;
import com.android.providers.media.MediaProvider;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.keego.voicechanger.voiceeffects.soundeffects.R;
import dev.keego.haki.ads.base.AdType;
import dev.keego.haki.ads.base.Network;
import dev.keego.haki.ads.fullscreen.FullscreenAdRequest;
import dev.keego.haki.controller.placement.Placement;
import dev.keego.voice.changer.activitity.mainactivity.MainActivity;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

/** The banner of the My Work ad rows and the full-screen ad before navigation, on the ad stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdFlowsTest {
    /**
     * A fresh activity for each test, built and set up before logs and views are read.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    /**
     * Taken after the activity setup, so setup output is excluded from every search.
     */
    private final int logs = FirebaseCrashlytics.getInstance().getLogs().size();
    private final int views = viewCount();

    @After
    public void reset() {
        // Puts back what tests changed: no forced load failures, a 10 s view load timeout and a 5
        // s ad wait timeout.
        AdManagerProvider.getManager().getLoadFailures().clear();
        AdPreferences.INSTANCE.getViewLoadTimeoutMillis().setValue(10_000L);
        AdPreferences.INSTANCE.getAdWaitTimeoutMillis().setValue(5_000L);
    }

    @Test
    public void myWorkAdRowShowsTheBannerAndTracksIt() throws Exception {
        // Registers the media provider so the insert below has somewhere to land.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        File file = new File(activity.getFilesDir(), "Effect_1.wav");
        // The file only needs to exist; its content is 64 zero bytes.
        Files.write(file.toPath(), new byte[64]);
        ContentValues row = new ContentValues();
        row.put("_data", file.getPath());
        // Duration is 1000 ms, so the row has a length to show.
        row.put("duration", 1000);
        activity.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, row);
        activity.navController().navigate(R.id.myWorkFrag); // made again, it lists the new file
        View decor = activity.getWindow().getDecorView();
        // Polls for the ad view up to 100 rounds, each advancing the looper 20 ms and sleeping 20
        // ms of real time, about two seconds at most. If the view never appears, the lookup below
        // fails.
        for (int i = 0; i < 100 && find(decor, PlaceholderAdView.class) == null; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }

        // The ad view is the AdContainer's first child.
        PlaceholderAdView ad = (PlaceholderAdView) find(decor, AdContainer.class).getChildAt(0);
        assertTrue(find(ad, TextView.class, "Ad").isShown());
        // Every tracked event line must carry all three of these fields.
        String[] ids = {"\"placement_id\":\"scMyWork_Native_Audio\"", "\"unit_id\":\"standin-native\"", "\"ad_type\":\"NATIVE\""};
        for (String event : new String[]{"hk_ad_loaded", "hk_ad_impression", "hk_ad_showed", "hk_ad_paid_0"}) {
            assertTrue(event, logged(event, ids));
        }
        // One impression adds exactly one to the stored view count.
        assertEquals(views + 1, viewCount());
        ad.performClick();
        assertTrue(logged("hk_ad_clicked", ids));
    }

    @Test
    public void bannerLoaderReportsFailureTimeoutAndReplaysToALateListener() {
        // An AdMob banner on unit b-unit with placement test_Banner, whose name keys the forced
        // failure below.
        AdViewProvider provider = new AdViewProvider(new AdUnit(AdType.BANNER, Network.ADMOB, "b-unit"), new Placement("test_Banner", true));
        List<AdEvent> events = new ArrayList<>();
        AdViewRequest request = new AdViewRequest(null, e -> events.add(e) ? Unit.INSTANCE : null);

        // No fill: the placeholder put in while loading stays.
        AdManagerProvider.getManager().getLoadFailures().put("test_Banner", 3);
        // The forced failure code 3 is reported unchanged, and the placeholder view stays visible.
        assertTrue(load(provider, request, null).getChildAt(0).isShown());
        assertEquals(3, ((ViewFailedEvent) events.get(0)).getErrorCode());
        AdManagerProvider.getManager().getLoadFailures().clear();
        // A zero load timeout makes the next load fail with code 5.
        AdPreferences.INSTANCE.getViewLoadTimeoutMillis().setValue(0L);
        load(provider, request, null);
        assertEquals(5, ((ViewFailedEvent) events.get(1)).getErrorCode());
        // The timeout is restored before the preload case so that load can finish.
        AdPreferences.INSTANCE.getViewLoadTimeoutMillis().setValue(10_000L);

        // A preloaded ad shows at once; a listener that comes late hears its load, then its view.
        AdResult[] first = new AdResult[1];
        // A plain load with no container, kept only to capture its result in first.
        provider.load(activity, null, null, r -> (first[0] = r) == null ? null : Unit.INSTANCE);
        shadowOf(getMainLooper()).idle();
        // The captured result becomes the preloaded slot, so the next container load uses it
        // without a new request.
        provider.getSlots().setPreloaded(provider.getSlots().load(activity, c -> first[0]));
        List<String> heard = new ArrayList<>();
        // This listener is attached only after the preloaded load finished, yet it hears loaded,
        // then opened, in that order.
        AdContainer shown = load(provider, request, new AdListener() {
            public void onLoaded(LoadedAdResult result) { heard.add("loaded"); }
            public void onFailed(FailedAdResult result) { heard.add("failed"); }
            public void onPaid(Object paid) { }
            public void onOpened() { heard.add("opened"); }
            public void onClicked() { }
        });
        // The third event is a success, after the failure and the timeout.
        assertTrue(events.get(2) instanceof ViewLoadedEvent);
        assertSame(first[0], ((PlaceholderAdView) shown.getChildAt(0)).getResult());
        assertEquals(List.of("loaded", "opened"), heard);
        // Using the preloaded result empties the slot, so the next request loads again.
        assertNull(provider.getSlots().getPreloaded());
    }

    @Test
    public void languageBackShowsTheInterstitialBehindTheProgressDialog() {
        // Back from Language goes through the interstitial before navigating.
        activity.navController().navigate(R.id.languageFrag);
        back();
        Dialog progress = ShadowDialog.getLatestDialog();
        // At 550 ms the progress dialog still shows; by 650 ms it is gone and the ad dialog is up.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(550));
        assertTrue(progress.isShowing());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(progress.isShowing());
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertTrue(find(ad.getWindow().getDecorView(), TextView.class, "Ad").isShown());
        // Navigation waits while the ad shows; it only reaches My Work once the ad is closed.
        assertEquals(R.id.languageFrag, activity.navController().getCurrentDestination().getId());
        String placement = "\"placement_id\":\"scLanguage_Back_CLICK\"";
        for (String event : new String[]{"hk_ad_loaded", "hk_ad_showed", "hk_ad_impression", "hk_ad_paid_0"}) {
            assertTrue(event, logged(event, placement, "\"ad_type\":\"INTERSTITIAL\""));
        }
        // The interstitial's impression adds one to viewCount.
        assertEquals(views + 1, viewCount());

        // The ad dialog closes through its "✕" text view.
        find(ad.getWindow().getDecorView(), TextView.class, "✕").performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(logged("hk_ad_dismiss", placement));
        assertTrue(logged("hk_ad_duration", placement, "\"duration\":"));
        assertEquals(R.id.myWorkFrag, activity.navController().getCurrentDestination().getId());
    }

    @Test
    public void interstitialNoFillAndTimeoutGoOnWithoutAnAd() {
        String placement = "\"placement_id\":\"scLanguage_Back_CLICK\"";
        // Round one fails with forced code 3. Round two clears the failure and sets the wait
        // timeout to 0, giving code 5.
        AdManagerProvider.getManager().getLoadFailures().put("scLanguage_Back_CLICK", 3);
        for (int code : new int[]{3, 5}) {
            activity.navController().navigate(R.id.languageFrag);
            back();
            Dialog progress = ShadowDialog.getLatestDialog();
            assertTrue(progress.isShowing());
            // 650 ms is long enough in both rounds for the progress dialog to close with no ad.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(650));
            assertFalse(progress.isShowing());
            // No ad dialog opened, so the progress dialog is still the latest one.
            assertSame(progress, ShadowDialog.getLatestDialog());
            assertTrue(logged("hk_ad_show_failed", placement, "\"error_code\":\"" + code + "\""));
            assertEquals(R.id.myWorkFrag, activity.navController().getCurrentDestination().getId());
            // then a load slower than adWaitTimeoutMillis: code 5
            AdManagerProvider.getManager().getLoadFailures().clear();
            AdPreferences.INSTANCE.getAdWaitTimeoutMillis().setValue(0L);
        }
        // Only round one fails the load itself, so the load failure line carries code 3.
        assertTrue(logged("hk_ad_load_failed", placement, "\"error_code\":\"3\""));
    }

    @Test
    public void rewardedAdEarnsItsRewardBeforeItCloses() {
        LoadResult[] outcome = new LoadResult[1];
        // A rewarded request on placement test_Rewarded; the result, whatever its kind, lands in
        // outcome.
        AdShower.INSTANCE.show(new FullscreenAdRequest(new Placement("test_Rewarded", true), AdType.REWARDED, false, null),
                activity, r -> (outcome[0] = r) == null ? null : Unit.INSTANCE);
        // 700 ms lets the ad load and its dialog open.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(700));
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, "✕").performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(logged("hk_ad_rewarded_earned", "\"reward\":\"1\"", "\"ad_type\":\"REWARDED\""));
        // Even after the reward and close, the callback gets a ViewLoadResult.
        assertTrue(outcome[0] instanceof ViewLoadResult);
    }

    /**
     * Idles first so earlier posted work is done, then adds a container to the content view and
     * runs the loader.
     */
    private AdContainer load(AdViewProvider provider, AdViewRequest request, AdListener listener) {
        shadowOf(getMainLooper()).idle();
        AdContainer container = new AdContainer(activity, provider.getPlacement());
        ((FrameLayout) activity.findViewById(android.R.id.content)).addView(container);
        BannerViewLoader loader = new BannerViewLoader(provider, request, activity, container, listener);
        // Java form of launch: the lambda passes the coroutine's continuation to the suspend load.
        // MainScope is not cancelled here, so the idle below runs the loader's main-thread steps.
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> loader.load(c));
        shadowOf(getMainLooper()).idle();
        return container;
    }

    /**
     * Clicks iv_back on the fragment currently shown in the nav host, idling before the click so
     * the view exists, and after it so the click's work runs.
     */
    private void back() {
        shadowOf(getMainLooper()).idle();
        activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager()
                .getPrimaryNavigationFragment().requireView().findViewById(R.id.iv_back).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Depth-first search that returns the first match in pre-order, or null. When text is given, a
     * matching view is cast to TextView, so type must be a TextView there.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View view, Class<T> type, String... text) {
        if (type.isInstance(view) && (text.length == 0 || text[0].contentEquals(((TextView) view).getText()))) return (T) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) return found;
        }
        return null;
    }

    private static int viewCount() {
        // Reads the stored count through the viewCount delegate, passing the entry at index 6 of
        // AdStats.PROPERTIES.
        return (Integer) AdStats.viewCount.readPref(AdStats.INSTANCE, AdStats.PROPERTIES[6]);
    }

    private boolean logged(String event, String... parts) {
        return AdRulesTest.logged(logs, event, parts);
    }
}
