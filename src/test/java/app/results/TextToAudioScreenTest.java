/*
 * Drives the text-to-audio screen, reached through the main activity's drawer, against
 * Robolectric's TextToSpeech shadow. A convert click checks the text and creates an engine. Once
 * the test fires the engine's init callback, the screen synthesizes to a file, shows the result
 * and enables the button again. The engine exists only after a convert click on non-blank text, so
 * startEngine() has to follow that click, and settle() polls for results that arrive off the main
 * thread. The second test also walks the language list and back, and shows that a language the
 * shadow does not offer ends in the generic error with no file written.
 */
package app.results;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.provider.MediaStore;
import android.speech.tts.TextToSpeech;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import com.android.providers.media.MediaProvider;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.keego.voicechanger.voiceeffects.soundeffects.R;
import dev.keego.voice.changer.activitity.mainactivity.MainActivity;
import dev.keego.voice.changer.activitity.mainactivity.fragment.texttoaudio.TextToAudioFrag;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Locale;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

/** The text-to-audio screen speaks the text into a file through Android's TextToSpeech. */
@RunWith(RobolectricTestRunner.class)
public class TextToAudioScreenTest {
    private MainActivity activity;

    /**
     * Looks up the current destination's fragment on every call. After navigating away and back,
     * it may return a different instance than an earlier call did.
     */
    private Fragment shown() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private TextToAudioFrag open() {
        // Registers MediaProvider so the MediaStore audio query in the first test has a provider.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The drawer's row, with the drawer opened as a swipe would.
        activity.openDrawer();
        shadowOf(getMainLooper()).idle();
        activity.findViewById(R.id.menu_text_to_audio).performClick();
        shadowOf(getMainLooper()).idle();
        // Checks that the drawer row really navigated before the cast below. A wrong destination
        // then fails as an assertion instead of a ClassCastException.
        assertEquals(R.id.textToAudioFrag, activity.navController().getCurrentDestination().getId());
        return (TextToAudioFrag) shown();
    }

    /**
     * Up to 300 rounds of idling and 10 ms sleeps, about three seconds, before the final assert
     * fails the test.
     */
    private static void settle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Plays the device's engine: it comes up and writes whatever it is asked to. */
    private static ShadowTextToSpeech startEngine() {
        // Drives only the latest instance, which is the one the convert click just created.
        ShadowTextToSpeech engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // Set before init, so any synthesis the screen starts from its init callback already
        // reports success.
        engine.simulateSynthesizeToFileResult(TextToSpeech.SUCCESS);
        // Fires the stored listener with SUCCESS, which lets the screen go on to choose the
        // language and synthesize.
        engine.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return engine;
    }

    @Test
    public void convertSpeaksTheTextIntoASavedAudioFile() throws Exception {
        // Makes English available on the shadow before the screen starts. That is why the label
        // reads English here and why synthesis succeeds, unlike the Spanish case below.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("en"));
        TextToAudioFrag frag = open();
        assertEquals("English", frag.binding.languageName.getText().toString());

        frag.binding.etText.setText("Hello there");
        frag.binding.btnConvert.performClick();
        // Checked before the engine is started. The loading text and the disabled button show the
        // conversion is in progress while the engine is not up yet.
        assertEquals(activity.getString(R.string.loading), frag.binding.tvResult.getText().toString());
        assertFalse(frag.binding.btnConvert.isEnabled());
        ShadowTextToSpeech engine = startEngine();
        settle(() -> frag.binding.tvResult.getText().toString().startsWith("Saved: TextToAudio_"));

        // The file the screen passed to synthesizeToFile. Its name must match the result text
        // exactly.
        File file = engine.getLastSynthesizeToFile();
        assertEquals("Saved: " + file.getName(), frag.binding.tvResult.getText().toString());
        // The assert expects the spoken text as the file's first line.
        assertEquals("Hello there", Files.readAllLines(file.toPath()).get(0));
        assertEquals(new Locale("en"), engine.getCurrentLanguage());
        // After a success the engine is shut down and the button is enabled again.
        assertTrue(engine.isShutdown());
        assertTrue(frag.binding.btnConvert.isEnabled());
        // Looks up the audio table by its _data column. One row means the output file was indexed
        // once.
        try (Cursor c = activity.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null,
                "_data=?", new String[]{file.getAbsolutePath()}, null)) {
            assertEquals(1, c.getCount());
        }
        settle(() -> FirebaseCrashlytics.getInstance().getLogs().contains("scTextToAudio_CLICK_Convert "));
    }

    @Test
    public void emptyTextAChosenLanguageAndAMissingVoice() throws Exception {
        TextToAudioFrag frag = open();
        // Whitespace only counts as empty: the screen shows the empty message, and the null check
        // below shows no engine was created.
        frag.binding.etText.setText("   ");
        frag.binding.btnConvert.performClick();
        assertEquals(activity.getString(R.string.text_to_audio_empty), frag.binding.tvResult.getText().toString());
        assertNull(ShadowTextToSpeech.getLastTextToSpeechInstance());

        // The language name opens the language list; a pick is logged (LogLanguageEvent) and shown.
        frag.binding.languageName.performClick();
        shadowOf(getMainLooper()).idle();
        // The list is found in whichever screen is shown now, which is the language screen.
        ViewGroup list = shown().requireView().findViewById(R.id.language_list);
        // The loop has no break, so every row reading Español is clicked.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i)).getText().toString().equals("Español")) {
                list.getChildAt(i).performClick();
            }
        }
        // Two seconds of clock time let delayed work after the pick run. The latest dialog is then
        // dismissed so the screen can return.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        ShadowDialog.getLatestDialog().dismiss();
        settle(() -> shown() instanceof TextToAudioFrag && shown().getView() != null);
        // Reads the shown fragment again, because the earlier frag reference may no longer hold
        // the visible view.
        TextToAudioFrag back = (TextToAudioFrag) shown();
        assertEquals("Español", back.binding.languageName.getText().toString());
        settle(() -> FirebaseCrashlytics.getInstance().getLogs().stream()
                .anyMatch(l -> l.startsWith("scLanguage_CLICK_Item ") && l.contains("Español")));

        // No Spanish voice on this device: CoroutineErrorHandler kind 1 turns it into the error.
        back.binding.etText.setText("Hola");
        back.binding.btnConvert.performClick();
        // This test adds no language availability, so Spanish is unavailable on the shadow.
        ShadowTextToSpeech engine = startEngine();
        String message = activity.getString(R.string.something_went_wrong_please_try_again);
        settle(() -> message.equals(back.binding.tvResult.getText().toString()));
        assertTrue(engine.isShutdown());
        // A null file means synthesizeToFile was never called before the engine was shut down.
        assertNull(engine.getLastSynthesizeToFile());
        assertTrue(back.binding.btnConvert.isEnabled());
    }
}
