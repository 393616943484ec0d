package app.media;

import android.content.ContentValues;
import android.content.ContentUris;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import app.dispatch.DispatchLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import timber.log.Timber;

/**
 * Runs after the user granted write access: applies the same values to the row again and then
 * reports success. kind picks the collection: 0 audio, 1 images, 2 video.
 */
public final class RenameRetry implements Function0<Unit> {
   public final FragmentActivity activity;
   public final long id;
   public final ContentValues values;
   public final DispatchLambda onSuccess;
   public final int kind;

   public RenameRetry(FragmentActivity activity, long id, ContentValues values, DispatchLambda onSuccess, int kind) {
      this.activity = activity;
      this.id = id;
      this.values = values;
      this.onSuccess = onSuccess;
      this.kind = kind;
   }

   @Override
   public Unit invoke() {
      Uri contentUri;
      switch (kind) {
         case 0:
            contentUri = AudioMediaStore.audioUri;
            break;
         case 1:
            contentUri = ImageMediaStore.imageUri;
            break;
         default:
            contentUri = VideoMediaStore.videoUri;
            break;
      }
      try {
         activity.getContentResolver().update(ContentUris.withAppendedId(contentUri, id), values, null, null);
         onSuccess.invoke();
      } catch (Exception e) {
         // The access was granted but the update still failed: nothing more to ask the user.
         Timber.Forest.e("renameRetry: " + e);
      }
      return Unit.INSTANCE;
   }
}
