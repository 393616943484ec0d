/*
 * Clicks each row of MainActivity's navigation drawer and checks where it leads: a fragment
 * destination, a started activity, a shown dialog, or a closed drawer. Each row is expected to
 * fire an analytics event of a given name and then a crash-log line of the same name followed by a
 * space, which assertLogged waits for. The drawer is opened before every click, as a swipe would
 * open it.
 */
package app.drawer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.keego.voicechanger.voiceeffects.soundeffects.R;
import dev.keego.voice.changer.activitity.mainactivity.MainActivity;
import dev.keego.voice.changer.activitity.mainactivity.fragment.drawer.DrawerFragment;
import dev.keego.voice.changer.activitity.premium.PremiumActivity;
import dialogs.HowToUseDialog;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuClickListenerTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own activity.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /** Opens the drawer as a swipe would, then clicks the row. */
    private void click(int row) {
        // The drawer is opened again before every click.
        activity.openDrawer();
        shadowOf(getMainLooper()).idle();
        activity.findViewById(row).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** The click's analytics event, and the line its background log job writes to the crash log. */
    private void assertLogged(String event) throws InterruptedException {
        // The analytics event is checked at once; only the crash-log line is waited for.
        assertTrue(event, FirebaseAnalytics.getInstance(activity).getEvents().stream().anyMatch(e -> e.getName().equals(event)));
        // Up to 250 sleeps of 20 ms, about 5 s; the main looper is not idled while waiting.
        for (int i = 0; i < 250 && !FirebaseCrashlytics.getInstance().getLogs().contains(event + " "); i++) Thread.sleep(20);
        assertTrue(event, FirebaseCrashlytics.getInstance().getLogs().contains(event + " "));
    }

    @Test
    public void drawerRowsOpenTheirScreensAndLogTheirClicks() throws Exception {
        click(R.id.menu_language);
        assertEquals(R.id.languageFrag, activity.navController().getCurrentDestination().getId());
        assertLogged("scMenu_CLICK_Language");
        click(R.id.menu_setting);
        assertEquals(R.id.settingFrag, activity.navController().getCurrentDestination().getId());
        assertLogged("scMenu_CLICK_Setting");

        click(R.id.menu_premium);
        // getNextStartedActivity removes the intent it returns, so each check sees only the
        // activity this click started.
        assertEquals(PremiumActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertLogged("scMenu_CLICK_Premium");
        click(R.id.menu_rate);
        assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
        assertLogged("scMenu_CLICK_RateUs");

        click(R.id.menu_how_to_use);
        DrawerFragment drawer = (DrawerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.drawer_fragment);
        // The dialog is looked up in the drawer fragment's child manager, under the tag that the
        // click shows it with.
        DialogFragment howTo = (DialogFragment) drawer.getChildFragmentManager().findFragmentByTag("HowToUseDialog");
        assertTrue(howTo instanceof HowToUseDialog && howTo.getDialog().isShowing());
        assertLogged("scMenu_CLICK_HowToUse");
    }

    /** Runs the drawer's slide to its end, as drawn frames would. */
    private static void settle(DrawerLayout drawer) {
        // Fifty 20 ms steps give the slide about a second of clock, and computeScroll moves the
        // drawer's scroller once per step as a drawn frame would.
        for (int i = 0; i < 50; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void backRowClosesTheDrawer() throws Exception {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        activity.openDrawer();
        // The drawer counts as open only after its slide has run to the end.
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        activity.findViewById(R.id.menu_close).performClick();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // Closing the drawer does not navigate: the My Work screen stays current.
        assertEquals(R.id.myWorkFrag, activity.navController().getCurrentDestination().getId());
        assertLogged("scMenu_BACK");
    }
}
