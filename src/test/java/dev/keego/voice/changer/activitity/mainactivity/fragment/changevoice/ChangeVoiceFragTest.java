/*
 * Tests the change-voice screen end to end under Robolectric. Each test writes a generated 16-bit
 * WAV into the app's external files folder, enters it in the media store and reaches the screen
 * the way a user does through open. The tests cover the waveform, the effect catalogue and its
 * sliders, saving with an ambient sound mixed in, and the video export-quality dialog. waitFor
 * polls up to 300 rounds: each advances the main looper 20 ms, closes any showing interstitial and
 * sleeps 10 ms, so background work and ads do not stall the flow. open sets activity, which shown
 * reads, so open must run first.
 */
package dev.keego.voice.changer.activitity.mainactivity.fragment.changevoice;

import kotlinx.coroutines.flow.MutableStateFlow;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.media.AudioMediaStore;
import app.media.VideoMediaStore;
import app.voicesettings.VoiceRepository;
import app.voicesettings.VoiceSettingsEvent;
import app.voicesettings.VoiceSettingsViewModel;
import com.android.providers.media.MediaProvider;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.slider.Slider;
import com.keego.voicechanger.voiceeffects.soundeffects.R;
import dev.keego.voice.changer.activitity.mainactivity.MainActivity;
import dev.keego.voice.changer.activitity.mainactivity.fragment.audiosave.AudioSaveFrag;
import dev.keego.voice.changer.activitity.mainactivity.fragment.mywork.MyWorkFrag;
import dev.keego.voice.changer.activitity.mainactivity.fragment.selectfile.SelectFileFrag;
import dev.keego.voice.changer.model.MediaContentDTO;
import dev.keego.voice.changer.model.QualityEnum;
import dev.keego.voice.changer.model.effect.VoiceModel;
import ea.ExportQualityBinding;
import effect.EffectParam;
import effect.EffectState;
import java.io.File;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.nio.file.Files;
import java.time.Duration;
import java.util.*;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import v9.ExportQualityFragment;

/** The change-voice screen, opened as a user opens it: select file, tap the file, past the interstitial. */
@RunWith(RobolectricTestRunner.class)
public class ChangeVoiceFragTest {
    /**
     * The application context supplies the assets, colours, drawables and file folder used below.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Set by open; shown and assertListedInMyWork read it, so it holds the activity of the current
     * test only.
     */
    private MainActivity activity;

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(MediaProvider.class, "media");
    }

    @Test
    public void showsTheWaveformAndDurationOfTheFileAndTheVolumeIconFollowsMute() throws Exception {
        // 8 kHz: a chunk is 200 samples; 2000 samples of RMS 1000, then 2000 of RMS 3000, then 100 of RMS 500.
        ChangeVoiceFrag frag = open(wav("take.wav", 2000, 1000, 2000, 3000, 100, 500), false);
        // The view model owns the amplitude, duration and mute stores that the screen draws from.
        ChangeVoiceVM vm = frag.getViewModel();
        // Polls until the amplitude store is non-empty, so the comparison below sees the full
        // list.
        waitFor(() -> !vm.amplitudeStore.getValue().isEmpty());
        // With 200-sample chunks, 2000 samples give 10 chunks at 1000 and 2000 more give 10 at
        // 3000, while the last 100 samples make one partial chunk at 500.
        List<Integer> expected = new ArrayList<>(Collections.nCopies(10, 1000));
        expected.addAll(Collections.nCopies(10, 3000));
        expected.add(500);
        assertEquals(expected, vm.amplitudeStore.getValue());
        // 4100 samples at 8000 Hz last 512.5 ms, and the store holds 512, so the fraction is
        // dropped.
        assertEquals(512L, (long) vm.durationStore.getValue());

        // Each round checks the current state and then clicks once, so the state must start
        // unmuted, mute on the first click and unmute on the second.
        for (boolean muted : new boolean[]{false, true, false}) {
            assertEquals(muted, vm.muted.getValue());
            // getDrawable returns a new object on each call, so the icon is compared by constant
            // state, which the resources cache shares for one resource.
            assertSame(drawable(muted ? R.drawable.volume_off : R.drawable.volume_on), frag.binding.volumeIcon.getDrawable().getConstantState());
            frag.binding.volumeIcon.performClick();
            // Idling lets the click's update reach the mute store and the icon before the next
            // round checks them.
            idle();
        }
    }

    @Test
    public void effectsScreenShowsTheCatalogueAndATapSelectsAVoiceWhoseSlidersSetItsParameters() throws Exception {
        ChangeVoiceFrag frag = open(wav("take.wav", 800, 1000), false);
        VoiceSettingsViewModel settings = frag.getViewModel().voiceSettings;
        VoiceRepository repository = settings.getRepository();
        // inner returns the nested list with id recyclerView inside the item at a position; item 0
        // of the screen list holds the voice rows, and item 0 of those holds the grid.
        RecyclerView voiceRows = inner(frag.binding.recyclerView, 0);
        RecyclerView grid = inner(voiceRows, 0);
        assertTrue(grid.getLayoutManager() instanceof FlexboxLayoutManager);
        // The visible cells are read in child order, so every voice must be laid out as a child of
        // the grid at once for the lists to match.
        assertEquals(names(repository.getVoiceModels()), texts(grid));
        assertEquals("Normal", repository.getCurrentVoice().name);
        // An empty ambient path means no ambient sound is selected before any tap.
        assertEquals("", repository.getActiveAmbientPath());
        // Every parameter starts at its default, inside its range.
        for (VoiceModel voice : repository.getVoiceModels()) {
            for (MutableStateFlow store : voice.getEffects()) {
                for (EffectParam p : ((EffectState) store.getValue()).params) {
                    // A delta of 0 requires each value to equal its default exactly.
                    assertEquals(voice.name, p.defaultValue, p.value, 0);
                    assertTrue(voice.name, p.min <= p.defaultValue && p.defaultValue <= p.max && p.min < p.max);
                }
            }
        }

        cell(grid, "Robot").performClick();
        idle();
        VoiceModel robot = repository.getCurrentVoice();
        assertEquals("Robot", robot.name);
        assertSame(robot, settings.getVoice().getValue());
        // Once a voice is selected, the voice rows hold two items: the grid at 0 and the slider
        // block at 1.
        assertEquals(2, voiceRows.getAdapter().getItemCount());
        RecyclerView sliders = inner(voiceRows, 1);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < sliders.getChildCount(); i++) shown.add(((TextView) sliders.getChildAt(i).findViewById(R.id.tvParamName)).getText().toString());
        assertEquals(Arrays.asList("Depth", "Rate", "Delay", "Decay"), shown);

        // A tap at the right end of the flange depth slider (0..1, default 0.9) moves it to 1.
        Slider depth = sliders.getChildAt(0).findViewById(R.id.slider);
        // The tap lands one pixel inside the slider's right edge, at half its height.
        float x = depth.getWidth() - 1, y = depth.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // The down and up share one down time and one point, 10 ms apart, so they form a single
        // tap at x.
        depth.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        depth.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
        // param(robot, 0, 0) is the first parameter of the first effect, the depth slider shown
        // first.
        assertEquals(1f, param(robot, 0, 0).value, 1e-6);
        ((View) sliders.getParent()).findViewById(R.id.ivReset).performClick();
        idle();
        // Reset returns depth from 1 to its default of 0.9.
        assertEquals(0.9f, param(robot, 0, 0).value, 1e-6);

        // Another voice replaces the slider block; an ambient sound leaves the voice and sets the active ambient path.
        cell(grid, "Alien").performClick();
        idle();
        assertEquals("Alien", repository.getCurrentVoice().name);
        assertEquals(2, voiceRows.getAdapter().getItemCount());
        // ambientGrid scrolls the screen list to item 1 first, so that item has a bound holder to
        // read.
        assertEquals(names(repository.getAmbientSounds()), texts(ambientGrid(frag)));
        tapAmbient(frag, "Cat");
        assertEquals("Alien", repository.getCurrentVoice().name);
        // The active ambient path is the asset path of the tapped sound, relative to the assets
        // folder.
        assertEquals("ambient/cat.wav", repository.getActiveAmbientPath());
    }

    @Test
    public void saveMixesInTheTappedAmbientSharesTheFileAsAudioAndListsItInMyWork() throws Exception {
        File input = wav("take.wav", 800, 1000);
        ChangeVoiceFrag frag = open(input, false);
        VoiceSettingsViewModel settings = frag.getViewModel().voiceSettings;
        tapAmbient(frag, "Cat");
        frag.binding.btnSave.performClick();
        // Saving ends with navigation to audioSaveFrag, so the test polls for that destination
        // before reading the output.
        waitFor(() -> activity.navController().getCurrentDestination().getId() == R.id.audioSaveFrag);
        // The output path is read from the latest AmbientPathChanged event, and the settings state
        // must hold the same path.
        String out = ((VoiceSettingsEvent.AmbientPathChanged) settings.getEvents().getValue()).getPath();
        assertEquals(out, settings.getState().getValue());
        // The cat's tone (a looped 16-bit WAV from assets) lies under each sample of the input.
        ShortBuffer in = samples(Files.readAllBytes(input.toPath())), mixed = samples(Files.readAllBytes(new File(out).toPath()));
        ShortBuffer cat;
        try (InputStream asset = context.getAssets().open("ambient/cat.wav")) {
            cat = samples(asset.readAllBytes());
        }
        assertEquals(in.limit(), mixed.limit());
        // Each output sample must equal the input sample plus the cat sample at i modulo the cat's
        // length; for example, at i equal to the cat's length the cat restarts at sample 0.
        for (int i = 0; i < in.limit(); i++) assertEquals(in.get(i) + cat.get(i % cat.limit()), mixed.get(i));
        // A non-zero cat sample keeps the mix check from passing when the tone is silent.
        assertNotEquals(0, cat.get(1));
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("audio/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        assertEquals(new File(out).getName(), ((AudioSaveFrag) shown()).binding.tvFileName.getText().toString());
        // Saving audio records no media-scanner paths, unlike the video save below.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty());

        // Back on the change-voice screen, "No sound" saves the input as it is.
        activity.onBackPressed();
        waitFor(() -> shown() instanceof ChangeVoiceFrag && shown().getView() != null);
        frag = (ChangeVoiceFrag) shown();
        tapAmbient(frag, "No sound");
        frag.binding.btnSave.performClick();
        waitFor(() -> activity.navController().getCurrentDestination().getId() == R.id.audioSaveFrag);
        // The settings state now holds the second save's path, which must differ from the first.
        String plain = settings.getState().getValue();
        assertNotEquals(out, plain);
        // With "No sound" tapped, the saved file must be byte for byte the input file.
        assertArrayEquals(Files.readAllBytes(input.toPath()), Files.readAllBytes(new File(plain).toPath()));
        assertListedInMyWork(out, plain);
    }

    @Test
    public void videoAsksForTheExportQualityAndSavesTheChosenOneAsVideo() throws Exception {
        // WAV bytes under an .mp4 name, entered through the video store, make the flow open
        // changeVideoFrag.
        ChangeVoiceFrag frag = open(wav("clip.mp4", 800, 1000), true);
        assertEquals(R.id.changeVideoFrag, activity.navController().getCurrentDestination().getId());
        frag.binding.btnSave.performClick();
        idle();
        // The dialog is looked up in the fragment's child manager by a tag equal to its class
        // name.
        ExportQualityFragment dialog = (ExportQualityFragment) frag.getChildFragmentManager().findFragmentByTag(ExportQualityFragment.class.getName());
        ExportQualityBinding b = dialog.getBinding();
        // The dialog starts on HIGH_QUALITY, with the high-quality option shown as focused.
        assertEquals(QualityEnum.HIGH_QUALITY, dialog.qualityState.getValue());
        assertFocused(b, false);

        b.compressedItem.performClick();
        idle();
        assertEquals(QualityEnum.COMPRESSED, dialog.qualityState.getValue());
        assertFocused(b, true);
        b.compressedCheck.setChecked(false); // unchecking keeps the choice
        assertEquals(QualityEnum.COMPRESSED, dialog.qualityState.getValue());
        b.compressedCheck.setChecked(true);
        idle();

        // OK must dismiss the dialog and navigate to videoSaveFrag.
        b.btnOk.performClick();
        waitFor(() -> activity.navController().getCurrentDestination().getId() == R.id.videoSaveFrag);
        assertFalse(dialog.isAdded());
        String out = ((VoiceSettingsEvent.AmbientPathChanged) frag.getViewModel().voiceSettings.getEvents().getValue()).getPath();
        // The video save scans exactly its output path and starts no share chooser.
        assertEquals(Collections.singleton(out), ShadowMediaScannerConnection.getSavedPaths());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertListedInMyWork(out);
    }

    /** Goes back to My Work as a user does, and finds the saved files under All and under Effect. */
    private void assertListedInMyWork(String... paths) throws Exception {
        // Up to five back presses, each followed by closing any interstitial, until My Work is
        // shown.
        for (int i = 0; i < 5 && !(shown() instanceof MyWorkFrag); i++) {
            activity.onBackPressed();
            idle();
            closeAd();
        }
        waitFor(() -> shown() instanceof MyWorkFrag && shown().getView() != null);
        MyWorkFrag myWork = (MyWorkFrag) shown();
        // Each tab is clicked in turn, and every path must appear among the items under both All
        // and Effect.
        for (int tab : new int[]{R.id.tv_all, R.id.tv_effect}) {
            myWork.getView().findViewById(tab).performClick();
            waitFor(() -> myWork.getItems().stream().map(MediaContentDTO::getPath).collect(Collectors.toList()).containsAll(Arrays.asList(paths)));
        }
    }

    private void assertFocused(ExportQualityBinding b, boolean compressed) {
        // The selected option uses the dark colour and the other uses the gray one.
        int dark = context.getColor(R.color.Dark_blue_061423), gray = context.getColor(R.color.Blue_gray_566f8c);
        assertEquals(compressed, b.compressedCheck.isChecked());
        assertEquals(!compressed, b.highQualityCheck.isChecked());
        assertEquals(compressed ? dark : gray, b.compressedTitle.getCurrentTextColor());
        // Only the compressed title and the high-quality subtitle are checked.
        assertEquals(compressed ? gray : dark, b.highQualitySubtitle.getCurrentTextColor());
        assertSame(drawable(compressed ? R.drawable.bg_export_focused : R.drawable.bg_export_unfocused), b.compressedItem.getBackground().getConstantState());
        assertSame(drawable(compressed ? R.drawable.bg_export_unfocused : R.drawable.bg_export_focused), b.highQualityItem.getBackground().getConstantState());
    }

    /** Lists the file in the media store, starts the app, opens select file from My Work and taps the file. */
    private ChangeVoiceFrag open(File file, boolean video) throws Exception {
        // The media store entry is what select file lists, and only one file is entered per test,
        // so the file list holds exactly one row.
        if (video) VideoMediaStore.INSTANCE.insertVideo(context, file.getPath());
        else AudioMediaStore.INSTANCE.insertAudio(context, file.getPath());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> shown() instanceof MyWorkFrag && shown().getView() != null);
        shown().getView().findViewById(R.id.iv_select_file).performClick();
        waitFor(() -> shown() instanceof SelectFileFrag && shown().getView() != null);
        RecyclerView files = ((SelectFileFrag) shown()).binding.recyclerView;
        // Waits for that single row before clicking it.
        waitFor(() -> files.getChildCount() == 1);
        files.getChildAt(0).performClick();
        waitFor(() -> shown() instanceof ChangeVoiceFrag && shown().getView() != null);
        return (ChangeVoiceFrag) shown();
    }

    private static RecyclerView ambientGrid(ChangeVoiceFrag frag) {
        // findViewHolderForAdapterPosition finds only laid-out items, so the list is scrolled to
        // item 1 and idled first.
        frag.binding.recyclerView.scrollToPosition(1);
        idle();
        return inner(inner(frag.binding.recyclerView, 1), 0);
    }

    private static void tapAmbient(ChangeVoiceFrag frag, String name) {
        cell(ambientGrid(frag), name).performClick();
        idle();
    }

    /** The samples of a 16-bit PCM WAVE file with a 44-byte header. */
    private static ShortBuffer samples(byte[] wav) {
        // slice starts the view at the first sample; byte order is little endian as in WAVE, and
        // the buffer shares the array rather than copying it.
        return ByteBuffer.wrap(wav, 44, wav.length - 44).slice().order(ByteOrder.LITTLE_ENDIAN).asShortBuffer();
    }

    private Fragment shown() {
        // The fragment on screen is the primary navigation fragment of the nav host's child
        // manager.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private Drawable.ConstantState drawable(int id) {
        return context.getDrawable(id).getConstantState();
    }

    private static EffectParam param(VoiceModel voice, int effect, int index) {
        // The first index picks an effect's state store, and the second picks a parameter within
        // it.
        return ((EffectState) voice.getEffects().get(effect).getValue()).params.get(index);
    }

    private static RecyclerView inner(RecyclerView list, int position) {
        // Finds the nested list by id inside the laid-out item at a position.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.recyclerView);
    }

    private static List<String> names(List<? extends VoiceModel> models) {
        return models.stream().map(m -> m.name).collect(Collectors.toList());
    }

    private static List<String> texts(RecyclerView grid) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) texts.add(((TextView) grid.getChildAt(i)).getText().toString());
        return texts;
    }

    private static View cell(RecyclerView grid, String name) {
        // Only children attached at the time are matched, by the index of their text.
        return grid.getChildAt(texts(grid).indexOf(name));
    }

    private static void idle() {
        // Advances the main looper clock 20 ms, running every task due in that span.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 300 rounds, about 3 s of real sleep and 6 s of looper time; the final assertion
        // fails the test if the condition never holds.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            idle();
            closeAd();
            Thread.sleep(10);
        }
        idle();
        assertTrue(done.getAsBoolean());
    }

    /** Closes the placeholder interstitial. */
    private static void closeAd() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Does nothing when no dialog was made or the latest one is closed.
        if (dialog == null || !dialog.isShowing()) return;
        ArrayList<View> close = new ArrayList<>();
        // Finds views whose text contains the close mark, and clicks the first one found.
        dialog.getWindow().getDecorView().findViewsWithText(close, "\u2715", View.FIND_VIEWS_WITH_TEXT);
        if (!close.isEmpty()) close.get(0).performClick();
    }

    /** A 16-bit mono 8 kHz WAVE file: runs of (sample count, level) of a square wave of that RMS. */
    private File wav(String name, int... runs) throws Exception {
        int samples = 0;
        // runs holds pairs: even indexes are sample counts and odd indexes are levels.
        for (int i = 0; i < runs.length; i += 2) samples += runs[i];
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        // The header gives a RIFF size of 36 plus the data bytes, a 16-byte fmt chunk, PCM format
        // 1, one channel, 8000 Hz, 16000 bytes per second (8000 times 2), 2-byte frames and 16
        // bits; for example, 800 samples give 1600 data bytes and a RIFF size of 1636.
        b.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(samples * 2);
        // Samples alternate between plus and minus the level, so the RMS of each run equals its
        // level exactly.
        for (int i = 0; i < runs.length; i += 2) for (int s = 0; s < runs[i]; s++) b.putShort((short) (s % 2 == 0 ? runs[i + 1] : -runs[i + 1]));
        File file = new File(context.getExternalFilesDir(null), name);
        Files.write(file.toPath(), b.array());
        return file;
    }
}
