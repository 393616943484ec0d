/*
 * Checks the in-app update prompt that MainActivity shows at start when an update is offered
 * through the static setter on SuccessUpdateActivity, and the button listener used by bottom
 * sheets. Each test sets an offer before setup, idles the main looper, and then inspects the
 * latest dialog, app preferences, counted analytics events and the next activity the shadow
 * recorded as started. The offer is static state, so noUpdate() clears it after every test.
 */
package app.update2;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.keego.voicechanger.voiceeffects.soundeffects.R;
import dev.keego.haki.in_app_update.SuccessUpdateActivity;
import dev.keego.voice.changer.activitity.mainactivity.MainActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import prefs.AppPrefs;
import sheet.SheetDialog;

@RunWith(RobolectricTestRunner.class)
public class InAppUpdateLoadingDialogTest {
    @After
    public void noUpdate() {
        SuccessUpdateActivity.setAvailableUpdate(null, null, null);
    }

    private static MainActivity start(Integer offeredVersionCode) {
        // The version name and feature text are fixed, so the prompt's labels can be compared
        // directly.
        SuccessUpdateActivity.setAvailableUpdate(offeredVersionCode, "2.0.1", "Faster saving");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /**
     * Returns a count rather than a yes or no, so a later comparison can show that no extra event
     * was logged.
     */
    private static long logged(MainActivity activity, String event) {
        return FirebaseAnalytics.getInstance(activity).getEvents().stream().filter(e -> e.getName().equals(event)).count();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void updateAtStartShowsThePromptAndUpdateOpensTheStore() {
        // Integer.MAX_VALUE is offered so the version code is above any installed one and the
        // prompt shows.
        MainActivity activity = start(Integer.MAX_VALUE);
        InAppUpdateLoadingDialog dialog = (InAppUpdateLoadingDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Faster saving", text(dialog, R.id.tvFeature));
        assertEquals("2.0.1", text(dialog, R.id.tv_version));
        // Showing the prompt stores the offered version name and a positive last-shown value in
        // the preferences.
        assertEquals("2.0.1", AppPrefs.INSTANCE.getVersionCurrent());
        assertTrue(AppPrefs.INSTANCE.getLastShowUpdate() > 0);
        assertTrue(logged(activity, "hk_app_update_view") > 0);

        dialog.findViewById(R.id.btnSubmit).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(logged(activity, "hk_app_update_click_update") > 0);
        // getNextStartedActivity consumes the recorded start, so each test reads the store intent
        // only once.
        assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void laterClosesWithoutUpdatingAndNoNewerVersionShowsNothing() {
        MainActivity activity = start(Integer.MAX_VALUE);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Back does not close the prompt.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        long clicks = logged(activity, "hk_app_update_click_update");
        dialog.findViewById(R.id.btnLater).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The click count is unchanged, so Later did not log an update click.
        assertEquals(clicks, logged(activity, "hk_app_update_click_update"));

        // For a null or zero offer, ShadowDialog is reset first, so any dialog found would come
        // from the newly started activity. None is shown.
        for (Integer offered : new Integer[] {null, 0}) {
            ShadowDialog.reset();
            start(offered);
            assertNull(ShadowDialog.getLatestDialog());
        }
    }

    @Test
    public void bottomSheetButtonsCloseItAndUpdateOpensTheStore() {
        // A null offer, so no update prompt is stacked under the sheet.
        MainActivity activity = start(null);
        SheetDialog sheet = new SheetDialog(activity);
        View button = new View(activity);
        // Action 2 comes last because peekNextStartedActivity does not consume the recorded start.
        // If it ran earlier, later iterations would still see its start and fail the equality.
        // Every action closes the sheet, and only 2 starts an activity.
        for (int action : new int[] {0, 1, 3, 2}) {
            sheet.show();
            new DialogButtonClickListener(sheet, action).onClick(button);
            assertFalse(sheet.isShowing());
            assertEquals(action == 2, shadowOf(activity).peekNextStartedActivity() != null);
        }
        // Consumes the one recorded start and checks it points at this app's store page.
        assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
