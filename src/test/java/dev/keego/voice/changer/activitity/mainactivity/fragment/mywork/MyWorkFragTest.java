/*
 * Tests My Work as MainActivity starts it. setUp enters four generated files in the media store,
 * three in the app's external files folder and one in its cache, and then waits until exactly
 * three items are listed. The tests cover tab filters and ad rows, opening the players and the
 * recorder, the item menu, renaming and selection delete, and a selection that must survive a row
 * rebind. Rows are found by title through a breadth-first view search, and waitFor polls the main
 * looper. closeAd, idle, waitFor, shown and destination are public static, so other tests can use
 * them.
 */
package dev.keego.voice.changer.activitity.mainactivity.fragment.mywork;

import static android.os.Looper.getMainLooper;
import static app.media.MediaStoresTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.*;
import android.view.*;
import android.widget.*;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import app.media.AudioMediaStore;
import app.media.VideoMediaStore;
import app.mediaList.*;
import com.android.providers.media.MediaProvider;
import com.keego.voicechanger.voiceeffects.soundeffects.R;
import dev.keego.voice.changer.activitity.mainactivity.*;
import dev.keego.voice.changer.model.MediaContentDTO;
import java.io.File;
import java.time.Duration;
import java.util.*;
import java.util.function.BooleanSupplier;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;

/** My Work as the app starts it, over files put in the media-store stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class MyWorkFragTest {
    /**
     * Set in setUp before any test runs.
     */
    private Context context;
    private File dir;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        forgetFileProviderRoots();
        context = RuntimeEnvironment.getApplication();
        dir = context.getExternalFilesDir(null);
        AudioMediaStore.INSTANCE.insertAudio(context, wav(new File(dir, "Record_1.wav"), 1000).getPath());
        AudioMediaStore.INSTANCE.insertAudio(context, wav(new File(dir, "voice_changer_1.wav"), 2000).getPath());
        VideoMediaStore.INSTANCE.insertVideo(context, wav(new File(dir, "Video_1.mp4"), 3000).getPath());
        // Not a file of this app: the store holds it, My Work does not list it.
        AudioMediaStore.INSTANCE.insertAudio(context, wav(new File(context.getCacheDir(), "other.wav"), 1000).getPath());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tests start only after the load has delivered the three files of this app.
        waitFor(() -> names().size() == 3);
    }

    @Test
    public void savedFilesAreListedWithAdRowsFilteredByTabAndOpenInThePlayers() {
        PagedMediaAdapter adapter = (PagedMediaAdapter) ((RecyclerView) view(R.id.recycler_view)).getAdapter();
        // In both the paged and the legacy list, position 1 is an ad row.
        assertTrue(adapter.mediaAdapter.currentList.get(1) instanceof AdsItem);
        assertTrue(adapter.legacyAdapter.items.get(1) instanceof AdsItem);
        click(R.id.tv_record);
        // The record tab holds Video_1 and Record_1 in any order, since they are compared as a
        // set; the effect tab holds only voice_changer_1.
        assertEquals(Set.of("Video_1", "Record_1"), new HashSet<>(names()));
        click(R.id.tv_effect);
        assertEquals(List.of("voice_changer_1"), names());
        click(R.id.tv_all);

        // The shared view model carries the selected item and its list to the player screens.
        MainActivityVM shared = frag().getMainActivityVM();
        row("Record_1").performClick();
        closeAd();
        assertEquals(R.id.mp3PlayerFrag, destination(activity));
        assertEquals("Record_1", shared.getTransMyWorkToMp3Player().getCurrentMediaContent().name);
        // The player receives two media contents, while the All tab lists three items.
        assertEquals(2, shared.getTransMyWorkToMp3Player().getMediaContents().size());
        // Back pops the player and waits until My Work lists all three items again.
        back();
        row("Video_1").performClick();
        closeAd();
        assertEquals(R.id.mp4PlayerFrag, destination(activity));
        back();
        click(R.id.iv_add_record);
        closeAd();
        assertEquals(R.id.recordFrag, destination(activity));
    }

    @Test
    public void itemMenuSharesSetsRingtoneChangesEffectAndDeletes() {
        menu("Record_1", R.id.ll_share);
        // The activity's started intent is a chooser whose wrapped intent is a SEND.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());

        menu("Record_1", R.id.ll_set_as_ringtone);
        confirm();
        idle();
        // Type 1 is RingtoneManager.TYPE_RINGTONE; the ringtone URI that was set must lie under
        // the audio store's URI.
        String ringtone = android.media.RingtoneManager.getActualDefaultRingtoneUri(context, 1).toString();
        assertTrue(ringtone.startsWith(AudioMediaStore.audioUri + "/"));

        MainActivityVM shared = frag().getMainActivityVM();
        menu("Video_1", R.id.ll_change_effect);
        assertEquals(R.id.changeVideoFrag, destination(activity));
        // Change effect on a video opens changeVideoFrag and makes the video the repository's
        // current media content.
        assertEquals("Video_1", shared.repository.getCurrentMediaContent().getValue().getName());
        back();

        menu("Record_1", R.id.ll_delete);
        confirm();
        waitFor(() -> names().size() == 2);
        // Delete removes the file on disk as well as the row.
        assertFalse(new File(dir, "Record_1.wav").exists());
    }

    @Test
    public void afterARenameSelectionStillDeletesTheMarkedFiles() {
        // The store cannot give a file a name in a folder that does not exist.
        rename("voice_changer_1", "no/such");
        // The row is looked up on the IO dispatcher before the store is asked, so the toast comes later.
        waitFor(() -> context.getString(R.string.rename_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(new File(dir, "voice_changer_1.wav").exists());
        // The rename keeps the extension, so Video_1.mp4 becomes Trip.mp4 on disk.
        rename("Video_1", "Trip");
        waitFor(() -> names().contains("Trip"));
        assertTrue(new File(dir, "Trip.mp4").exists());

        click(R.id.iv_select);
        // Selection mode shows the function bar and a select button on each row.
        assertEquals(View.VISIBLE, view(R.id.ll_func).getVisibility());
        assertEquals(View.VISIBLE, row("Record_1").findViewById(R.id.rb_select).getVisibility());
        // In selection mode, a tap on a row marks it instead of opening it.
        row("Record_1").performClick();
        row("Trip").performClick();
        click(R.id.tv_delete_selected);
        confirm();
        // Deleting two of the three items leaves one.
        waitFor(() -> names().size() == 1);
        assertFalse(new File(dir, "Trip.mp4").exists());
        click(R.id.iv_back);
        // The back button leaves selection mode and hides the function bar again.
        assertEquals(View.GONE, view(R.id.ll_func).getVisibility());
    }

    @Test
    public void aVideoRowReboundToAnotherFileKeepsTheFirstOnesSelection() throws Exception {
        VideoMediaStore.INSTANCE.insertVideo(context, wav(new File(dir, "Video_2.mp4"), 3000).getPath());
        // Going to the recorder and popping back makes My Work load the list again, now including
        // Video_2.
        click(R.id.iv_add_record);
        closeAd();
        activity.navController().popBackStack();
        idle();
        waitFor(() -> names().size() == 4);
        click(R.id.iv_select);
        row("Video_1").performClick();
        idle();
        // As on a scroll, the list hands Video_1's row to Video_2.
        RecyclerView list = (RecyclerView) row("Video_1").getParent();
        RecyclerView.ViewHolder holder = list.getChildViewHolder(row("Video_1"));
        // Binding Video_1's holder to Video_2's position does what recycling does on a scroll.
        list.getAdapter().onBindViewHolder(holder, list.getChildAdapterPosition(row("Video_2")));
        for (MediaContentDTO item : frag().getItems()) {
            // Only Video_1 may stay selected; Video_2 must not take the selection from the reused
            // row.
            assertEquals(item.getName(), item.getName().equals("Video_1"), item.isSelected().getValue());
        }
    }

    private void rename(String title, String newName) {
        menu(title, R.id.ll_rename);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The rename dialog's text field is prefilled with the current title.
        EditText name = find(dialog.getWindow().getDecorView());
        assertEquals(title, name.getText().toString());
        name.setText(newName);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private MyWorkFrag frag() {
        return (MyWorkFrag) shown(activity);
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (MediaContentDTO item : frag().getItems()) names.add(item.getName());
        return names;
    }

    private View view(int id) {
        return frag().getView().findViewById(id);
    }

    private void click(int id) {
        view(id).performClick();
        idle();
    }

    private void back() {
        activity.navController().popBackStack();
        idle();
        waitFor(() -> names().size() == 3);
    }

    private View row(String title) {
        ArrayDeque<View> views = new ArrayDeque<>(List.of(frag().getView()));
        while (!views.isEmpty()) {
            View v = views.pop();
            // Views are visited breadth first, and a matching title's grandparent is taken as the
            // row root.
            if (v.getId() == R.id.tv_title && ((TextView) v).getText().toString().equals(title)) return (View) v.getParent().getParent();
            if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views.add(((ViewGroup) v).getChildAt(i));
        }
        // Fails the test when no row shows the title.
        throw new AssertionError("no row " + title);
    }

    private static EditText find(View v) {
        if (v instanceof EditText) return (EditText) v;
        // Depth first; the first EditText found in child order is returned.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText found = find(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private void menu(String title, int item) {
        row(title).findViewById(R.id.img_more).performClick();
        idle();
        // The menu item is taken from the latest popup window, the one the more button just
        // opened.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(item).performClick();
        idle();
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    public static Fragment shown(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    public static int destination(MainActivity activity) {
        return activity.navController().getCurrentDestination().getId();
    }

    /** The interstitial stand-in shows its ad until the user closes it. */
    public static void closeAd() {
        idle();
        Dialog ad = ShadowDialog.getLatestDialog();
        // An interstitial must be showing here; the helper dismisses it and then idles so
        // navigation can continue.
        assertTrue(ad.isShowing());
        ad.dismiss();
        idle();
    }

    public static void idle() {
        // Advances the main looper clock one second, running every task due in that span.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Lets the files load on the IO dispatcher and the screen take them. */
    public static void waitFor(BooleanSupplier done) {
        // Up to 300 rounds that each run the tasks already due and sleep 10 ms; only the last idle
        // advances the clock.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
        assertTrue(done.getAsBoolean());
    }
}
