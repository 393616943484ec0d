package utils;

import java.util.Locale;

/**
 * Texts for the media list: a duration in ms as m:ss (h:mm:ss from one hour on) and a size in
 * bytes as B, KB, MB or GB.
 */
public final class MediaFormat {
   private MediaFormat() {
   }

   public static String formatDuration(long durationMs) {
      long totalSeconds = Math.max(durationMs, 0L) / 1000L;
      long hours = totalSeconds / 3600L;
      long minutes = (totalSeconds % 3600L) / 60L;
      long seconds = totalSeconds % 60L;
      if (hours > 0) {
         return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
      }
      return String.format(Locale.US, "%02d:%02d", minutes, seconds);
   }

   public static String formatSize(long sizeBytes) {
      if (sizeBytes < 1024L) {
         return sizeBytes + " B";
      }
      String[] units = {"KB", "MB", "GB"};
      double value = sizeBytes;
      int unit = -1;
      while (value >= 1024.0 && unit < units.length - 1) {
         value /= 1024.0;
         unit++;
      }
      return String.format(Locale.US, "%.1f %s", value, units[unit]);
   }
}
