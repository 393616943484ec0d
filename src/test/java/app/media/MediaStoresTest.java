/*
 * Exercises VideoMediaStore and AudioMediaStore as their callers do, with Robolectric's
 * MediaProvider registered under the "media" authority and a plain FragmentActivity as the
 * context. Files are written in the activity's external files folder, and the wav helper builds a
 * minimal WAVE file whose length sets the duration the store reads. The first test takes one video
 * through find, list, rename, share, scan and delete in that order, each step using the row the
 * first find inserted. The second checks that rows without a readable duration are left out of
 * lists and that sharing an unknown id only shows the error toast.
 */
package app.media;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import androidx.fragment.app.FragmentActivity;
import app.dispatch.DispatchLambda;
import com.android.providers.media.MediaProvider;
import com.keego.voicechanger.voiceeffects.soundeffects.R;
import java.io.*;
import java.nio.*;
import java.util.List;
import kotlin.Unit;
import model.MediaItem;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import ui.InputHandler;

/** The gallery stores as the app's callers use them, on the media-store stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MediaStoresTest {
    private FragmentActivity activity;
    private File dir;

    @Before
    public void setUp() throws Exception {
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        forgetFileProviderRoots();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        dir = activity.getExternalFilesDir(null);
    }

    @Test
    public void videoIsInsertedOnFirstFindThenRenamedSharedScannedAndDeleted() throws Exception {
        VideoMediaStore store = VideoMediaStore.INSTANCE;
        File clip = wav(new File(dir, "clip.mp4"), 2000);
        // The first find inserts a row for a path not yet in the store; the second find below
        // returns the same id, so no duplicate is added.
        MediaItem row = store.findVideo(activity, VideoMediaStore.videoUri, clip.getPath());
        assertEquals("clip", row.name);
        assertEquals(2000, row.duration);
        assertEquals(clip.length(), row.size);
        assertEquals(row.id, store.findVideo(activity, VideoMediaStore.videoUri, clip.getPath()).id);
        // The selection argument is a path pattern, the folder followed by /% to match any file in
        // it.
        assertEquals(1, store.listVideos(activity, VideoMediaStore.videoUri, new String[]{dir + "/%"}).size());

        String[] renamedTo = new String[1];
        // The callback receives the new name; a one-element array lets the lambda hand it out.
        store.rename(row.id, activity, "holiday.mp4", new DispatchLambda(3, new InputHandler(n -> renamedTo[0] = n), "holiday.mp4"), null);
        assertEquals("holiday.mp4", renamedTo[0]);
        // The row keeps its id through the rename; the name is read without its extension, and the
        // file itself is moved.
        MediaItem renamed = store.getVideoContent(VideoMediaStore.videoUri, row.id, activity);
        assertEquals("holiday", renamed.name);
        assertTrue(new File(dir, "holiday.mp4").exists());
        assertFalse(clip.exists());

        store.share(activity, row.id);
        // share starts a chooser, which carries the send intent in EXTRA_INTENT; the stream is a
        // FileProvider URI under the package's .provider authority.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", send.getType());
        assertEquals(activity.getPackageName() + ".provider", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());

        store.scanVideo(activity, renamed.path);
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(renamed.path));

        int[] deleted = new int[1];
        // The completion is a Kotlin function, hence the Unit return; it is expected to run once.
        store.delete(row.id, activity, () -> { deleted[0]++; return Unit.INSTANCE; }, null);
        assertEquals(1, deleted[0]);
        assertFalse(new File(renamed.path).exists());
        // The pattern % matches every path, so an empty list shows that no row is left.
        assertTrue(store.listVideos(activity, VideoMediaStore.videoUri, new String[]{"%"}).isEmpty());
    }

    @Test
    public void listsSkipRowsWithoutDurationAndAnUnknownRowIsNotShared() throws Exception {
        AudioMediaStore.INSTANCE.insertAudio(activity, wav(new File(dir, "song.wav"), 1000).getPath());
        File junk = new File(dir, "junk.mp3");
        // 100 zero bytes have no header, so no duration can be read from this file.
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[100]);
        }
        AudioMediaStore.INSTANCE.insertAudio(activity, junk.getPath());
        List<MediaItem> audios = AudioMediaStore.INSTANCE.listAudios(activity, AudioMediaStore.audioUri, new String[]{"%"});
        // Both files were inserted, yet only the WAVE file is listed.
        assertEquals(1, audios.size());
        assertEquals("song", audios.get(0).name);
        // A path with no file behind it gives null.
        assertNull(AudioMediaStore.INSTANCE.insertAudio(activity, dir + "/gone.wav"));


        VideoMediaStore.INSTANCE.share(activity, 999L);
        // No row has id 999, so no intent is started and the toast is the only result.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.something_went_wrong_please_try_again), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Each test gets new app folders, but FileProvider keeps the roots it first read in a static
     * cache (one process serves all tests here): drop them so shares resolve this test's folders.
     */
    public static void forgetFileProviderRoots() throws Exception {
        // Reads the private static field by reflection and clears the map it holds.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /** A 16-bit mono 8 kHz WAVE file of the given length (the stand-in reads its duration). */
    public static File wav(File file, int millis) throws Exception {
        // 8000 samples a second at 2 bytes each is 16000 bytes a second, 16 per millisecond: 2000
        // ms gives 32000 data bytes.
        int data = millis * 16;
        ByteBuffer b = ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN);
        // A 44-byte RIFF header: RIFF size 36 plus data, a 16-byte fmt chunk, PCM format 1, one
        // channel, 8000 Hz, byte rate 16000, block align 2, 16 bits, then the data chunk size; the
        // samples stay zero from allocate.
        b.put("RIFF".getBytes()).putInt(36 + data).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(data);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(b.array());
        }
        return file;
    }
}
