/*
 * Drives the celebrity screen against a local HttpServer on a port the system picks. One path
 * returns a fixed byte sample; the other holds back its 404 until a latch is released, so the test
 * can see the loading state first. The success test checks that the sample is written to the cache
 * path, that the screen moves to change-voice, and that the request's metric reaches
 * MetricTransport. The failure test checks the error toast, the closed loading dialog, and the
 * interstitial shown on going back. settle polls a condition while draining the main looper, since
 * the download finishes off the main thread.
 */
package app.feature;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import androidx.navigation.fragment.NavHostFragment;
import app.audio.AudioConstants;
import com.keego.voicechanger.voiceeffects.soundeffects.R;
import com.sun.net.httpserver.HttpServer;
import dev.keego.voice.changer.activitity.mainactivity.MainActivity;
import dev.keego.voice.changer.activitity.mainactivity.fragment.celebrity.CelebrityFrag;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import transport.MetricTransport;

/** The celebrity screen downloads its sample from a server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class CelebrityScreenTest {
    /**
     * Only the bytes matter: the downloaded file is compared with them exactly.
     */
    private static final byte[] SAMPLE = "RIFF voice sample".getBytes();
    /**
     * Holds the /missing.wav answer back; it is released by the test or by stop.
     */
    private final CountDownLatch answer = new CountDownLatch(1);
    private HttpServer server;
    private MainActivity activity;

    @Before
    public void serve() throws Exception {
        // Port 0 lets the system choose a free port, which url reads back; a backlog of 0 takes
        // the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/voice.wav", exchange -> {
            // The exact length is sent, so the body goes out with a fixed size.
            exchange.sendResponseHeaders(200, SAMPLE.length);
            exchange.getResponseBody().write(SAMPLE);
            exchange.close();
        });
        server.createContext("/missing.wav", exchange -> {
            try {
                answer.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            // A length of -1 sends the 404 with no body.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stop() {
        // Releasing the latch first lets a handler that is still waiting return before the server
        // stops.
        answer.countDown();
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private CelebrityFrag open() {
        // Kept in the field so the settle conditions can read its NavController.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The drawer's row, with the drawer opened as a swipe would.
        activity.openDrawer();
        shadowOf(getMainLooper()).idle();
        activity.findViewById(R.id.menu_celebrity).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(R.id.celebrityFrag, activity.navController().getCurrentDestination().getId());
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The fragment on screen is the nav host's primary navigation fragment.
        return (CelebrityFrag) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static void settle(BooleanSupplier done) throws InterruptedException {
        // At most 300 rounds of idling plus a 10 ms sleep, about 3 s, before the assertion fails.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void loadDownloadsTheSampleAndOpensItInChangeVoice() throws Exception {
        CelebrityFrag frag = open();
        frag.binding.etUrl.setText(url("/voice.wav"));
        frag.binding.btnLoad.performClick();
        shadowOf(getMainLooper()).idle();
        settle(() -> activity.navController().getCurrentDestination().getId() == R.id.changeVoiceFrag);

        // AudioConstants.path is expected to name a file in the cache folder that holds exactly
        // the served bytes.
        File file = new File(AudioConstants.path);
        assertEquals(frag.requireContext().getCacheDir(), file.getParentFile());
        assertArrayEquals(SAMPLE, Files.readAllBytes(file.toPath()));
        assertFalse(frag.getLoadingDialog().isAdded());
        // InstrumentedConnection gave the request's metric to the performance stand-in.
        settle(() -> MetricTransport.getInstance().getMetrics().stream()
                .anyMatch(m -> url("/voice.wav").equals(m.url) && Integer.valueOf(200).equals(m.httpResponseCode)));
    }

    @Test
    public void aFailedDownloadShowsTheErrorAndBackLeavesBehindTheInterstitial() throws Exception {
        CelebrityFrag frag = open();
        frag.binding.etUrl.setText(url("/missing.wav"));
        frag.binding.btnLoad.performClick();
        shadowOf(getMainLooper()).idle();
        // The dialog is still shown here because the server has not answered yet.
        assertTrue(frag.getLoadingDialog().isAdded());
        // Only now may the handler send its 404.
        answer.countDown();

        // CoroutineErrorHandler kind 0 -> ErrorState: the toast, then the reload closes the dialog.
        String message = activity.getString(R.string.something_went_wrong_please_try_again);
        settle(() -> message.equals(ShadowToast.getTextOfLatestToast()));
        settle(() -> !frag.getLoadingDialog().isAdded());
        assertEquals(R.id.celebrityFrag, activity.navController().getCurrentDestination().getId());

        // DispatchLambda selector 1: the interstitial shows, and closing it leaves the screen.
        frag.binding.ivBack.performClick();
        // Two seconds of looper clock run whatever the back click scheduled before the latest
        // dialog is read.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        ad.dismiss();
        // Dismissing the ad completes the back navigation to My Work.
        settle(() -> activity.navController().getCurrentDestination().getId() == R.id.myWorkFrag);
    }
}
