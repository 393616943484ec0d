package qa;

/**
 * The same holder as app.audio.AudioConstants under its other name: path and duration are its
 * static fields.
 */
public final class AudioConstants extends app.audio.AudioConstants {
}
