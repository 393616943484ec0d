/*
 * Checks which view model each navigation destination of MainActivity gets. One activity navigates
 * through several screens, reads each shown fragment through the nav host, compares screen view
 * models by simple class name and the activity-scoped MainActivityVM by identity. The default
 * factory of the activity and of each Hilt-style screen must be FilteringViewModelFactory.
 */
package app.viewmodel;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import base.BaseVoiceFragment;
import com.keego.voicechanger.voiceeffects.soundeffects.R;
import dev.keego.voice.changer.activitity.mainactivity.MainActivity;
import dev.keego.voice.changer.activitity.mainactivity.MainActivityVM;
import dev.keego.voice.changer.activitity.mainactivity.fragment.language.LanguageFrag;
import dev.keego.voice.changer.activitity.mainactivity.fragment.mp3player.Mp3PlayerFrag;
import dev.keego.voice.changer.activitity.mainactivity.fragment.mp4player.Mp4PlayerFrag;
import dev.keego.voice.changer.activitity.mainactivity.fragment.mywork.MyWorkFrag;
import dev.keego.voice.changer.activitity.mainactivity.fragment.selectfile.SelectFileFrag;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreenViewModelTest {
    /**
     * Reads the fragment of the current destination from the nav host's child fragment manager.
     */
    private static Fragment shown(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static Fragment show(MainActivity activity, int destination) {
        Bundle args = new Bundle();
        // The same arguments go to every destination, so one helper serves all the screens this
        // test visits.
        args.putString("path", "");
        activity.navController().navigate(destination, args);
        // Idling commits the navigation, so shown() returns the new screen rather than the
        // previous one.
        shadowOf(getMainLooper()).idle();
        return shown(activity);
    }

    @Test
    public void eachScreenGetsItsViewModelThroughTheAppFactories() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        // Obtained with the activity as owner, so assertSame can check that each screen's
        // activity-scoped view model is this same instance.
        MainActivityVM main = new ViewModelProvider(activity).get(MainActivityVM.class);
        assertTrue(activity.getDefaultViewModelProviderFactory() instanceof FilteringViewModelFactory);
        // The start screen: its own view model, and the activity's one that every screen shares.
        MyWorkFrag start = (MyWorkFrag) shown(activity);
        assertSame(main, start.getMainActivityVM());
        // Compared by simple class name, so the view model classes need not be imported.
        assertEquals("MyWorkVM", start.getViewModel().getClass().getSimpleName());

        // Screens on a Hilt-style base: the injected view models need the app component, the
        // others come from the default factory.
        int[] hilt = {R.id.celebrityFrag, R.id.textToAudioFrag, R.id.audioSaveFrag, R.id.changeVoiceFrag, R.id.recordFrag, R.id.mp3PlayerFrag};
        String[] models = {"CelebrityVM", "TextToAudioVM", "AudioSaveVM", "ChangeVoiceVM", "RecordVM", "Mp3PlayerVM"};
        for (int i = 0; i < hilt.length; i++) {
            // Each navigation happens in the same activity, so the activity view model carries
            // across all the screens.
            BaseVoiceFragment<?, ?, ?> screen = (BaseVoiceFragment<?, ?, ?>) show(activity, hilt[i]);
            assertTrue(screen.getDefaultViewModelProviderFactory() instanceof FilteringViewModelFactory);
            assertEquals(models[i], screen.getViewModel().getClass().getSimpleName());
        }

        // The loop ends on mp3PlayerFrag, the last entry, so it is still shown. Reordering the
        // arrays would break this cast.
        assertSame(main, ((Mp3PlayerFrag) shown(activity)).getMainActivityVM());
        // LanguageFrag exposes the activity view model through a lazy holder, hence getValue().
        assertSame(main, ((LanguageFrag) show(activity, R.id.languageFrag)).getMainActivityVM().getValue());
        SelectFileFrag select = (SelectFileFrag) show(activity, R.id.selectFileFrag);
        assertSame(main, select.getMainActivityVM());
        assertEquals("SelectFileVM", select.getViewModel().getClass().getSimpleName());
        Mp4PlayerFrag video = (Mp4PlayerFrag) show(activity, R.id.mp4PlayerFrag);
        // Mp4PlayerFrag also exposes the activity view model lazily, and reads its own view model
        // through viewModel().
        assertSame(main, video.getActivityViewModel().getValue());
        assertEquals("Mp4PlayerVM", video.viewModel().getClass().getSimpleName());
    }
}
