package app.media;

/**
 * Kind of a media file.
 */
public enum MediaType {
   AUDIO,
   VIDEO,
   IMAGE
}
