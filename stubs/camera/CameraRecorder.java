// Stand-in for the device camera and microphone: a recording is written as a silent 8 kHz mono WAV as long as the recording lasted.
package camera;

import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class CameraRecorder {
    private static final int SAMPLE_RATE = 8000;

    private File output;
    private long startedAt;

    public boolean isRecording() {
        return output != null;
    }

    /**
     * Unlike a real camera or microphone, start opens no device and captures nothing; it only
     * keeps the output file and the start time for stop to use.
     */
    public void start(File output) {
        if (this.output != null) {
            throw new IllegalStateException("Already recording to " + this.output);
        }
        File parent = output.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        this.output = output;
        this.startedAt = SystemClock.elapsedRealtime();
    }

    /** Ends the recording, writes its file and returns it. */
    public File stop() throws IOException {
        File file = output;
        if (file == null) {
            throw new IllegalStateException("Not recording");
        }
        output = null;
        writeSilence(file, SystemClock.elapsedRealtime() - startedAt);
        return file;
    }

    /** Writes a silent 8 kHz mono 8-bit WAV lasting durationMs. */
    public static void writeSilence(File file, long durationMs) throws IOException {
        int dataSize = (int) (durationMs * SAMPLE_RATE / 1000);
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{'R', 'I', 'F', 'F'});
            writeInt(out, 36 + dataSize);
            out.write(new byte[]{'W', 'A', 'V', 'E', 'f', 'm', 't', ' '});
            writeInt(out, 16);
            writeShort(out, 1);
            writeShort(out, 1);
            writeInt(out, SAMPLE_RATE);
            writeInt(out, SAMPLE_RATE);
            writeShort(out, 1);
            writeShort(out, 8);
            out.write(new byte[]{'d', 'a', 't', 'a'});
            writeInt(out, dataSize);
            byte[] silence = new byte[SAMPLE_RATE];
            java.util.Arrays.fill(silence, (byte) 0x80);
            for (int left = dataSize; left > 0; left -= silence.length) {
                out.write(silence, 0, Math.min(left, silence.length));
            }
        }
    }

    private static void writeInt(OutputStream out, int value) throws IOException {
        out.write(value);
        out.write(value >> 8);
        out.write(value >> 16);
        out.write(value >> 24);
    }

    private static void writeShort(OutputStream out, int value) throws IOException {
        out.write(value);
        out.write(value >> 8);
    }
}
