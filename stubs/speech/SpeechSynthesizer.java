// Stand-in for the device's text-to-speech engine: the speech of a text is a silent WAV lasting 60 ms per character.
package speech;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import camera.CameraRecorder;

public final class SpeechSynthesizer {
    private static final long MS_PER_CHARACTER = 60;

    private SpeechSynthesizer() {
    }

    public static File synthesize(String text, Locale locale, File output) throws IOException {
        if (text.trim().isEmpty()) {
            throw new IllegalArgumentException("Nothing to speak");
        }
        File parent = output.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        CameraRecorder.writeSilence(output, text.length() * MS_PER_CHARACTER);
        return output;
    }
}
