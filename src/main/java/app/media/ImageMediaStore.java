/*
 * Performs rename, delete, share and lookup on images in the shared external image collection,
 * addressing each row by appending its id to the collection URI. rename and delete first try the
 * content resolver directly. When that throws, they build a system consent request and hand it,
 * with the callbacks, to IntentSenderLauncher, so the outcome arrives later. share turns the id
 * into a file path through getImageContent and passes it to shareFile, which exposes the file
 * through the app's FileProvider. listMedia is a separate entry point that filters the collection
 * by a path pattern and returns rows newest first.
 */
package app.media;

import android.app.PendingIntent;
import android.app.RecoverableSecurityException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.activity.result.IntentSenderRequest;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;

import com.keego.voicechanger.voiceeffects.soundeffects.R;

import app.dispatch.DispatchLambda;

import app.feature.Callback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import launcher.IntentSenderLauncher;

import model.MediaItem;

import timber.log.Timber;

import util.FileNameUtils;

public final class ImageMediaStore implements MediaActions {
   /**
    * Single shared instance; the class has no instance fields, so every caller can use this one.
    */
   public static final ImageMediaStore INSTANCE = new ImageMediaStore();
   public static final Uri imageUri;

   static {
      // Collection URI for images on primary external storage; each id-based operation appends an
      // id to it with ContentUris.withAppendedId.
      imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
   }

   @Override
   public final void rename(long id, FragmentActivity activity, String newName, DispatchLambda onSuccess, Function0<Unit> onFail) {
      ContentValues values = new ContentValues();
      // Only the display name column changes, and the same values object is handed to RenameRetry
      // so a retry writes the identical name.
      values.put("_display_name", newName);
      Timber.Forest forest = Timber.Forest;
      Uri contentUri = imageUri;
      forest.d("renameImages: " + ContentUris.withAppendedId(contentUri, id));
      PendingIntent pendingIntent = null;
      try {
         // This succeeds directly when the app may write this row; otherwise the resolver throws
         // and control moves to the consent path below.
         activity.getContentResolver().update(ContentUris.withAppendedId(contentUri, id), values, null, null);
         onSuccess.invoke();
      } catch (Exception e) {
         Timber.Forest.e("renameImages: " + e);
         try {
            // The direct update was refused: ask the user for write access and retry afterwards.
            ContentResolver contentResolver = activity.getContentResolver();
            Uri uri = ContentUris.withAppendedId(contentUri, id);
            int sdkInt = Build.VERSION.SDK_INT;
            // API 30+ asks for write access after any failure, while API 29 asks only when the
            // exception itself carries a user action; below 29 no request is built and
            // pendingIntent stays null.
            if (sdkInt >= 30) {
               ArrayList<Uri> uriList = new ArrayList<>();
               uriList.add(uri);
               pendingIntent = MediaStore.createWriteRequest(contentResolver, uriList);
            } else if (sdkInt >= 29 && e instanceof RecoverableSecurityException) {
               pendingIntent = ((RecoverableSecurityException) e).getUserAction().getActionIntent();
            }
            if (pendingIntent != null) {
               IntentSender intentSender = pendingIntent.getIntentSender();
               IntentSenderRequest request = new IntentSenderRequest.Builder(intentSender).build();
               // RenameRetry receives the activity, id, values and onSuccess, which it needs to
               // repeat the update after a grant; onFail goes to the launcher alongside it.
               IntentSenderLauncher.launch(activity, request, new RenameRetry(activity, id, values, onSuccess, 1), onFail);
            }
         } catch (Exception requestError) {
            // Failures while building or launching the consent request reach the caller through
            // onFail.
            Timber.Forest.e("renameImages: " + requestError);
            onFail.invoke();
         }
      }
   }

   @Override
   public final void share(ContextWrapper context, long id) {
      try {
         Uri uri = ContentUris.withAppendedId(imageUri, id);
         // An id with no matching row yields getImageContent's default item, and shareFile catches
         // its own errors, so this catch covers failures raised during the lookup itself.
         shareFile(context, getImageContent(uri, id, context).path);
      } catch (Exception e) {
         Timber.Forest.e(e);
         Toast.makeText(context, context.getString(R.string.something_went_wrong_please_try_again), Toast.LENGTH_SHORT).show();
      }
   }

   /**
    * Uses the same permission fallback as rename. On API 30+, confirming the delete request
    * removes the row itself, so onSuccess goes straight to the launcher with no retry step; on
    * API 29 the delete runs again once access is granted. Without a request, onFail runs.
    */
   @Override
   public final void delete(long id, FragmentActivity activity, Callback onSuccess, Function0<Unit> onFail) {
      Uri contentUri = imageUri;
      PendingIntent pendingIntent = null;
      try {
         // The returned row count is not examined; only a thrown exception sends control to the
         // request path.
         activity.getContentResolver().delete(ContentUris.withAppendedId(contentUri, id), null, null);
         onSuccess.invoke();
      } catch (Exception e) {
         Timber.Forest.e("deleteMedia: " + e);
         try {
            // The direct delete was refused: ask the user for delete access.
            ContentResolver contentResolver = activity.getContentResolver();
            Uri uri = ContentUris.withAppendedId(contentUri, id);
            int sdkInt = Build.VERSION.SDK_INT;
            // As in rename, API 30+ builds a request after any failure and API 29 only for a
            // RecoverableSecurityException, but here it is a delete request.
            if (sdkInt >= 30) {
               ArrayList<Uri> uriList = new ArrayList<>();
               uriList.add(uri);
               pendingIntent = MediaStore.createDeleteRequest(contentResolver, uriList);
            } else if (sdkInt >= 29 && e instanceof RecoverableSecurityException) {
               pendingIntent = ((RecoverableSecurityException) e).getUserAction().getActionIntent();
            }
            if (pendingIntent != null) {
               IntentSender intentSender = pendingIntent.getIntentSender();
               IntentSenderRequest request = new IntentSenderRequest.Builder(intentSender).build();
               // On API 29 the granted access alone removes nothing, so the delete runs again.
               Callback afterGrant = sdkInt >= 30 ? onSuccess : () -> {
                  // The whole delete runs again, so if it is refused a second time it comes back
                  // through this same path and can prompt again.
                  delete(id, activity, onSuccess, onFail);
                  return Unit.INSTANCE;
               };
               IntentSenderLauncher.launch(activity, request, afterGrant, onFail);
            } else {
               onFail.invoke();
            }
         } catch (Exception requestError) {
            Timber.Forest.e("deleteMedia: " + requestError);
            onFail.invoke();
         }
      }
   }

   /**
    * Lists image rows whose file path matches a LIKE pattern, newest modification first. args must
    * hold exactly one value, for the single placeholder; a pattern such as "%/Pictures/%" would
    * match every image under a folder of that name.
    */
   public final List listMedia(Context context, Uri uri, String[] args) {
      ArrayList<MediaItem> list = new ArrayList<>();
      String[] projection = {"_id", "_data", "_display_name", "_size", "date_modified"};
      ContentResolver contentResolver = context.getContentResolver();
      Cursor cursor = contentResolver.query(uri, projection, "_data like ?", args, "date_modified DESC");
      // A null cursor means the query could not run; the caller gets an empty list rather than
      // null.
      if (cursor == null) {
         Timber.Forest.e("getAllMediaContent: cursor is null");
         return list;
      }
      // Ties the cursor to change notifications for the queried URI, so observers of the cursor
      // hear of later changes there.
      cursor.setNotificationUri(context.getContentResolver(), uri);
      if (cursor.moveToFirst()) {
         do {
            // Rows whose _size (projection index 3) is zero or less are logged and skipped.
            if (cursor.getLong(cursor.getColumnIndex(projection[3])) <= 0L) {
               Timber.Forest.e("getAllMediaContent: size is 0");
            } else {
               // A failure while reading one row drops only that row, and the loop continues with
               // the next.
               try {
                  MediaType type = MediaType.IMAGE;
                  long itemId = cursor.getLong(cursor.getColumnIndex(projection[0]));
                  String path = cursor.getString(cursor.getColumnIndex(projection[1]));
                  String displayName = cursor.getString(cursor.getColumnIndex(projection[2]));
                  String name = FileNameUtils.formatName(displayName);
                  long size = cursor.getLong(cursor.getColumnIndex(projection[3]));
                  long dateModified = cursor.getLong(cursor.getColumnIndex(projection[4]));
                  list.add(new MediaItem(type, itemId, name, path, size, dateModified, 32));
               } catch (Exception e) {
                  Timber.Forest.e("getAllMediaContent: " + e.getMessage());
               }
            }
         } while (cursor.moveToNext());
      }
      cursor.close();
      Timber.Forest.d("getAllMediaContent: " + list);
      return list;
   }

   /**
    * Looks up one image by id under the given URI and reads only the first matching row. When the
    * cursor is null, no row matches or a column read throws, the default item built before the
    * read is returned unchanged.
    */
   public final MediaItem getImageContent(Uri contentUri, long id, ContextWrapper context) {
      String[] args = {String.valueOf(id)};
      String[] projection = {"_id", "_data", "_display_name", "_size", "date_modified"};
      Cursor cursor = context.getContentResolver().query(contentUri, projection, "_id=?", args, null);
      MediaType type = MediaType.IMAGE;
      if (cursor == null) {
         Timber.Forest.e("getMediaContent: query is null");
         return new MediaItem(type, 0L, null, null, 0L, 0L, 126);
      }
      cursor.setNotificationUri(context.getContentResolver(), contentUri);
      MediaItem item = new MediaItem(type, 0L, null, null, 0L, 0L, 126);
      if (cursor.moveToFirst()) {
         try {
            long itemId = cursor.getLong(cursor.getColumnIndex(projection[0]));
            String path = cursor.getString(cursor.getColumnIndex(projection[1]));
            String displayName = cursor.getString(cursor.getColumnIndex(projection[2]));
            String name = FileNameUtils.formatName(displayName);
            long size = cursor.getLong(cursor.getColumnIndex(projection[3]));
            long dateModified = cursor.getLong(cursor.getColumnIndex(projection[4]));
            item = MediaItem.copy(item, itemId, name, path, size, 0L, dateModified, 33);
            Timber.Forest.d("getMediaContent: " + item);
         } catch (Exception e) {
            Timber.Forest.e("getMediaContent: " + e.getMessage());
         }
      }
      cursor.close();
      return item;
   }

   /**
    * Shares the file at path through the app's FileProvider, whose authority is the package name
    * plus ".provider". FileProvider rejects a file outside its configured roots, and that
    * exception, like any other here, ends in a short toast.
    */
   public final void shareFile(ContextWrapper context, String path) {
      try {
         File file = new File(path);
         Uri uriForFile = FileProvider.getUriForFile(context,
               context.getApplicationContext().getPackageName() + ".provider", file);
         Intent shareIntent = new Intent(Intent.ACTION_SEND);
         shareIntent.setType("image/*");
         // The URI goes into ClipData as well as EXTRA_STREAM because the grant flags below apply
         // to an intent's data and clip data, not to its extras.
         shareIntent.setClipData(ClipData.newRawUri(null, uriForFile));
         shareIntent.putExtra(Intent.EXTRA_STREAM, uriForFile);
         shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
         shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
         // The chooser also needs NEW_TASK, since the context passed in need not be an Activity.
         context.startActivity(Intent.createChooser(shareIntent, "Share media file").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
      } catch (Exception e) {
         Timber.Forest.e(e);
         Toast.makeText(context, context.getString(R.string.something_went_wrong_please_try_again), Toast.LENGTH_SHORT).show();
      }
   }
}
