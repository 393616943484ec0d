/*
 * Checks that user actions in MainActivity reach the crash log through a background log job: a
 * drawer row, a language row and a failed celebrity load. Each test notes the crash log's size
 * before acting, clicks, then calls awaitLog, which searches only the lines added after that
 * index, so lines from app start or earlier tests cannot satisfy it. The first test also plants a
 * Timber tree to see the same line at INFO priority. The last test checks that a throwable passed
 * along with the line is recorded as an exception.
 */
package app.drawer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.util.Log;
import android.widget.EditText;
import android.widget.LinearLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.keego.voicechanger.voiceeffects.soundeffects.R;
import dev.keego.voice.changer.activitity.mainactivity.MainActivity;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class LogJobTest {
    /** Waits for the background log job: the line appears in the crash log after the first {@code before}. */
    static void awaitLog(String line, int before) throws InterruptedException {
        // Polls up to 250 times with a 20 ms sleep, about 5 s in all, before the final assertion
        // fails with the line as its message.
        FirebaseCrashlytics log = FirebaseCrashlytics.getInstance();
        // Searching only the sublist past index before keeps a line logged earlier from matching.
        for (int i = 0; i < 250 && !log.getLogs().subList(before, log.getLogs().size()).contains(line); i++) {
            Thread.sleep(20);
            // Draining the main looper each round runs work posted to it while the job runs on its
            // own thread.
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(line, log.getLogs().subList(before, log.getLogs().size()).contains(line));
    }

    @Test
    public void drawerClickLogsItsLineToTheCrashLog() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        activity.openDrawer();
        // Both counts are taken after setup and just before the click, so the checks below measure
        // only what the click adds.
        int before = FirebaseCrashlytics.getInstance().getLogs().size();
        int recorded = FirebaseCrashlytics.getInstance().getRecordedExceptions().size();
        // A copy-on-write list, because the tree may be called from the log job's thread while the
        // test thread reads the list.
        List<String> timber = new CopyOnWriteArrayList<>();
        Timber.Tree tree = new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                // Priority and message are joined with no separator, so an INFO line reads as 4
                // followed by the message.
                timber.add(priority + message);
            }
        };
        Timber.plant(tree);
        try {
            activity.findViewById(R.id.menu_setting).performClick();
            shadowOf(getMainLooper()).idle();
            // The bundle of the line is empty, so the line is the name and the separator only.
            awaitLog("scMenu_CLICK_Setting ", before);
        } finally {
            // Uprooting in finally keeps this tree from collecting lines in later tests even when
            // the wait fails.
            Timber.uproot(tree);
        }
        assertTrue(timber.contains(Log.INFO + "scMenu_CLICK_Setting "));
        // The same click also navigates to the settings screen.
        assertEquals(R.id.settingFrag, activity.navController().getCurrentDestination().getId());
        // No throwable was given, so nothing is recorded.
        assertEquals(recorded, FirebaseCrashlytics.getInstance().getRecordedExceptions().size());
    }

    @Test
    public void aPickedLanguageIsLoggedWithItsBundleAsJson() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        activity.findViewById(R.id.menu_language).performClick();
        shadowOf(getMainLooper()).idle();
        int before = FirebaseCrashlytics.getInstance().getLogs().size();
        LinearLayout rows = activity.findViewById(R.id.language_list);
        // The first row's text is the language name that the logged bundle's JSON is expected to
        // carry.
        String name = ((android.widget.TextView) rows.getChildAt(0)).getText().toString();
        rows.getChildAt(0).performClick();
        shadowOf(getMainLooper()).idle();
        awaitLog("scLanguage_CLICK_Item {\"language\":\"" + name + "\"}", before);
    }

    @Test
    public void aFailedCelebrityLoadLogsAndRecordsItsThrowable() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        activity.navController().navigate(R.id.celebrityFrag);
        shadowOf(getMainLooper()).idle();
        int before = FirebaseCrashlytics.getInstance().getLogs().size();
        int recorded = FirebaseCrashlytics.getInstance().getRecordedExceptions().size();
        ((EditText) activity.findViewById(R.id.et_url)).setText("file:///i3/missing.mp3");
        // The URL names a file that does not exist, so the load fails and both the error line and
        // a FileNotFoundException are expected.
        activity.findViewById(R.id.btn_load).performClick();
        awaitLog("scCelebrity_Error ", before);
        // The extra 100 ms gives the throwable time to be recorded after its line has been seen,
        // since the two are checked separately.
        Thread.sleep(100);
        List<Throwable> exceptions = FirebaseCrashlytics.getInstance().getRecordedExceptions();
        assertEquals(recorded + 1, exceptions.size());
        // Index recorded is the first exception added after the snapshot.
        assertTrue(exceptions.get(recorded) instanceof FileNotFoundException);
    }
}
