/*
 * Starts the activity the manifest names as launcher, walks its three onboarding pages, then
 * starts it again and leaves through back. Page checks read the pager's inner RecyclerView holders
 * for title, description and image, polling because the image arrives later. The back path polls
 * the looper and clicks any shown dialog's close control until the activity finishes. The test
 * therefore passes whether the dialog shows at once or only after loading.
 */
package v9;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.keego.voicechanger.voiceeffects.soundeffects.R;
import dev.keego.voice.changer.activitity.mainactivity.MainActivity;
import dev.keego.voice.changer.activitity.onboarding.OnBoardingActivity;
import java.time.Duration;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OnboardingEffectAdapterTest {
    @Test
    public void theLauncherShowsThreePagesStartOpensTheMainScreenAndBackLeavesThroughTheExitInterstitial() throws Exception {
        OnBoardingActivity activity = launch();
        ViewPager2 pager = activity.findViewById(R.id.onboarding_pager);
        assertTrue(pager.getAdapter() instanceof OnboardingEffectAdapter);
        assertEquals(3, pager.getAdapter().getItemCount());
        int[] titles = {R.string.onboarding_voiceeffect_title1, R.string.onboarding_voiceeffect_title2, R.string.onboarding_voiceeffect_title3};
        int[] descriptions = {R.string.onboarding_voiceeffect_desc1, R.string.onboarding_voiceeffect_desc2, R.string.onboarding_voiceeffect_desc3};
        // Page 0 shows at start, and each later page is reached with Next. A second of idle lets
        // the page change settle before its holder is looked up.
        for (int page = 0; page < 3; page++) {
            if (page > 0) activity.findViewById(R.id.btn_next).performClick();
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(page, pager.getCurrentItem());
            // The pager's first child is its RecyclerView. Holders exist only for pages that are
            // laid out, so each page is looked up right after it becomes current.
            RecyclerView.ViewHolder holder = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(page);
            assertEquals(activity.getString(titles[page]), ((TextView) holder.itemView.findViewById(R.id.tv_1)).getText().toString());
            assertEquals(activity.getString(descriptions[page]), ((TextView) holder.itemView.findViewById(R.id.tv_2)).getText().toString());
            ImageView art = holder.itemView.findViewById(R.id.iv);
            // Gives the image up to 100 rounds of 100 ms of clock and 10 ms of real time to
            // arrive.
            for (int i = 0; i < 100 && art.getDrawable() == null; i++) {
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(10);
            }
            assertNotNull(art.getDrawable());
        }
        // On the last page, Next carries the start label. Clicking it opens MainActivity and
        // finishes onboarding.
        assertEquals(activity.getString(R.string.onboarding_start), ((TextView) activity.findViewById(R.id.btn_next)).getText().toString());
        activity.findViewById(R.id.btn_next).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        activity = launch();
        activity.onBackPressed();
        // Each round searches a showing dialog's decor view for the close text and clicks the
        // first match. The loop ends once the activity is finishing.
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
            Dialog ad = ShadowDialog.getLatestDialog();
            ArrayList<View> close = new ArrayList<>();
            if (ad != null && ad.isShowing()) ad.getWindow().getDecorView().findViewsWithText(close, "\u2715", View.FIND_VIEWS_WITH_TEXT);
            if (!close.isEmpty()) close.get(0).performClick();
        }
        assertTrue(activity.isFinishing());
        assertNotNull(ShadowDialog.getLatestDialog());
        // Leaving through back starts no other activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Starts the activity that the manifest names as the launcher. */
    private static OnBoardingActivity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The cast to OnBoardingActivity below throws ClassCastException if the manifest names a
        // different launcher.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return (OnBoardingActivity) Robolectric.buildActivity(launcher, intent).setup().get();
    }
}
