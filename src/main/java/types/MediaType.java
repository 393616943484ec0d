package types;

/**
 * Kind of a media file. The same enum is read as app.media.MediaType and media.MediaType.
 */
public enum MediaType {
   AUDIO,
   VIDEO,
   IMAGE
}
