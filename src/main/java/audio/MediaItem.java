package audio;

/**
 * What the MP3 player reads of a media-store row: its id, its title and its duration in ms.
 * model.MediaItem extends it with the rest of the row.
 */
public class MediaItem {
   public final long id;
   public final String title;
   public final long duration;

   public MediaItem(long id, String title, long duration) {
      this.id = id;
      this.title = title;
      this.duration = duration;
   }
}
