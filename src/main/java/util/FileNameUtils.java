package util;

/**
 * Display names for media files.
 */
public final class FileNameUtils {
   private FileNameUtils() {
   }

   /**
    * Drops the extension: "clip.mp4" gives "clip". A name without a dot, or one that only starts
    * with a dot, is returned as it is.
    */
   public static String formatName(String fileName) {
      if (fileName == null) {
         return null;
      }
      int dot = fileName.lastIndexOf('.');
      return dot > 0 ? fileName.substring(0, dot) : fileName;
   }
}
