package app.media

import android.app.PendingIntent
import android.app.RecoverableSecurityException
import android.content.ClipData
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.widget.Toast
import androidx.activity.result.IntentSenderRequest
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import app.dispatch.DispatchLambda
import app.feature.Callback
import com.keego.voicechanger.voiceeffects.soundeffects.R
import launcher.IntentSenderLauncher
import model.MediaItem
import timber.log.Timber
import util.FileNameUtils
import java.io.File

/**
 * Audio counterpart of VideoMediaStore, against the shared external audio collection.
 */
object AudioMediaStore : MediaActions {
    @JvmField
    val audioUri: Uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI

    private val projection = arrayOf("_id", "_data", "_display_name", "duration", "_size", "date_modified")

    override fun rename(id: Long, activity: FragmentActivity, newName: String, onSuccess: DispatchLambda, onFail: () -> Unit) {
        val values = ContentValues()
        values.put("_display_name", newName)
        Timber.d("renameAudio: " + ContentUris.withAppendedId(audioUri, id))
        try {
            activity.contentResolver.update(ContentUris.withAppendedId(audioUri, id), values, null, null)
            onSuccess.invoke()
        } catch (e: Exception) {
            Timber.e("renameAudio: $e")
            try {
                val pendingIntent = permissionRequest(activity, id, e, write = true)
                if (pendingIntent != null) {
                    val request = IntentSenderRequest.Builder(pendingIntent.intentSender).build()
                    IntentSenderLauncher.launch(activity, request, RenameRetry(activity, id, values, onSuccess, 0), onFail)
                }
            } catch (requestError: Exception) {
                Timber.e("renameAudio: $requestError")
                onFail.invoke()
            }
        }
    }

    override fun share(context: ContextWrapper, id: Long) {
        try {
            shareAudio(context, getAudioContent(context, id).path)
        } catch (e: Exception) {
            Timber.e(e)
            Toast.makeText(context, context.getString(R.string.something_went_wrong_please_try_again), Toast.LENGTH_SHORT).show()
        }
    }

    override fun delete(id: Long, activity: FragmentActivity, onSuccess: Callback, onFail: () -> Unit) {
        try {
            activity.contentResolver.delete(ContentUris.withAppendedId(audioUri, id), null, null)
            onSuccess.invoke()
        } catch (e: Exception) {
            Timber.e("deleteAudio: $e")
            try {
                val pendingIntent = permissionRequest(activity, id, e, write = false)
                if (pendingIntent != null) {
                    val request = IntentSenderRequest.Builder(pendingIntent.intentSender).build()
                    // On API 29 the granted access alone removes nothing, so the delete runs again.
                    val afterGrant = if (Build.VERSION.SDK_INT >= 30) onSuccess else ({ delete(id, activity, onSuccess, onFail) })
                    IntentSenderLauncher.launch(activity, request, afterGrant, onFail)
                } else {
                    onFail.invoke()
                }
            } catch (requestError: Exception) {
                Timber.e("deleteAudio: $requestError")
                onFail.invoke()
            }
        }
    }

    /** The same rule as the image and video stores: API 30+ always asks, API 29 only for a recoverable error. */
    private fun permissionRequest(activity: FragmentActivity, id: Long, e: Exception, write: Boolean): PendingIntent? {
        val uri = ContentUris.withAppendedId(audioUri, id)
        return when {
            Build.VERSION.SDK_INT >= 30 && write -> MediaStore.createWriteRequest(activity.contentResolver, listOf(uri))
            Build.VERSION.SDK_INT >= 30 -> MediaStore.createDeleteRequest(activity.contentResolver, listOf(uri))
            Build.VERSION.SDK_INT >= 29 && e is RecoverableSecurityException -> e.userAction.actionIntent
            else -> null
        }
    }

    /**
     * Audio rows whose _data matches the LIKE pattern in args, newest first. Rows with no size or
     * no duration are skipped.
     */
    fun listAudios(context: Context, uri: Uri, args: Array<String>): List<MediaItem> {
        val list = ArrayList<MediaItem>()
        val cursor = context.contentResolver.query(uri, projection, "_data like ?", args, "date_modified DESC")
        if (cursor == null) {
            Timber.e("getAllMediaContent: cursor is null")
            return list
        }
        cursor.use {
            while (it.moveToNext()) {
                val size = it.getLong(it.getColumnIndexOrThrow("_size"))
                val duration = it.getLong(it.getColumnIndexOrThrow("duration"))
                if (size <= 0L || duration <= 0L) {
                    Timber.e("getAllMediaContent: size or duration is 0")
                    continue
                }
                list.add(readRow(it))
            }
        }
        return list
    }

    /** The row for this file, inserting it first when the store does not hold it yet. */
    fun findAudio(context: Context, path: String): MediaItem {
        query(context, "_data like ?", arrayOf(path))?.let { return it }
        insertAudio(context, path)
        return query(context, "_data like ?", arrayOf(path)) ?: MediaItem(MediaType.AUDIO, 0L, null, null, 0L, 0L, 126)
    }

    fun getAudioContent(context: Context, id: Long): MediaItem =
        query(context, "_id=?", arrayOf(id.toString())) ?: MediaItem(MediaType.AUDIO, 0L, null, null, 0L, 0L, 126)

    fun insertAudio(context: Context, path: String): Uri? {
        val file = File(path)
        if (!file.exists()) return null
        val values = ContentValues()
        values.put("_data", file.absolutePath)
        values.put("_display_name", file.name)
        values.put("title", file.name)
        values.put("_size", file.length())
        values.put("artist", context.getString(R.string.app_name))
        return context.contentResolver.insert(audioUri, values)
    }

    /** Shares the file through the app's FileProvider in a chooser. */
    fun shareAudio(context: Context, path: String?) {
        try {
            val uriForFile = FileProvider.getUriForFile(
                context, context.applicationContext.packageName + ".provider", File(path!!)
            )
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "audio/*"
            shareIntent.clipData = ClipData.newRawUri(null, uriForFile)
            shareIntent.putExtra(Intent.EXTRA_STREAM, uriForFile)
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            context.startActivity(Intent.createChooser(shareIntent, "Share media file").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
            Timber.e(e)
            Toast.makeText(context, context.getString(R.string.something_went_wrong_please_try_again), Toast.LENGTH_SHORT).show()
        }
    }

    private fun query(context: Context, selection: String, args: Array<String>): MediaItem? {
        val cursor = context.contentResolver.query(audioUri, projection, selection, args, null) ?: return null
        return cursor.use { if (it.moveToFirst()) readRow(it) else null }
    }

    private fun readRow(cursor: android.database.Cursor): MediaItem = MediaItem(
        MediaType.AUDIO,
        cursor.getLong(cursor.getColumnIndexOrThrow("_id")),
        FileNameUtils.formatName(cursor.getString(cursor.getColumnIndexOrThrow("_display_name"))),
        cursor.getString(cursor.getColumnIndexOrThrow("_data")),
        cursor.getLong(cursor.getColumnIndexOrThrow("_size")),
        cursor.getLong(cursor.getColumnIndexOrThrow("duration")),
        cursor.getLong(cursor.getColumnIndexOrThrow("date_modified")),
    )
}
