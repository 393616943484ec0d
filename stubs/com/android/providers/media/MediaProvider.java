// Stand-in for the device media store (authority "media"): images, video and audio tables kept in an in-memory SQLite database.
package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Answers content://media/<volume>/{images,video,audio}/media[/<id>] like the platform's media
 * store: query, insert, update and delete of rows whose _data is a file path. Inserting a row
 * fills _display_name, title, _size, mime_type and the dates from the file when they are not
 * given (the duration of a WAVE file from its header); a new _display_name renames the file on
 * disk; deleting a row deletes its file.
 * Register it under Robolectric with Robolectric.setupContentProvider(MediaProvider.class, "media").
 */
public class MediaProvider extends ContentProvider {
   private static final String[] TABLES = {"images", "video", "audio"};
   private SQLiteDatabase db;

   @Override
   public boolean onCreate() {
      db = new SQLiteOpenHelper(getContext(), null, null, 1) {
         @Override
         public void onCreate(SQLiteDatabase database) {
            for (String table : TABLES) {
               database.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT,"
                     + " _display_name TEXT, title TEXT, _size INTEGER DEFAULT 0, duration INTEGER DEFAULT 0,"
                     + " artist TEXT, mime_type TEXT, date_added INTEGER DEFAULT 0, date_modified INTEGER DEFAULT 0)");
            }
         }

         @Override
         public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
         }
      }.getWritableDatabase();
      return true;
   }

   /** The table named by the uri, or an exception for any other uri. */
   private static String table(Uri uri) {
      List<String> segments = uri.getPathSegments();
      if (segments.size() >= 3 && "media".equals(segments.get(2))) {
         for (String table : TABLES) {
            if (table.equals(segments.get(1))) {
               return table;
            }
         }
      }
      throw new IllegalArgumentException("Unknown media uri: " + uri);
   }

   /** The row id at the end of the uri, or -1 for a whole collection. */
   private static long rowId(Uri uri) {
      List<String> segments = uri.getPathSegments();
      return segments.size() >= 4 ? Long.parseLong(segments.get(3)) : -1L;
   }

   private static String withId(Uri uri, String selection) {
      long id = rowId(uri);
      if (id < 0) {
         return selection;
      }
      String byId = "_id=" + id;
      return selection == null || selection.isEmpty() ? byId : "(" + selection + ") AND " + byId;
   }

   private void notifyChange(Uri uri) {
      getContext().getContentResolver().notifyChange(uri, null);
   }

   @Override
   public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
      return db.query(table(uri), projection, withId(uri, selection), selectionArgs, null, null, sortOrder);
   }

   @Override
   public String getType(Uri uri) {
      String table = table(uri);
      if (rowId(uri) < 0) {
         // A collection answers vnd.android.cursor.dir/ followed by the table name, so video and
         // audio match the platform's types, but images gives vnd.android.cursor.dir/images where
         // MediaStore.Images.Media.CONTENT_TYPE is vnd.android.cursor.dir/image.
         return "vnd.android.cursor.dir/" + table;
      }
      try (Cursor cursor = db.query(table, new String[]{"mime_type"}, withId(uri, null), null, null, null, null)) {
         return cursor.moveToFirst() ? cursor.getString(0) : null;
      }
   }

   @Override
   public Uri insert(Uri uri, ContentValues values) {
      String table = table(uri);
      ContentValues row = new ContentValues(values);
      String path = row.getAsString("_data");
      if (path != null) {
         File file = new File(path);
         if (!row.containsKey("_display_name")) {
            row.put("_display_name", file.getName());
         }
         if (!row.containsKey("title")) {
            row.put("title", file.getName());
         }
         if (!row.containsKey("_size")) {
            row.put("_size", file.length());
         }
         if (!row.containsKey("mime_type")) {
            row.put("mime_type", mimeType(file.getName()));
         }
         // Both dates default to the file's last-modified time, or to the current time when the
         // file is missing, so an existing file's date_added is not the time of the insert, as the
         // platform records it.
         long seconds = (file.exists() ? file.lastModified() : System.currentTimeMillis()) / 1000L;
         if (!row.containsKey("date_added")) {
            row.put("date_added", seconds);
         }
         if (!row.containsKey("date_modified")) {
            row.put("date_modified", seconds);
         }
         if (!row.containsKey("duration") && !"images".equals(table) && file.exists()) {
            row.put("duration", readDuration(path));
         }
      }
      long id = db.insert(table, null, row);
      if (id < 0) {
         return null;
      }
      Uri inserted = ContentUris.withAppendedId(uri, id);
      notifyChange(inserted);
      return inserted;
   }

   @Override
   public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
      String table = table(uri);
      String where = withId(uri, selection);
      String newName = values.getAsString("_display_name");
      if (newName == null || values.containsKey("_data")) {
         int count = db.update(table, values, where, selectionArgs);
         notifyChange(uri);
         return count;
      }
      // A new display name moves each row's file to that name in the same folder; a name given
      // without an extension keeps the file's own.
      int count = 0;
      try (Cursor cursor = db.query(table, new String[]{"_id", "_data"}, where, selectionArgs, null, null, null)) {
         while (cursor.moveToNext()) {
            ContentValues row = new ContentValues(values);
            String path = cursor.getString(1);
            if (path != null) {
               File file = new File(path);
               String name = newName;
               int dot = file.getName().lastIndexOf('.');
               if (name.lastIndexOf('.') <= 0 && dot > 0) {
                  name = name + file.getName().substring(dot);
               }
               File target = new File(file.getParentFile(), name);
               if (file.exists() && !file.renameTo(target)) {
                  throw new IllegalStateException("Could not rename " + path);
               }
               row.put("_display_name", name);
               row.put("_data", target.getAbsolutePath());
               row.put("date_modified", System.currentTimeMillis() / 1000L);
            }
            count += db.update(table, row, "_id=" + cursor.getLong(0), null);
         }
      }
      notifyChange(uri);
      return count;
   }

   @Override
   public int delete(Uri uri, String selection, String[] selectionArgs) {
      String table = table(uri);
      String where = withId(uri, selection);
      try (Cursor cursor = db.query(table, new String[]{"_data"}, where, selectionArgs, null, null, null)) {
         while (cursor.moveToNext()) {
            String path = cursor.getString(0);
            if (path != null) {
               new File(path).delete();
            }
         }
      }
      int count = db.delete(table, where, selectionArgs);
      notifyChange(uri);
      return count;
   }

   private static String mimeType(String fileName) {
      int dot = fileName.lastIndexOf('.');
      String type = dot < 0 ? null
            : MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileName.substring(dot + 1).toLowerCase());
      return type != null ? type : "application/octet-stream";
   }

   /**
    * The duration in ms: from the header of a RIFF/WAVE file (whatever its extension), otherwise
    * as the platform's retriever reads it; 0 when neither can tell.
    */
   private static long readDuration(String path) {
      long wav = wavDuration(new File(path));
      if (wav >= 0) {
         return wav;
      }
      MediaMetadataRetriever retriever = new MediaMetadataRetriever();
      try {
         retriever.setDataSource(path);
         String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
         return duration != null ? Long.parseLong(duration) : 0L;
      } catch (RuntimeException e) {
         return 0L;
      } finally {
         try {
            retriever.release();
         } catch (Exception ignored) {
         }
      }
   }

   /** data size / byte rate of a WAVE file, or -1 for any other file. */
   private static long wavDuration(File file) {
      try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
         byte[] head = new byte[12];
         if (in.read(head) < 12 || !"RIFF".equals(new String(head, 0, 4, StandardCharsets.US_ASCII))
               || !"WAVE".equals(new String(head, 8, 4, StandardCharsets.US_ASCII))) {
            return -1L;
         }
         long byteRate = 0L;
         byte[] chunk = new byte[8];
         while (in.getFilePointer() + 8 <= in.length()) {
            in.readFully(chunk);
            String id = new String(chunk, 0, 4, StandardCharsets.US_ASCII);
            long size = ByteBuffer.wrap(chunk, 4, 4).order(ByteOrder.LITTLE_ENDIAN).getInt() & 0xffffffffL;
            long next = in.getFilePointer() + size + (size & 1L);
            if (id.equals("fmt ") && size >= 12) {
               byte[] format = new byte[12];
               in.readFully(format);
               byteRate = ByteBuffer.wrap(format, 8, 4).order(ByteOrder.LITTLE_ENDIAN).getInt() & 0xffffffffL;
            } else if (id.equals("data")) {
               long dataSize = Math.min(size, in.length() - in.getFilePointer());
               return byteRate > 0 ? dataSize * 1000L / byteRate : -1L;
            }
            in.seek(next);
         }
      } catch (IOException e) {
         return -1L;
      }
      return -1L;
   }
}
