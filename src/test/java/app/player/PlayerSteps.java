/*
 * Shared steps for the player tests: a static save that writes a file and inserts its media-store
 * row, and instance steps bound to one MainActivity that find and tap a My Work row, dismiss the
 * interstitial and report the current destination and fragment. open starts the activity if
 * needed, waits for the row to appear, climbs to the nearest clickable ancestor, clicks it and
 * then calls closeAd, so an ad dialog is expected after every row tap. Test time moves only
 * through idle, which advances the main looper's clock.
 */
package app.player;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.navigation.fragment.NavHostFragment;
import com.android.providers.media.MediaProvider;
import com.keego.voicechanger.voiceeffects.soundeffects.R;
import dev.keego.voice.changer.activitity.mainactivity.MainActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Steps of the MP3 and MP4 player tests: files in the media store, My Work taps, interstitials. */
public final class PlayerSteps {
    /**
     * The application context, used by the static steps.
     */
    public static final Context context = RuntimeEnvironment.getApplication();
    public MainActivity activity;

    /** Writes the file in the app's folder and lists it in the media store (table audio or video). */
    public static Uri save(String name, byte[] data, String table) throws Exception {
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        File file = new File(context.getExternalFilesDir(null), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
        ContentValues values = new ContentValues();
        values.put("_data", file.getAbsolutePath());
        // Every saved file gets a 3000 ms duration in its row, whatever its bytes.
        values.put("duration", 3000);
        // Returns the new row's URI, which the player tests use as the data source.
        return context.getContentResolver().insert(Uri.parse("content://media/external/" + table + "/media"), values);
    }

    public MainActivity start() {
        return activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps the My Work row of the title and closes the interstitial before the player. */
    public Object open(String title) throws InterruptedException {
        if (activity == null) start();
        View row = null;
        // At most 50 rounds, each a 50 ms sleep plus 50 ms of looper time.
        for (int i = 0; i < 50 && row == null; i++) {
            Thread.sleep(50); // My Work reads the media store off the main thread
            idle(50);
            row = find(activity.getWindow().getDecorView(), title);
        }
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        // The title's TextView has no click listener of its own; the loop above climbs to the
        // nearest ancestor that has one, which is the row.
        row.performClick();
        closeAd();
        return shown();
    }

    public void closeAd() {
        // One second of looper time lets the ad dialog show before it is read.
        idle(1000);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // The destination before dismissal lets the loop below see when navigation has happened.
        int before = screen();
        ad.dismiss();
        // Waits up to 20 steps of 5 ms for the destination to change; if it does not change, the
        // loop simply ends.
        for (int i = 0; i < 20 && screen() == before; i++) idle(5);
        shadowOf(getMainLooper()).idle();
    }

    public int screen() {
        return activity.navController().getCurrentDestination().getId();
    }

    public Object shown() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    public static void idle(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    public static int icon(ImageView view) {
        // The resource the drawable was created from, compared by the tests with the platform's
        // play and pause icons.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static View find(View view, String text) {
        // A depth-first search that returns the first TextView whose text equals the title, or
        // null.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
