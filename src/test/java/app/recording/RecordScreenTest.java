/*
 * Drives the record screen inside a Robolectric-built MainActivity. It checks how button clicks
 * pass through the record repository of the activity's MainActivityVM to the camera child
 * fragment, the elapsed-time labels, the saved files and the media index. open() must run first in
 * each test, because it fills the fields that the assertions read. The main looper is paused, so
 * the tests advance it themselves: idle() runs pending work, idleFor() runs timed label ticks, and
 * settle() polls for work that finishes off the main thread, such as the saved file or a
 * Crashlytics log line.
 */
package app.recording;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.widget.TextView;
import android.os.Environment;
import android.provider.MediaStore;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import app.databinding.LayoutRecordButtonsBinding;
import com.android.providers.media.MediaProvider;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.keego.voicechanger.voiceeffects.soundeffects.R;
import dev.keego.voice.changer.activitity.mainactivity.MainActivity;
import dev.keego.voice.changer.activitity.mainactivity.MainActivityVM;
import dev.keego.voice.changer.activitity.mainactivity.fragment.record.RecordFrag;
import dev.keego.voice.changer.model.transfer.EventRecord;
import java.io.File;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The record screen, its camera part (RecordEventCollector) and the elapsed-time labels. */
@RunWith(RobolectricTestRunner.class)
public class RecordScreenTest {
    /**
     * Filled by open(). JUnit builds a new test instance for each test, so these fields are fresh
     * every time.
     */
    private MainActivity activity;
    private LayoutRecordButtonsBinding buttons;
    private RecordCameraFragment camera;
    private MainActivityVM main;

    private void open() {
        // Registers MediaProvider under the "media" authority before the activity starts, so the
        // MediaStore query in the video test has a provider to answer it.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Navigation commits its fragment transaction later on the main looper, so the idle that
        // follows is what makes RecordFrag the primary navigation fragment before it is looked up.
        activity.navController().navigate(R.id.recordFrag);
        shadowOf(getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        RecordFrag frag = (RecordFrag) host.getChildFragmentManager().getPrimaryNavigationFragment();
        buttons = frag.binding.buttons;
        // The camera part is a child fragment that RecordFrag holds in camera_container, not a
        // navigation destination.
        camera = (RecordCameraFragment) frag.getChildFragmentManager().findFragmentById(R.id.camera_container);
        // Uses the activity as the owner, so this returns the same instance the screen writes its
        // record state into, which the repository asserts depend on.
        main = new ViewModelProvider(activity).get(MainActivityVM.class);
    }

    /**
     * Polls up to 300 rounds, each idling the main looper and sleeping 10 ms, which gives
     * background work about three seconds of wall time. The final assert makes a condition that is
     * still false fail the test instead of hanging it.
     */
    private static void settle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void videoButtonStartsAndStopsARecordingThroughTheCameraPart() throws Exception {
        open();
        buttons.videoLabel.performClick();
        shadowOf(getMainLooper()).idle();
        // The first click emits a StartRecord into the repository. A label of 00:00 shows the
        // timer has started but has not ticked yet.
        assertTrue(main.recordRepository.getRecordPreviousState() instanceof EventRecord.StartRecord);
        assertTrue(FirebaseAnalytics.getInstance(activity).getEvents().stream().anyMatch(e -> e.getName().equals("scRecordVideo_Start")));
        assertEquals("Camera: RECORDING", text(camera.binding.cameraStatus));
        assertEquals("00:00", text(buttons.videoLabel));

        // Advancing the paused clock by two seconds runs the label's delayed ticks, so the video
        // label reads 00:02 while the audio label keeps its resting text.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("00:02", text(buttons.videoLabel));
        assertEquals(activity.getString(R.string.record_audio), text(buttons.audioLabel));

        buttons.videoLabel.performClick();
        // The stop saves off the main thread. The toast appears once the save is done, and its
        // text carries the file name used below.
        settle(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(main.recordRepository.getRecordPreviousState() instanceof EventRecord.StopRecord);
        assertEquals(activity.getString(R.string.record_video), text(buttons.videoLabel));
        assertEquals("Camera: IDLE", text(camera.binding.cameraStatus));
        // Rebuilds the path by removing the toast prefix. For the size check, a length of 16044
        // gives (16044 - 44) / 8000 = 2. Integer division lets any length from 16044 up to 24043
        // pass.
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_MOVIES),
                ShadowToast.getTextOfLatestToast().replace("Saved: ", ""));
        // Two seconds of 8 kHz 8-bit mono after the 44-byte header.
        assertEquals(2, (file.length() - 44) / 8000);
        // Looks up the video table by its _data column. A count of exactly one means the file was
        // indexed once.
        try (Cursor c = activity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null,
                "_data=?", new String[]{file.getAbsolutePath()}, null)) {
            assertEquals(1, c.getCount());
        }
        // The start event also reaches the Crashlytics log as a line with a trailing space,
        // possibly later than the click, hence the polling.
        settle(() -> FirebaseCrashlytics.getInstance().getLogs().contains("scRecordVideo_Start "));
    }

    @Test
    public void audioRecordingShowsItsOwnTimeAndAStopWithoutStartOnlyRunsItsCallback() throws Exception {
        open();
        // A stop the camera part gets while nothing records: its callback runs and it is stored.
        AtomicBoolean ran = new AtomicBoolean();
        // The Kotlin callback returns Unit, so the Java lambda has to return Unit.INSTANCE.
        EventRecord.StopRecord stop = new EventRecord.StopRecord(() -> {
            ran.set(true);
            return Unit.INSTANCE;
        });
        // The result of tryEmit is not checked. The idle that follows lets the collectors react
        // before the asserts run.
        main.recordRepository.getEvents().tryEmit(stop);
        shadowOf(getMainLooper()).idle();
        assertTrue(ran.get());
        // assertSame checks that the stored previous state is the very event object that was
        // emitted, not an equal copy.
        assertSame(stop, main.recordRepository.getRecordPreviousState());
        assertEquals("Camera: IDLE", text(camera.binding.cameraStatus));

        // Audio: only the audio label counts, and the video button waits for the audio to end.
        buttons.audioLabel.performClick();
        assertEquals("00:00", text(buttons.audioLabel));
        // Clicked while audio is recording. The asserts below show the video label keeps its
        // resting text and the previous state stays the earlier stop, so no video start was
        // emitted.
        buttons.videoLabel.performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("00:01", text(buttons.audioLabel));
        assertEquals(activity.getString(R.string.record_video), text(buttons.videoLabel));
        assertSame(stop, main.recordRepository.getRecordPreviousState());

        buttons.audioLabel.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(activity.getString(R.string.record_audio), text(buttons.audioLabel));
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        // Stopping audio writes to the music directory. The poll waits for exactly one file there
        // holding one second of data, for example 8044 bytes giving (8044 - 44) / 8000 = 1.
        settle(() -> dir.listFiles().length == 1 && (dir.listFiles()[0].length() - 44) / 8000 == 1);
    }
}
