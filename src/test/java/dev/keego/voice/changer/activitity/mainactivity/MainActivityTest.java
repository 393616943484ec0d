/*
 * Checks a plain start of MainActivity: once the main looper has run its posted work, the
 * application object must be held in MainApplication.instance and PrefsStore.context. The nav
 * controller must be at myWorkFrag, and the nav host's primary fragment must be a MyWorkFrag whose
 * view is shown.
 */
package dev.keego.voice.changer.activitity.mainactivity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import app.prefs.PrefsStore;
import com.keego.voicechanger.voiceeffects.soundeffects.R;
import dev.keego.voice.changer.MainApplication;
import dev.keego.voice.changer.activitity.mainactivity.fragment.mywork.MyWorkFrag;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startShowsMyWorkInTheNavHost() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling lets the posted navigation and fragment transactions finish before the assertions
        // read them.
        shadowOf(getMainLooper()).idle();

        assertSame(RuntimeEnvironment.getApplication(), MainApplication.instance);
        assertSame(RuntimeEnvironment.getApplication(), PrefsStore.context);
        assertEquals(R.id.myWorkFrag, activity.navController().getCurrentDestination().getId());
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The primary navigation fragment of the host's child manager is the fragment for the
        // current destination.
        Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(shown instanceof MyWorkFrag);
        // isShown is true only when the view and every ancestor are visible and attached to a
        // window.
        assertTrue(shown.getView().isShown());
    }
}
