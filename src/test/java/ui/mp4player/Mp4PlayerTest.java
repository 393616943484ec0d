/*
 * Plays a generated three-second MP4 through the MP4 player screen, with PlayerSteps saving the
 * file, opening it from My Work, reading the shown screen and closing ads. Timing comes from
 * run(), which sleeps briefly and advances the looper clock so that both ExoPlayer's thread and
 * the main-thread position updates move forward. Checks cover title, duration and slider range,
 * play and pause, mute, sharing, the end of playback, and opening the player with no item.
 */
package ui.mp4player;

import static app.player.PlayerSteps.icon;
import static app.player.PlayerSteps.idle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import androidx.media3.common.Player;
import app.player.PlayerSteps;
import com.keego.voicechanger.voiceeffects.soundeffects.R;
import dev.keego.voice.changer.activitity.mainactivity.fragment.mp4player.Mp4PlayerFrag;
import dev.keego.voice.changer.activitity.mainactivity.fragment.mp4player.Mp4PlayerVM;
import dev.keego.voice.changer.databinding.FragmentMp4PlayerBinding;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The MP4 player (ExoPlayer, run for real) opened from My Work. With no H.264 decoder here, ExoPlayer
 * plays the video's timeline on its own clock, which follows Robolectric's. (Robolectric's AudioTrack
 * takes written sound as played at once, so a file with sound would end at once.)
 */
@RunWith(RobolectricTestRunner.class)
public class Mp4PlayerTest {
    /**
     * One per test. open() uses its activity field to tell whether the file was already saved in
     * this test.
     */
    private final PlayerSteps app = new PlayerSteps();

    @Test
    public void playsAVideoOpenedFromMyWorkAndGoesBack() throws Exception {
        Mp4PlayerFrag frag = open();
        FragmentMp4PlayerBinding b = frag.getBinding();
        assertEquals("Video_1", b.tvTitle.getText().toString());
        // 3000 ms shows as 00:03 and also sets the slider's upper bound in ms.
        assertEquals("00:03", b.tvDuration.getText().toString());
        assertEquals(3000f, b.slider.getValueTo(), 0f);
        b.ivPlay.performClick();
        run(1500);
        assertTrue(frag.viewModel().getPlayer().isPlaying());
        assertEquals(android.R.drawable.ic_media_pause, icon(b.ivPlay));
        // 1500 ms shows in whole seconds as 00:01. The slider gets 150 ms of slack because the
        // player thread also runs on real time.
        assertEquals("00:01", b.tvPosition.getText().toString());
        assertEquals(1500f, b.slider.getValue(), 150f);

        b.ivBack.performClick();
        app.closeAd();
        assertEquals(R.id.myWorkFrag, app.screen());
    }

    @Test
    public void noItemMutePauseShareAndEnd() throws Exception {
        PlayerSteps.save("Video_1.mp4", mp4(), "video");
        // Navigates straight to the player with no item chosen, so the title is empty and the
        // slider range falls back to 1.
        app.start().navController().navigate(R.id.mp4PlayerFrag);
        idle(100);
        FragmentMp4PlayerBinding b = ((Mp4PlayerFrag) app.shown()).getBinding();
        assertEquals("", b.tvTitle.getText().toString());
        assertEquals(1f, b.slider.getValueTo(), 0f);
        // System back, then the ad is closed, before the file is opened again from My Work.
        app.activity.getOnBackPressedDispatcher().onBackPressed();
        app.closeAd();

        Mp4PlayerFrag frag = open();
        Mp4PlayerVM vm = frag.viewModel();
        b = frag.getBinding();
        b.ivVolume.performClick();
        idle(10);
        assertEquals(0f, vm.getPlayer().getVolume(), 0f);
        assertEquals(R.drawable.volume_off, icon(b.ivVolume));
        b.ivVolume.performClick();
        idle(10);
        assertEquals(1f, vm.getPlayer().getVolume(), 0f);
        assertEquals(R.drawable.volume_on, icon(b.ivVolume));

        // Pausing stops the player and the position updates; the position stays.
        b.ivPlay.performClick();
        run(1500);
        b.ivPlay.performClick();
        run(1000);
        assertFalse(vm.getPlayer().getPlayWhenReady());
        // Pausing clears the position job, so tvPosition keeps its last value, 00:01, while the
        // player stays at about 1500 ms.
        assertNull(vm.getPositionJob());
        assertEquals(1500, vm.getPlayer().getCurrentPosition(), 150);
        assertEquals("00:01", b.tvPosition.getText().toString());
        assertEquals(android.R.drawable.ic_media_play, icon(b.ivPlay));

        b.ivShare.performClick();
        // Sharing goes through a chooser, so the actual send intent is the one in EXTRA_INTENT.
        Intent send = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/mp4", send.getType());
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class).toString().endsWith("/Video_1.mp4"));

        // At the end the player stops and goes back to the start.
        b.ivPlay.performClick();
        // Resumes from about 1.5 s. Up to 100 steps of 50 ms allows 5 s, more than the 1.5 s left,
        // and the loop stops once isPlaying turns false.
        for (int i = 0; i < 100 && vm.isPlaying().getValue(); i++) run(50);
        assertFalse(vm.getPlayer().getPlayWhenReady());
        assertEquals(0, vm.getPlayer().getCurrentPosition());
        assertEquals("00:00", b.tvPosition.getText().toString());
        assertEquals(0f, b.slider.getValue(), 0f);
    }

    /** Opens Video_1 from My Work and waits until the player is ready. */
    private Mp4PlayerFrag open() throws Exception {
        // The first call in a test saves Video_1. When the activity already exists, as in the
        // second test's later call, the file saved at its start is reused.
        if (app.activity == null) PlayerSteps.save("Video_1.mp4", mp4(), "video");
        Mp4PlayerFrag frag = (Mp4PlayerFrag) app.open("Video_1");
        // Waits at most 100 steps of 20 ms for STATE_READY. The loop ends quietly, so a player
        // that never gets ready shows up in the later assertions.
        for (int i = 0; i < 100 && frag.viewModel().getPlayer().getPlaybackState() != Player.STATE_READY; i++) run(20);
        return frag;
    }

    /** Advances the clock in 20 ms steps; ExoPlayer's own thread gets time to follow. */
    private static void run(long ms) throws InterruptedException {
        // The 30 ms sleep gives the player thread time to act on a click before the clock moves.
        // Each step then sleeps 2 ms and idles 20 ms, so run(1500) takes 75 steps.
        Thread.sleep(30);
        for (long t = 0; t < ms; t += 20) {
            Thread.sleep(2);
            idle(20);
        }
    }

    /** A 3 s MP4 with one 16x16 H.264 video track of three 1 s samples. */
    private static byte[] mp4() {
        // All three samples are the same 5 bytes, which is the sample size that stsz declares.
        byte[] sample = {0, 0, 0, 1, 0x65};
        byte[] avcc = {1, 0x42, (byte) 0xC0, 0x0A, -1, (byte) 0xE1, 0, 6, 0x67, 0x42, (byte) 0xC0, 0x0A, (byte) 0xF4, (byte) 0xF2,
                1, 0, 4, 0x68, (byte) 0xCE, 0x38, (byte) 0x80};
        byte[] avc1 = box("avc1", ints(0, 1, 0, 0, 0, 0, 16 << 16 | 16, 0x480000, 0x480000, 0), new byte[]{0, 1}, new byte[32],
                new byte[]{0, 0x18, -1, -1}, box("avcC", avcc));
        int[] matrix = {0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000};
        // stts gives one run of 3 samples of 1000 ticks each. With mdhd's timescale of 1000 and
        // duration of 3000, the track lasts 3 s. stco points its one chunk at byte offset 28.
        byte[] stbl = box("stbl", box("stsd", ints(0, 1), avc1), box("stts", ints(0, 1, 3, 1000)),
                box("stsc", ints(0, 1, 1, 3, 1)), box("stsz", ints(0, 5, 3)), box("stco", ints(0, 1, 28)));
        byte[] mdia = box("mdia", box("mdhd", ints(0, 0, 0, 1000, 3000, 0x55C40000)),
                box("hdlr", ints(0, 0), "vide".getBytes(), new byte[13]),
                box("minf", box("vmhd", ints(1, 0, 0)), box("dinf", box("dref", ints(0, 1), box("url ", ints(1)))), stbl));
        byte[] trak = box("trak", box("tkhd", ints(7, 0, 0, 1, 0, 3000, 0, 0, 0, 0), ints(matrix), ints(16 << 16, 16 << 16)), mdia);
        byte[] moov = box("moov", box("mvhd", ints(0, 0, 0, 1000, 3000, 0x10000, 0x1000000, 0, 0), ints(matrix), new byte[24], ints(2)), trak);
        // Offset 28 holds because ftyp is 8 + 12 = 20 bytes and the mdat header adds 8 more, so
        // the first sample begins there. moov comes last, after the data.
        return cat(box("ftyp", "isom".getBytes(), ints(0x200), "isom".getBytes()), box("mdat", sample, sample, sample), moov);
    }

    /**
     * ByteBuffer writes big-endian by default, the byte order MP4 fields use, 4 bytes per value.
     */
    private static byte[] ints(int... values) {
        ByteBuffer buffer = ByteBuffer.allocate(values.length * 4);
        for (int value : values) buffer.putInt(value);
        return buffer.array();
    }

    /**
     * The size field counts the 8-byte header too, so box("url ", ints(1)) is 12 bytes. Box types
     * are four characters, which is why "url " ends with a space.
     */
    private static byte[] box(String type, byte[]... parts) {
        byte[] body = cat(parts);
        return cat(ints(body.length + 8), type.getBytes(), body);
    }

    private static byte[] cat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) out.write(part, 0, part.length);
        return out.toByteArray();
    }
}
