/*
 * Covers two startup checks using Robolectric shadows. The first switches the shadow
 * ConnectivityManager's active network between null and its original value. It shows that each
 * resume of MainActivity while offline raises an alert that back cannot close, whose negative
 * button keeps the activity and whose positive button finishes it. The second runs
 * fetchInstallReferrer as a coroutine twice, first with no store installed and then with a fake
 * store package, service and binder, and reads the outcome from Timber log lines.
 */
package app.startup;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;
import dev.keego.voice.changer.activitity.mainactivity.MainActivity;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlinx.coroutines.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class StartupChecksTest {
    /**
     * One application context, shared by the system service lookup, the package manager shadow and
     * the bind-service shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Clicks a button of the latest alert and idles, so the click's handler has run before the
     * asserts.
     */
    private static void click(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void resumeWhileOfflineShowsTheOfflineDialog() {
        ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
        // Kept so the original network can be restored later in the test.
        NetworkInfo online = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(null);
        // setup() runs create through resume, so the offline check has already shown its dialog by
        // the time the next line reads it.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("App will not work properly without internet", shadowOf(dialog).getMessage().toString());
        // Back does not close the alert, as the next assert shows.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        click(BUTTON_NEGATIVE); // Keep Using
        assertFalse(dialog.isShowing() || controller.get().isFinishing());

        shadowOf(manager).setActiveNetworkInfo(online);
        // Clears the shadow's record, so a null below proves this resume showed no new alert.
        ShadowAlertDialog.reset();
        // Pausing and resuming runs the resume-time check again.
        controller.pause().resume();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        shadowOf(manager).setActiveNetworkInfo(null);
        controller.pause().resume();
        click(BUTTON_POSITIVE); // Quit
        assertTrue(controller.get().isFinishing());
    }

    /** Runs fetchInstallReferrer, then the main looper; true when it has returned. */
    private boolean fetched() {
        // The unconfined dispatcher runs the coroutine on this thread until its first suspension.
        // The lambda hands the coroutine's continuation to the suspend function, which is how Java
        // calls one. The idle then runs callbacks posted to the main looper that may resume it.
        Job job = BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getUnconfined(), CoroutineStart.DEFAULT,
                (scope, continuation) -> InstallReferrerFetcherKt.fetchInstallReferrer(app, continuation));
        shadowOf(getMainLooper()).idle();
        // False means the coroutine is still suspended after the looper ran.
        return job.isCompleted();
    }

    @Test
    public void referrerFetchReturnsWithoutAStoreAndWithTheStoreAnswer() throws Exception {
        // A copy-on-write list, so lines added from another thread do not disturb the contains()
        // checks.
        List<String> lines = new CopyOnWriteArrayList<>();
        Timber.Tree tree = new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                lines.add(message);
            }
        };
        Timber.plant(tree);
        try {
            // With no store package installed, the fetch still completes and logs the response
            // code.
            assertTrue(fetched());
            assertTrue(lines.contains("Install referrer not available, response code 2"));

            // A Play Store whose referrer service answers.
            PackageInfo store = new PackageInfo();
            store.packageName = "com.android.vending";
            store.versionCode = 90000000;
            // Installs the store package, registers its service with the bind action as an intent
            // filter, and maps binding to that component onto the stub below, so the fetch finds
            // and binds a service.
            shadowOf(app.getPackageManager()).installPackage(store);
            ComponentName service = new ComponentName(store.packageName, "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
            shadowOf(app.getPackageManager()).addServiceIfNotPresent(service);
            shadowOf(app.getPackageManager()).addIntentFilterForService(service, new IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"));
            shadowOf(app).setComponentNameAndServiceForBindService(service, new IGetInstallReferrerService.Stub() {
                @Override
                public Bundle c(Bundle request) {
                    Bundle answer = new Bundle();
                    answer.putString("install_referrer", "utm_source=" + request.getString("package_name"));
                    return answer;
                }
            });
            assertTrue(fetched());
            assertTrue(lines.contains("Install referrer: utm_source=" + app.getPackageName()));
        } finally {
            // Removes the tree even when an assert fails, so it does not collect lines during
            // later tests.
            Timber.uproot(tree);
        }
    }
}
