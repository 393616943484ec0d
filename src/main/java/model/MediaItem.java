package model;

import app.media.MediaType;
import java.util.Objects;

/**
 * One media-store row. The int-mask constructor and copy follow Kotlin's default-argument rule:
 * bit 2 id, 4 name, 8 path, 16 size, 32 duration, 64 dateModified; a set bit takes the default
 * (or, for copy, the value of the item being copied). copy always keeps the item's type.
 */
public final class MediaItem extends audio.MediaItem {
   public final MediaType type;
   public final String name;
   public final String path;
   public final long size;
   public final long dateModified;

   public MediaItem(MediaType type, long id, String name, String path, long size, long duration, long dateModified) {
      super(id, name, duration);
      this.type = type;
      this.name = name;
      this.path = path;
      this.size = size;
      this.dateModified = dateModified;
   }

   /**
    * The constructor without duration: the mask says which of the given values are replaced by
    * their defaults (id 0, null name and path, size 0, dateModified 0). Duration is always 0.
    */
   public MediaItem(MediaType type, long id, String name, String path, long size, long dateModified, int mask) {
      this(type,
            (mask & 2) != 0 ? 0L : id,
            (mask & 4) != 0 ? null : name,
            (mask & 8) != 0 ? null : path,
            (mask & 16) != 0 ? 0L : size,
            0L,
            (mask & 64) != 0 ? 0L : dateModified);
   }

   public static MediaItem copy(MediaItem item, long id, String name, String path, long size, long duration, long dateModified, int mask) {
      return new MediaItem(item.type,
            (mask & 2) != 0 ? item.id : id,
            (mask & 4) != 0 ? item.name : name,
            (mask & 8) != 0 ? item.path : path,
            (mask & 16) != 0 ? item.size : size,
            (mask & 32) != 0 ? item.duration : duration,
            (mask & 64) != 0 ? item.dateModified : dateModified);
   }

   @Override
   public boolean equals(Object object) {
      if (this == object) {
         return true;
      }
      if (!(object instanceof MediaItem)) {
         return false;
      }
      MediaItem other = (MediaItem) object;
      return type == other.type && id == other.id && Objects.equals(name, other.name)
            && Objects.equals(path, other.path) && size == other.size && duration == other.duration
            && dateModified == other.dateModified;
   }

   @Override
   public int hashCode() {
      return Objects.hash(type, id, name, path, size, duration, dateModified);
   }

   @Override
   public String toString() {
      return "MediaItem(type=" + type + ", id=" + id + ", name=" + name + ", path=" + path + ", size=" + size
            + ", duration=" + duration + ", dateModified=" + dateModified + ")";
   }
}
