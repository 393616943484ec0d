/*
 * Plays recordings in the MP3 player screen reached from My Work, using PlayerSteps to list files
 * in the media store, tap their rows and close interstitials. save writes a silent 3-second WAVE
 * and gives ShadowMediaPlayer either its 3000 ms length or an IOException for that data source, so
 * each file's playback outcome is fixed in advance. Tests advance the main looper by fixed amounts
 * with idle and read the title, time labels, slider, play icon and disc animation from the
 * fragment's binding. One test covers playback and going back, one pause, resume, clamping and the
 * end, and one an empty screen and an unplayable file.
 */
package app.player;

import databinding.FragmentMp3PlayerBinding;
import static app.player.PlayerSteps.icon;
import static app.player.PlayerSteps.idle;
import static org.junit.Assert.*;

import android.net.Uri;
import com.keego.voicechanger.voiceeffects.soundeffects.R;
import dev.keego.voice.changer.activitity.mainactivity.fragment.mp3player.Mp3PlayerFrag;
import dev.keego.voice.changer.activitity.mainactivity.fragment.mp3player.Mp3PlayerVM;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The MP3 player opened from My Work. The host's MediaPlayer (Robolectric's) is told here about each file. */
@RunWith(RobolectricTestRunner.class)
public class Mp3PlayerTest {
    /**
     * A new helper for each test instance; its activity is built by the first open or start.
     */
    private final PlayerSteps app = new PlayerSteps();

    @Before
    public void setUp() {
        // The disc spins with an endless animation; Robolectric would advance its clock on each frame.
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void playsARecordingOpenedFromMyWorkAndGoesBack() throws Exception {
        save("Record_1.wav", true);
        FragmentMp3PlayerBinding b = (FragmentMp3PlayerBinding) ((Mp3PlayerFrag) app.open("Record_1")).binding;
        assertEquals("Record_1", b.tvTitle.getText().toString());
        // 3000 ms shows as 00:03 and also sets the slider's end.
        assertEquals("00:03", b.tvDuration.getText().toString());
        assertEquals(3000f, b.slider.getValueTo(), 0f);
        assertNotNull(b.ivDisc.getAnimation());
        idle(1500);
        assertEquals(android.R.drawable.ic_media_pause, icon(b.btnPlay));
        // 1500 ms shows as 00:01, so the label drops the part of a second; the slider check allows
        // 40 ms either way.
        assertEquals("00:01", b.tvPosition.getText().toString());
        assertEquals(1500f, b.slider.getValue(), 40f);

        b.ivBack.performClick();
        app.closeAd();
        assertEquals(R.id.myWorkFrag, app.screen());
    }

    @Test
    public void pauseResumeClampAndEnd() throws Exception {
        save("Record_1.wav", true);
        Mp3PlayerFrag frag = (Mp3PlayerFrag) app.open("Record_1");
        Mp3PlayerVM vm = frag.getViewModel();
        FragmentMp3PlayerBinding b = (FragmentMp3PlayerBinding) frag.binding;
        idle(1000);
        // Pauses after 1000 ms of playback.
        b.btnPlay.performClick();
        idle(100);
        assertFalse(vm.mediaPlayer.isPlaying());
        assertNull(b.ivDisc.getAnimation());
        assertEquals(android.R.drawable.ic_media_play, icon(b.btnPlay));
        assertEquals("00:00", b.tvPosition.getText().toString());
        // Resuming counts on from where the player paused.
        b.btnPlay.performClick();
        idle(200);
        assertTrue(vm.mediaPlayer.isPlaying());
        assertNotNull(b.ivDisc.getAnimation());
        // 1000 ms before the pause plus 200 after resuming gives 1200; the 100 ms spent paused are
        // not counted.
        assertEquals(1200f, b.slider.getValue(), 40f);
        // A position past the slider's end leaves the slider at its end; the label shows it as it is.
        vm.getPosition().setValue(4000);
        // Idling for 0 ms runs only what is already due, so observers apply the new position.
        idle(0);
        assertEquals(3000f, b.slider.getValue(), 0f);
        assertEquals("00:04", b.tvPosition.getText().toString());
        // At the end the position goes back to 0 and the disc stops.
        idle(2000);
        // 2000 ms more takes the player from about 1200 past its 3000 ms end.
        assertFalse(vm.getPlaying().getValue());
        assertEquals(0f, b.slider.getValue(), 0f);
        assertNull(b.ivDisc.getAnimation());
    }

    @Test
    public void noItemPlaysNothingAndAnUnplayableFileSaysSo() throws Exception {
        save("Record_2.wav", false);
        // Navigating straight to the player, without tapping a row, leaves it with no item.
        app.start().navController().navigate(R.id.mp3PlayerFrag);
        idle(100);
        Mp3PlayerFrag empty = (Mp3PlayerFrag) app.shown();
        FragmentMp3PlayerBinding b = (FragmentMp3PlayerBinding) empty.binding;
        b.btnPlay.performClick();
        idle(100);
        assertEquals("", b.tvTitle.getText().toString());
        assertFalse(empty.getViewModel().mediaPlayer.isPlaying());
        assertFalse(empty.getViewModel().getPlaying().getValue());
        // Going back from the empty player also shows an interstitial, which closeAd dismisses.
        app.activity.getOnBackPressedDispatcher().onBackPressed();
        app.closeAd();

        b = (FragmentMp3PlayerBinding) ((Mp3PlayerFrag) app.open("Record_2")).binding;
        idle(100);
        // The IOException that save registered for Record_2 makes opening fail with the error
        // toast, while the title and the slider's end still come from the media-store row.
        assertEquals(PlayerSteps.context.getString(R.string.something_went_wrong_please_try_again), ShadowToast.getTextOfLatestToast());
        assertEquals("Record_2", b.tvTitle.getText().toString());
        assertEquals(3000f, b.slider.getValueTo(), 0f);
        assertNull(b.ivDisc.getAnimation());
    }

    /** A silent 3 s 8 kHz 16-bit WAVE recording; the host's player can play it, or fails to open it. */
    private static void save(String name, boolean playable) throws Exception {
        // 48000 data bytes are 3 s at 16000 bytes a second; the header fields are laid out as in
        // MediaStoresTest.wav.
        ByteBuffer wav = ByteBuffer.allocate(44 + 48000).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + 48000).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(48000);
        Uri row = PlayerSteps.save(name, wav.array(), "audio");
        // ShadowMediaPlayer keys its info by data source, so the player gets this length or
        // exception only if it opens this same row URI.
        DataSource source = DataSource.toDataSource(PlayerSteps.context, row);
        if (playable) {
            ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(3000, 0));
        } else {
            ShadowMediaPlayer.addException(source, new IOException("unsupported"));
        }
    }
}
