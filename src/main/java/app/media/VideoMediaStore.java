/*
 * Performs the same rename, delete and share flows as the image store, but on the external video
 * collection, and reads duration with each row. Lookups come in three forms: listVideos filters by
 * a path pattern, getVideoContent finds one row by id, and findVideo finds one row by path. When
 * findVideo gets no match from the collection, it inserts a row through insertVideo and queries
 * the new row's URI. scanVideo hands a file to the system media scanner as another way to get it
 * indexed, and shareVideo exposes a file through the app's FileProvider with a video MIME type.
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
import android.media.MediaScannerConnection;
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

public final class VideoMediaStore implements MediaActions {
   /**
    * Single shared instance; there are no instance fields, so every caller can use this one.
    */
   public static final VideoMediaStore INSTANCE = new VideoMediaStore();
   public static final Uri videoUri;

   static {
      // Collection URI for videos on primary external storage; findVideo also compares against it
      // to decide whether insert-and-retry is allowed.
      videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
   }

   @Override
   public final void rename(long id, FragmentActivity activity, String newName, DispatchLambda onSuccess, Function0<Unit> onFail) {
      ContentValues values = new ContentValues();
      // Only the display name changes, and the same values object goes to RenameRetry so a retry
      // writes the identical name.
      values.put("_display_name", newName);
      Timber.Forest forest = Timber.Forest;
      Uri contentUri = videoUri;
      forest.d("renameVideo: " + ContentUris.withAppendedId(contentUri, id));
      PendingIntent pendingIntent = null;
      try {
         // This succeeds directly when the app may write this row; a refusal throws and leads to
         // the consent path.
         activity.getContentResolver().update(ContentUris.withAppendedId(contentUri, id), values, null, null);
         onSuccess.invoke();
      } catch (Exception e) {
         Timber.Forest.e("renameVideo: " + e);
         try {
            // The direct update was refused: ask the user for write access and retry afterwards.
            ContentResolver contentResolver = activity.getContentResolver();
            Uri uri = ContentUris.withAppendedId(contentUri, id);
            int sdkInt = Build.VERSION.SDK_INT;
            // API 30+ asks for write access after any failure, API 29 only when the exception
            // carries a user action, and below 29 no request is built and pendingIntent stays
            // null.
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
               // RenameRetry gets the activity, id, values and onSuccess it needs to repeat the
               // update after a grant; onFail goes to the launcher alongside it.
               IntentSenderLauncher.launch(activity, request, new RenameRetry(activity, id, values, onSuccess, 2), onFail);
            }
         } catch (Exception requestError) {
            // Failures while building or launching the consent request reach the caller through
            // onFail.
            Timber.Forest.e("renameVideo: " + requestError);
            onFail.invoke();
         }
      }
   }

   @Override
   public final void share(ContextWrapper context, long id) {
      try {
         Uri uri = ContentUris.withAppendedId(videoUri, id);
         // An unknown id yields getVideoContent's default item, and shareVideo catches its own
         // errors, so this catch covers errors raised during the lookup.
         shareVideo(context, getVideoContent(uri, id, context).path);
      } catch (Exception e) {
         Timber.Forest.e(e);
         Toast.makeText(context, context.getString(R.string.something_went_wrong_please_try_again), Toast.LENGTH_SHORT).show();
      }
   }

   /**
    * On API 30+, confirming the delete request removes the row itself, so onSuccess is passed on
    * directly; on API 29 the delete runs again once access is granted. Without a request, onFail
    * runs.
    */
   @Override
   public final void delete(long id, FragmentActivity activity, Callback onSuccess, Function0<Unit> onFail) {
      Uri contentUri = videoUri;
      PendingIntent pendingIntent = null;
      try {
         // The affected row count is ignored; only a thrown exception sends control to the request
         // path.
         activity.getContentResolver().delete(ContentUris.withAppendedId(contentUri, id), null, null);
         onSuccess.invoke();
      } catch (Exception e) {
         Timber.Forest.e("deleteMedia: " + e);
         try {
            // The direct delete was refused: ask the user for delete access.
            ContentResolver contentResolver = activity.getContentResolver();
            Uri uri = ContentUris.withAppendedId(contentUri, id);
            int sdkInt = Build.VERSION.SDK_INT;
            // Unlike rename, API 30+ builds a delete request here, and confirming it removes the
            // row itself.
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
                  // The whole delete runs again, so if it is refused a second time it returns to
                  // this path and can prompt again.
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
    * Lists video rows whose file path matches a LIKE pattern, newest first, and args must hold
    * exactly one value for the single placeholder. The projection differs from the image one:
    * duration sits at index 3 and _size at index 4.
    */
   public final List listVideos(Context context, Uri uri, String[] args) {
      ArrayList<MediaItem> list = new ArrayList<>();
      String[] projection = {"_id", "_data", "_display_name", "duration", "_size", "date_modified"};
      ContentResolver contentResolver = context.getContentResolver();
      Cursor cursor = contentResolver.query(uri, projection, "_data like ?", args, "date_modified DESC");
      // A null cursor yields an empty list, never null.
      if (cursor == null) {
         Timber.Forest.e("getAllMediaContent: cursor is null");
         return list;
      }
      // Ties the cursor to change notifications for the queried URI.
      cursor.setNotificationUri(context.getContentResolver(), uri);
      if (cursor.moveToFirst()) {
         do {
            // Both values are read outside the per-row try, and either check failing skips the
            // row, so a row with size 0 or duration 0 never enters the list.
            long sizeCheck = cursor.getLong(cursor.getColumnIndex(projection[4]));
            long durationCheck = cursor.getLong(cursor.getColumnIndex(projection[3]));
            if (sizeCheck <= 0L) {
               Timber.Forest.e("getAllMediaContent: size is 0");
            } else if (durationCheck <= 0L) {
               Timber.Forest.e("getAllMediaContent: duration is 0");
            } else {
               // A failure while reading one row drops only that row, and the loop moves on.
               try {
                  MediaType type = MediaType.VIDEO;
                  long itemId = cursor.getLong(cursor.getColumnIndex(projection[0]));
                  String path = cursor.getString(cursor.getColumnIndex(projection[1]));
                  String displayName = cursor.getString(cursor.getColumnIndex(projection[2]));
                  String name = FileNameUtils.formatName(displayName);
                  long duration = cursor.getLong(cursor.getColumnIndex(projection[3]));
                  long size = cursor.getLong(cursor.getColumnIndex(projection[4]));
                  long dateModified = cursor.getLong(cursor.getColumnIndex(projection[5]));
                  list.add(new MediaItem(type, itemId, name, path, size, duration, dateModified));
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
    * Finds one video by file path and reads only the first match. The path is used as a LIKE
    * pattern, so '%' or '_' inside it match other characters, while a path without them matches
    * only itself. A null cursor or a failed read returns the default item.
    */
   public final MediaItem findVideo(Context context, Uri uri, String path) {
      String[] args = {path};
      String[] projection = {"_id", "_data", "_display_name", "duration", "_size", "date_modified"};
      ContentResolver contentResolver = context.getContentResolver();
      Cursor cursor = contentResolver.query(uri, projection, "_data like ?", args, null);
      MediaType type = MediaType.VIDEO;
      if (cursor == null) {
         Timber.Forest.e("getMediaContent: query is null");
         return new MediaItem(type, 0L, null, null, 0L, 0L, 126);
      }
      cursor.setNotificationUri(context.getContentResolver(), uri);
      MediaItem item = new MediaItem(type, 0L, null, null, 0L, 0L, 126);
      if (cursor.moveToFirst()) {
         try {
            long itemId = cursor.getLong(cursor.getColumnIndex(projection[0]));
            String itemPath = cursor.getString(cursor.getColumnIndex(projection[1]));
            String displayName = cursor.getString(cursor.getColumnIndex(projection[2]));
            String name = FileNameUtils.formatName(displayName);
            long duration = cursor.getLong(cursor.getColumnIndex(projection[3]));
            long size = cursor.getLong(cursor.getColumnIndex(projection[4]));
            long dateModified = cursor.getLong(cursor.getColumnIndex(projection[5]));
            item = MediaItem.copy(item, itemId, name, itemPath, size, duration, dateModified, 1);
            Timber.Forest.d("getMediaContent: " + item);
         } catch (Exception e) {
            Timber.Forest.e("getMediaContent: " + e.getMessage());
         }
      } else {
         // Not indexed yet: insert it into the media store and look it up again.
         Uri insertedUri = insertVideo(context, path);
         // A retry happens only when this query ran on the collection URI. The retry queries the
         // inserted row's own URI, which never equals videoUri, so the recursion stops after one
         // level.
         if (insertedUri != null && uri.equals(videoUri)) {
            // Closed before recursing because the early return skips the close below.
            cursor.close();
            return findVideo(context, insertedUri, path);
         }
      }
      cursor.close();
      return item;
   }

   /**
    * Looks up one video by id under the given URI, reading duration as well as the image fields. A
    * null cursor, no matching row or a failed column read returns the default item.
    */
   public final MediaItem getVideoContent(Uri contentUri, long id, ContextWrapper context) {
      String[] args = {String.valueOf(id)};
      String[] projection = {"_id", "_data", "_display_name", "duration", "_size", "date_modified"};
      Cursor cursor = context.getContentResolver().query(contentUri, projection, "_id=?", args, null);
      MediaType type = MediaType.VIDEO;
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
            long duration = cursor.getLong(cursor.getColumnIndex(projection[3]));
            long size = cursor.getLong(cursor.getColumnIndex(projection[4]));
            long dateModified = cursor.getLong(cursor.getColumnIndex(projection[5]));
            item = MediaItem.copy(item, itemId, name, path, size, duration, dateModified, 1);
            Timber.Forest.d("getMediaContent: " + item);
         } catch (Exception e) {
            Timber.Forest.e("getMediaContent: " + e.getMessage());
         }
      }
      cursor.close();
      return item;
   }

   /**
    * Adds a row for an existing file to the video collection, recording its absolute path, its
    * file name as title, its byte length and the app name as artist. Returns the URI from insert,
    * which can itself be null, or null when the file does not exist.
    */
   public final Uri insertVideo(Context context, String path) {
      File file = new File(path);
      Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
      if (file.exists()) {
         Timber.Forest.d("insertMediaContent: " + file.length());
         ContentValues values = new ContentValues();
         values.put("_data", file.getAbsolutePath());
         values.put("title", file.getName());
         values.put("_size", Long.valueOf(file.length()));
         values.put("artist", context.getString(R.string.app_name));
         return context.getContentResolver().insert(uri, values);
      }
      return null;
   }

   public final void scanVideo(Context context, String path) {
      // Passes the file to the system scanner with a video MIME type and no completion listener,
      // so the caller is not told when indexing finishes.
      MediaScannerConnection.scanFile(context, new String[]{new File(path).toString()}, new String[]{"video/*"}, null);
   }

   /**
    * Shares a video through the app's FileProvider, whose authority is the package name plus
    * ".provider". Any failure, including a path outside the provider's roots, ends in a toast.
    */
   public final void shareVideo(ContextWrapper context, String path) {
      try {
         File file = new File(path);
         Uri uriForFile = FileProvider.getUriForFile(context,
               context.getApplicationContext().getPackageName() + ".provider", file);
         Intent shareIntent = new Intent(Intent.ACTION_SEND);
         shareIntent.setType("video/*");
         // ClipData carries the URI too, since the grant flags cover an intent's data and clip
         // data rather than its extras.
         shareIntent.setClipData(ClipData.newRawUri(null, uriForFile));
         shareIntent.putExtra(Intent.EXTRA_STREAM, uriForFile);
         shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
         shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
         // The chooser needs NEW_TASK as well because the context may not be an Activity.
         context.startActivity(Intent.createChooser(shareIntent, "Share media file").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
      } catch (Exception e) {
         Timber.Forest.e(e);
         Toast.makeText(context, context.getString(R.string.something_went_wrong_please_try_again), Toast.LENGTH_SHORT).show();
      }
   }
}
