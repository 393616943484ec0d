package app.mediaList;

/**
 * One row of a media list: a file (MediaItem) or an ad slot (AdsItem).
 */
public interface MediaListEntry {
}
