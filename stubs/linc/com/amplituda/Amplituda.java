// Stand-in for Amplituda (FFmpeg-based): computes a 16-bit PCM WAV file's amplitudes in Java, one RMS value per 1/40 s chunk; other input gives an error and no amplitudes.
package linc.com.amplituda;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import linc.com.amplituda.exceptions.AmplitudaException;

public final class Amplituda {
    static final int CHUNKS_PER_SECOND = 40;

    /**
     * The context is ignored here, while Amplituda keeps it for its file handling.
     */
    public Amplituda(Context context) {
    }

    public AmplitudaProcessingOutput<String> processAudio(String audioPath) {
        List<AmplitudaException> errors = new ArrayList<>();
        List<Integer> amplitudes = new ArrayList<>();
        try {
            amplitudes = readWav(audioPath);
        } catch (AmplitudaException e) {
            errors.add(e);
        }
        return new AmplitudaProcessingOutput<>(new AmplitudaResult<>(amplitudes), errors);
    }

    private static List<Integer> readWav(String path) throws AmplitudaException {
        if (path == null || !new File(path).isFile()) {
            throw new AmplitudaException("File not found: " + path);
        }
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(path)))) {
            if (!"RIFF".equals(tag(in))) {
                throw new AmplitudaException("Not a WAV file: " + path);
            }
            littleInt(in);
            if (!"WAVE".equals(tag(in))) {
                throw new AmplitudaException("Not a WAV file: " + path);
            }
            int channels = 0;
            int sampleRate = 0;
            while (true) {
                String chunk = tag(in);
                long size = littleInt(in) & 0xFFFFFFFFL;
                if ("fmt ".equals(chunk)) {
                    int format = littleShort(in);
                    channels = littleShort(in);
                    sampleRate = littleInt(in);
                    littleInt(in);
                    littleShort(in);
                    int bits = littleShort(in);
                    if (format != 1 || bits != 16 || channels < 1 || sampleRate < 1) {
                        throw new AmplitudaException("Unsupported audio format (only 16-bit PCM WAV): " + path);
                    }
                    skipFully(in, size - 16 + (size & 1));
                } else if ("data".equals(chunk)) {
                    if (sampleRate == 0) {
                        throw new AmplitudaException("WAV data before its format: " + path);
                    }
                    return amplitudes(in, size, channels, sampleRate);
                } else {
                    skipFully(in, size + (size & 1));
                }
            }
        } catch (EOFException e) {
            throw new AmplitudaException("Truncated WAV file: " + path, e);
        } catch (IOException e) {
            throw new AmplitudaException("Cannot read " + path, e);
        }
    }

    /** RMS of each chunk of frames; the last, shorter chunk counts too. */
    private static List<Integer> amplitudes(DataInputStream in, long dataSize, int channels, int sampleRate)
            throws IOException {
        long samplesPerChunk = Math.max(1, sampleRate / CHUNKS_PER_SECOND) * (long) channels;
        List<Integer> result = new ArrayList<>();
        long totalSamples = dataSize / 2;
        double sumSquares = 0;
        long inChunk = 0;
        for (long i = 0; i < totalSamples; i++) {
            int sample;
            try {
                sample = littleShort(in);
            } catch (EOFException e) {
                break;
            }
            sumSquares += (double) sample * sample;
            inChunk++;
            if (inChunk == samplesPerChunk) {
                result.add((int) Math.round(Math.sqrt(sumSquares / inChunk)));
                sumSquares = 0;
                inChunk = 0;
            }
        }
        if (inChunk > 0) {
            result.add((int) Math.round(Math.sqrt(sumSquares / inChunk)));
        }
        return result;
    }

    private static String tag(DataInputStream in) throws IOException {
        byte[] b = new byte[4];
        in.readFully(b);
        return new String(b, StandardCharsets.US_ASCII);
    }

    private static int littleInt(DataInputStream in) throws IOException {
        return Integer.reverseBytes(in.readInt());
    }

    private static short littleShort(DataInputStream in) throws IOException {
        return Short.reverseBytes(in.readShort());
    }

    private static void skipFully(DataInputStream in, long n) throws IOException {
        while (n > 0) {
            long skipped = in.skip(n);
            if (skipped <= 0) {
                if (in.read() == -1) {
                    throw new EOFException();
                }
                skipped = 1;
            }
            n -= skipped;
        }
    }
}
