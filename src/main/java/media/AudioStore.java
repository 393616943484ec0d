package media;

import android.net.Uri;

import app.media.AudioMediaStore;

/**
 * The audio collection the MP3 player reads rows from by id.
 */
public final class AudioStore {
   public static final Uri contentUri = AudioMediaStore.audioUri;

   private AudioStore() {
   }
}
