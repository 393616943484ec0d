/*
 * Drives the select-file screen end to end under Robolectric. Each test seeds the media content
 * provider with files, then opens the screen by tapping the select button on the first screen. The
 * helpers below read from whatever fragment is shown at the moment, so they still work after
 * navigation. Waiting, navigation checks and closing ads come from the static import of the My
 * Work test. The first test covers search, clearing, leaving search and picking files into the
 * shared view model. The second covers an empty store.
 */
package dev.keego.voice.changer.activitity.mainactivity.fragment.selectfile;

import static app.media.MediaStoresTest.wav;
import static dev.keego.voice.changer.activitity.mainactivity.fragment.mywork.MyWorkFragTest.*;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import app.media.AudioMediaStore;
import app.media.VideoMediaStore;
import com.android.providers.media.MediaProvider;
import com.keego.voicechanger.voiceeffects.soundeffects.R;
import dev.keego.voice.changer.activitity.mainactivity.*;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** The select-file screen, opened from My Work (the first screen), on to the voice editors. */
@RunWith(RobolectricTestRunner.class)
public class SelectFileFragTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private MainActivity activity;

    @Test
    public void searchesTheStoresFilesAndOpensTheChosenOneInItsEditor() throws Exception {
        // Registers the media provider under the "media" authority so the AudioMediaStore and
        // VideoMediaStore inserts and the screen's queries all reach the same store. It has to run
        // before any insert.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        File dir = context.getExternalFilesDir(null);
        AudioMediaStore.INSTANCE.insertAudio(context, wav(new File(dir, "Record_1.wav"), 1000).getPath());
        // The video is built with the same wav helper but gets an .mp4 name and goes through the
        // video store. Its reference is kept to compare paths with the repository later.
        File video = wav(new File(dir, "Video_1.mp4"), 3000);
        VideoMediaStore.INSTANCE.insertVideo(context, video.getPath());
        // Any file of the media store can be picked, not only the app's own.
        AudioMediaStore.INSTANCE.insertAudio(context, wav(new File(context.getCacheDir(), "song.wav"), 2000).getPath());
        open();
        // Three rows, Record_1, Video_1 and song, drawn from both stores.
        waitForCount(3);

        click(R.id.iv_seach);
        assertEquals(View.GONE, view(R.id.tv_toolbar_title).getVisibility());
        EditText search = (EditText) view(R.id.et_search);
        // Only Video_1 holds these letters, and only when case is ignored, so a count of 1 shows
        // that the filter ignores case.
        search.setText("VID");
        waitForCount(1);
        click(R.id.iv_clear);
        assertEquals("", search.getText().toString());
        waitForCount(3);
        // No title contains "zzz", so the list has to empty out rather than keep the last results.
        search.setText("zzz");
        waitForCount(0);
        // Back first leaves search mode, which drops the search.
        click(R.id.iv_back);
        assertEquals(View.VISIBLE, view(R.id.tv_toolbar_title).getVisibility());
        assertEquals(View.GONE, search.getVisibility());
        waitForCount(3);

        // Taken before navigating away, because after that shown(activity) returns the editor
        // fragment instead of this one.
        MainActivityVM shared = ((SelectFileFrag) shown(activity)).getMainActivityVM();
        item("Video_1").performClick();
        closeAd();
        assertEquals(R.id.changeVideoFrag, destination(activity));
        assertEquals(video.getPath(), shared.repository.getCurrentMediaContent().getValue().getPath());
        // Pops back to the list so the second pick starts from the select-file screen. idle lets
        // the rows come back before item() looks them up.
        activity.navController().popBackStack();
        idle();
        // An audio file from the cache folder goes to the voice editor, not the video editor, and
        // its name is stored without the .wav extension.
        item("song").performClick();
        closeAd();
        assertEquals(R.id.changeVoiceFrag, destination(activity));
        assertEquals("song", shared.repository.getCurrentMediaContent().getValue().getName());
    }

    @Test
    public void anEmptyStoreShowsNoFilesAndBackReturnsToMyWork() {
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        open();
        // Waits on the empty-state view rather than on a zero count, which a list that has not
        // loaded yet would also give.
        waitFor(() -> view(R.id.include).getVisibility() == View.VISIBLE);
        assertEquals(0, list().getAdapter().getItemCount());
        // Search mode is not active here, so back leaves the screen instead of only closing
        // search.
        click(R.id.iv_back);
        closeAd();
        assertEquals(R.id.myWorkFrag, destination(activity));
    }

    private void open() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // idle must run first so that the start destination's fragment and its view exist.
        shown(activity).getView().findViewById(R.id.iv_select_file).performClick();
        idle();
        assertEquals(R.id.selectFileFrag, destination(activity));
    }

    private View view(int id) {
        return shown(activity).getView().findViewById(id);
    }

    private RecyclerView list() {
        return (RecyclerView) view(R.id.recycler_view);
    }

    private void click(int id) {
        view(id).performClick();
        idle();
    }

    /**
     * Looks only at attached child rows, so a row scrolled out of view is not found and raises
     * AssertionError.
     */
    private View item(String title) {
        for (int i = 0; i < list().getChildCount(); i++) {
            View row = list().getChildAt(i);
            if (((TextView) row.findViewById(R.id.tv_title)).getText().toString().equals(title)) return row;
        }
        throw new AssertionError("no row " + title);
    }

    /**
     * Polls until the adapter holds exactly count items, because the list may change only after
     * later looper work.
     */
    private void waitForCount(int count) {
        waitFor(() -> list().getAdapter().getItemCount() == count);
    }
}
